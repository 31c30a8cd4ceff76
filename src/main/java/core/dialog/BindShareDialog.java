/*
 * Dialog for binding an invite code. The bind button sends the trimmed text to share/bind on the
 * io thread. On success it stores the returned red-envelope money in UserInfo2, posts
 * money_changed, shows a toast and dismisses. On failure it toasts the server message and stays
 * open, so the user can try again.
 */
package core.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.config.request.BaseRequest;
import app.net.api.AppApi;
import app.ui.BaseDialog;
import app.ui.ad.ToastUtil;
import app.user.UserInfo2;
import base.helper.RetrofitBuilder;

import com.welterio.eights.undirected.R;
import com.welterio.intellect.App;
import com.welterio.intellect.share.bean.RewardShareResult;
import com.welterio.intellect.utils.bean.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 绑定邀请码
public class BindShareDialog extends BaseDialog implements View.OnClickListener {

    public BindShareDialog(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.dialog_bind_share; }

    @Override
    public void initView() {
        setMarginWidth();
        // Only the bind button gets this listener, so onClick treats every call as a bind.
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The code is trimmed but not checked, so an empty code is still sent.
        String code = ((EditText) findViewById(R.id.et_share_code)).getText().toString().trim();
        RetrofitBuilder.getInstance().create(AppApi.class).bindShare(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequest<RewardShareResult>(getContext(), "share/bind") {
                    @Override
                    public void onRequestSuccess(BaseBean<RewardShareResult> baseBean) {
                        // Assumes the reply carries data.
                        UserInfo2.getInstance().redMoney = baseBean.getData().getRed_envelope_money();
                        // Posted after the balance field is set, so listeners read the new value.
                        App.instance.update("money_changed");
                        ToastUtil.show("绑定成功", Toast.LENGTH_SHORT);
                        // The qualified this refers to the dialog, not to the anonymous request
                        // object.
                        BindShareDialog.this.dismiss();
                    }

                    @Override
                    public void onRequestFailed(BaseBean baseBean) {
                        ToastUtil.show(baseBean.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }
}
