/*
 * Shows what can be withdrawn for one scene and sends the withdraw request. initView reads the
 * scene, wires the amount list and the button, and loads records. Each load stores both balances
 * in UserInfo2, posts money_changed, and redraws the balance, amounts and notes. Tapping a row in
 * WithdrawalView sets selectedItem through WithdrawViewListener, and the button then calls
 * withdraw. That call may stop at a contact dialog first, or after the reply at a bind-confirm
 * dialog. A successful withdrawal reloads the records.
 */
package com.selrivia.black.occur.user.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.config.request.BaseRequest;
import app.net.api.AppApi;
import app.ui.ad.ToastUtil;
import app.user.UserInfo2;
import app.user.ui.ConfirmDialog;
import app.user.ui.QqContactDialog;
import app.user.ui.WithdrawConfirmListener;
import app.user.ui.WithdrawDialogListener;
import app.user.ui.WithdrawViewListener;
import base.helper.RetrofitBuilder;
import shared.base.core.view.BaseActivity;

import com.selrivia.black.occur.index.widget.ToolBar;
import com.selrivia.black.occur.user.bean.NotesBean;
import com.selrivia.black.occur.user.bean.WithdrawalBean;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;
import com.welterio.intellect.utils.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Withdraw coins (scene 0) or red-envelope money (extra "scene" 1): amounts on offer, balance and records.
 */
public class WithdrawActivity extends BaseActivity implements ToolBar.ToolBarListener, View.OnClickListener {
    // 微信授权参数
    public String authScope = "snsapi_userinfo";
    public String authState = "withdraw";
    /**
     * Read from the intent with 0 when absent. Only the value 1 picks the coupon request and the
     * red balance; any other value takes the coin path.
     */
    public int scene;
    /**
     * Null until a row is tapped. WithdrawalView sets it through WithdrawViewListener.activity,
     * and onClick checks it before calling withdraw.
     */
    public NotesBean.MoneyBean selectedItem;
    /**
     * Found in initView; showRecords replaces its rows on every load.
     */
    public WithdrawalView withdrawalView;

    @Override public int getLayoutId() { return R.layout.activity_withdraw; }

    @Override
    public void initView() {
        ToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setToolBarListener(this);
        toolBar.setTitle("提现");
        scene = getIntent().getIntExtra("scene", 0);
        withdrawalView = findViewById(R.id.withdrawal_view);
        // WithdrawalView casts its listener to WithdrawViewListener on every tap, so this must
        // stay that type.
        withdrawalView.listener = new WithdrawViewListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        // The amount rows come only from this reply.
        loadRecords();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the withdraw button has this listener, so every call here is a withdraw attempt.
        // Without a selection it just shows a toast.
        if (selectedItem == null) {
            ToastUtil.show("请选择提现金额", Toast.LENGTH_SHORT);
            return;
        }
        // Passing false means the contact-prompt check runs first.
        withdraw(false, selectedItem.getId(), selectedItem.getMoney());
    }

    /**
     * Passing true for confirmed skips the contact prompt. The coin request sends the current time
     * in milliseconds as a string together with id, and the coupon request sends money together
     * with the scene.
     */
    public void withdraw(boolean confirmed, String id, String money) {
        // 有客服QQ时先提示联系客服
        if (!confirmed && selectedItem.getService_qq() != null && !TextUtils.isEmpty(selectedItem.getService_qq().getKey())) {
            QqContactDialog dialog = new QqContactDialog(this);
            dialog.listener = new WithdrawDialogListener(this);
            dialog.show();
            return;
        }
        AppApi api = RetrofitBuilder.getInstance().create(AppApi.class);
        // Example: scene 1 with money "10" sends withdrawCoupon("10", "1"), while scene 0 sends
        // withdrawCoin(currentMillis, id) and ignores money.
        Observable<BaseBean<WithdrawalBean>> request = scene == 1 ? api.withdrawCoupon(money, String.valueOf(scene))
                : api.withdrawCoin(String.valueOf(System.currentTimeMillis()), id);
        // The request runs on the io thread and the handlers run on the main thread, so the
        // dialogs and toasts below are shown on the UI thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequest<WithdrawalBean>(this, "withdraw") {
                    @Override
                    public void onRequestSuccess(BaseBean<WithdrawalBean> baseBean) {
                        // Assumes the reply carries data. Only the exact string "0" opens the bind
                        // dialog; null or any other value counts as success.
                        if ("0".equals(baseBean.getData().getIs_bind())) {
                            // 需先绑定微信
                            ConfirmDialog dialog = new ConfirmDialog(WithdrawActivity.this);
                            dialog.listener = new WithdrawConfirmListener(WithdrawActivity.this);
                            dialog.show();
                        } else {
                            ToastUtil.show("提现成功", Toast.LENGTH_SHORT);
                            onWithdrawSuccess(WithdrawActivity.this);
                        }
                    }

                    @Override
                    public void onRequestFailed(BaseBean baseBean) {
                        // Failures toast the server's message and keep the current selection.
                        ToastUtil.show(baseBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    // 刷新余额和记录，并通知我的页面
    public static void onWithdrawSuccess(WithdrawActivity activity) {
        // The notification comes only from loadRecords, whose success handler posts money_changed.
        activity.loadRecords();
    }

    public void loadRecords() {
        // Fetched for the current scene. The reply holds both balances, so both UserInfo2 fields
        // update whatever the scene is.
        RetrofitBuilder.getInstance().create(AppApi.class).getWithdrawalsRecord(String.valueOf(scene))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequest<NotesBean>(this, "coin_video/withdrawals_record") {
                    @Override
                    public void onRequestSuccess(BaseBean<NotesBean> baseBean) {
                        NotesBean data = baseBean.getData();
                        UserInfo2 user = UserInfo2.getInstance();
                        user.coinMoney = data.getCoin_money();
                        user.redMoney = data.getRed_money();
                        // Posted after both fields are set, so listeners read both new values.
                        App.instance.update("money_changed");
                        showRecords(data);
                    }
                });
    }

    /**
     * Scene 1 shows the red balance and any other scene shows the coin balance.
     */
    public void showRecords(NotesBean data) {
        ((TextView) findViewById(R.id.tv_money)).setText(scene == 1 ? data.getRed_money() : data.getCoin_money());
        // Rebuilding the rows clears the highlight, but selectedItem keeps pointing at the item
        // chosen before.
        withdrawalView.setItems(data.getMoney_list());
        StringBuilder text = new StringBuilder();
        // With no notes the text is empty. Otherwise each note is one line of time, money and
        // status joined by two spaces, e.g. "t  0.3  s\n".
        if (data.getNotes() != null) {
            for (NotesBean.NoteBean note : data.getNotes()) {
                text.append(note.getCreate_time()).append("  ").append(note.getMoney()).append("  ").append(note.getStatus()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_notes)).setText(text);
    }
}
