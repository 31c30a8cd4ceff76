/*
 * Builds the user's profile tab. Labels come from the app config, and the id, name, avatar and
 * balances come from the UserInfo2 singleton. Each entry opens a withdraw, invite, feedback or
 * settings screen, the share-binding dialog, or copies the user id. The fragment observes the
 * application-wide Notifier from initView until onDestroy. On "money_changed" it refreshes
 * balances on the UI thread; on "update_share" it shows or hides the share entries. refreshData
 * also refreshes balances.
 */
package app.user.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.Notifier;
import app.ui.ad.ToastUtil;
import app.util.DensityUtil;
import base.helper.RetrofitBuilder;
import core.base.BaseFragment;
import app.user.UserInfo2;
import core.common.AppConfig;
import core.dialog.BindShareDialog;

import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;
import com.welterio.intellect.share.ui.InviteActivity;
import com.selrivia.black.occur.index.widget.ItemSetting;
import com.selrivia.black.occur.user.bean.StringJson;
import com.selrivia.black.occur.user.view.FeedbackEditActivity;
import com.selrivia.black.occur.user.view.SettingActivity;
import com.selrivia.black.occur.user.view.WithdrawActivity;

import java.util.Observable;
import java.util.Observer;

public class MineFragment extends BaseFragment implements View.OnClickListener, Observer {

    @Override public int getLayoutId() { return R.layout.fragment_mine; }

    public ImageView shareButton;
    public ItemSetting bindShareItem, shareItem;

    @Override
    public void initView() {
        // Creates the shared Notifier if no earlier caller did, so addObserver never runs on null.
        App application = App.instance;
        if (null == application.observer) {
            application.observer = new Notifier();
        }
        application.observer.addObserver(this);

        // Sizes the status bar placeholder to the real status bar height, so the content starts
        // below it.
        find(R.id.status_bar).getLayoutParams().height = DensityUtil.getStatusBarHeight(getContext());

        StringJson config = AppConfig.getConfig();
        ((TextView) find(R.id.tv_title1)).setText(config.getMine_title1());
        ((TextView) find(R.id.tv_title2)).setText(config.getMine_title2());
        ((TextView) find(R.id.tv_btn1)).setText(config.getMine_withdraw());
        ((TextView) find(R.id.tv_btn2)).setText(config.getMine_withdraw());

        // These views are kept in fields because update() toggles their visibility later.
        this.shareButton = (ImageView) find(R.id.btn_share);
        shareButton.setOnClickListener(this);

        this.bindShareItem = (ItemSetting) find(R.id.item_bind_share);
        this.shareItem = (ItemSetting) find(R.id.item_share);
        ItemSetting feedbackItem = (ItemSetting) find(R.id.item_feedback);
        ItemSetting setItem = (ItemSetting) find(R.id.item_setting);

        bindShareItem.setTitle(config.getMine_share_edit());
        shareItem.setTitle(config.getMine_share());
        feedbackItem.setTitle(config.getMine_feedback());
        setItem.setTitle(config.getMine_setting());

        bindShareItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        setItem.setOnClickListener(this);

        find(R.id.withdraw_coin).setOnClickListener(this);
        find(R.id.withdraw_share).setOnClickListener(this);
        find(R.id.user_copy).setOnClickListener(this);

        TextView nameView = (TextView) find(R.id.user_name);
        TextView idView = (TextView) find(R.id.user_id);
        ImageView avatarView = (ImageView) find(R.id.user_avatar);

        idView.setText(String.format("", UserInfo2.getInstance().userId));
        nameView.setText(UserInfo2.getInstance().nickname);
        RetrofitBuilder.loadAvatar(avatarView, UserInfo2.getInstance().avatar, R.mipmap.ic_default_circle);
    }

    /**
     * Reads both balances from UserInfo2 at call time and touches views, so it must run on the UI
     * thread; update() posts it for that reason.
     */
    public final void refreshMoney() {
        ((TextView) find(R.id.coin_money)).setText(UserInfo2.getInstance().coinMoney);
        ((TextView) find(R.id.red_money)).setText(UserInfo2.getInstance().redMoney);
    }

    @Override public void refreshData() { refreshMoney(); }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent;
        // Cases that open a screen fall through to the single startActivity call, while the
        // dialog, copy and unknown ids return early. withdraw_share differs from withdraw_coin
        // only by the extra scene = 1. Case labels must be compile-time constants, so this switch
        // depends on R ids being final.
        switch (id) {
            case R.id.withdraw_coin:
                intent = new Intent(getContext(), WithdrawActivity.class);
                break;
            case R.id.withdraw_share:
                intent = new Intent(getContext(), WithdrawActivity.class);
                intent.putExtra("scene", 1);
                break;
            case R.id.item_bind_share:
                new BindShareDialog(getContext()).show();
                return;
            case R.id.btn_share:
            case R.id.item_share:
                intent = new Intent(getContext(), InviteActivity.class);
                break;
            case R.id.item_feedback:
                intent = new Intent(getContext(), FeedbackEditActivity.class);
                break;
            case R.id.item_setting:
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.user_copy:
                // The toast appears only when copyText reports success.
                if (AppConfig.copyText(getContext(), UserInfo2.getInstance().userId)) {
                    ToastUtil.show(AppConfig.getConfig().getWithdraw_copy(), Toast.LENGTH_SHORT);
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so the application-wide Notifier keeps no reference
        // to the destroyed fragment and stops calling it.
        Observable observable = App.instance.observer;
        if (null != observable) {
            observable.deleteObserver(this);
        }
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only String actions are handled; any other argument is ignored.
        if (null == arg || !(arg instanceof String)) {
            return;
        }

        String action = (String) arg;
        if ("money_changed".equals(action)) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    refreshMoney();
                }
            };
            // notifyObservers calls back on whatever thread posted it, so the refresh is moved to
            // the UI thread; a detached fragment has no activity and skips it.
            if (getActivity() != null) getActivity().runOnUiThread(r);
        } else if ("update_share".equals(action)) {
            // This branch touches views directly, so it assumes update is called on the UI thread
            // and after initView has set the three fields.
            int visibility = UserInfo2.getInstance().shareEnabled ? View.VISIBLE : View.GONE;
            this.shareButton.setVisibility(visibility);
            this.bindShareItem.setVisibility(visibility);
            this.shareItem.setVisibility(visibility);
        }
    }

    public static final int REQUEST_SCENE = 0;
}
