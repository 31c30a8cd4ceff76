/*
 * Passes the received code to loginWithCode with the login activity's context, chaining a
 * WxBindCallback for the result; failure only toasts the message.
 */
package app.user.ui;

import android.widget.Toast;

import app.ui.ad.ToastUtil;
import base.helper.RetrofitBuilder;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.LoginActivity;

// 使用code登录
public class LoginCallback implements AnswerCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a String, otherwise the cast throws.
        RetrofitBuilder.loginWithCode((String) result, activity.getContext(), "", new WxBindCallback(activity));
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }
}
