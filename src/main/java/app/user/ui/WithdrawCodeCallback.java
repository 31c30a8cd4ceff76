package app.user.ui;

import app.ui.ad.ToastUtil;
import base.helper.RetrofitBuilder;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.WithdrawActivity;

// 使用code登录
public class WithdrawCodeCallback implements AnswerCallback {
    public final WithdrawActivity activity;

    public WithdrawCodeCallback(WithdrawActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object result) {
        RetrofitBuilder.loginWithCode((String) result, activity.getContext(), "", new WithdrawSuccessCallback(activity));
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, 0);
    }
}
