/*
 * On success, shows a toast from the app config and calls the activity's static onWithdrawSuccess.
 * On failure, only the message is toasted and the activity is left as it was.
 */
package app.user.ui;

import android.widget.Toast;

import app.ui.ad.ToastUtil;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.WithdrawActivity;

public class WithdrawSuccessCallback implements AnswerCallback {
    public final WithdrawActivity activity;

    public WithdrawSuccessCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.show(AppConfig.getConfig().getWx_tips2(), Toast.LENGTH_SHORT);
        WithdrawActivity.onWithdrawSuccess(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }
}
