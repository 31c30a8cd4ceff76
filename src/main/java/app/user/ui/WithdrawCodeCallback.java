/*
 * Takes the code delivered by requestAuthCode and logs in with it through loginWithCode. It hands
 * the outcome to WithdrawSuccessCallback, and on failure only toasts the message.
 */
package app.user.ui;

import android.widget.Toast;

import app.ui.ad.ToastUtil;
import base.helper.RetrofitBuilder;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.WithdrawActivity;

// 使用code登录
public class WithdrawCodeCallback implements AnswerCallback {
    public final WithdrawActivity activity;

    public WithdrawCodeCallback(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        RetrofitBuilder.loginWithCode((String) result, activity.getContext(), "", new WithdrawSuccessCallback(activity));
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }
}
