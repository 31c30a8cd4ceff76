package app.user.ui;

import app.ui.ad.ToastUtil;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.WithdrawActivity;

public class WithdrawSuccessCallback implements AnswerCallback {
    public final WithdrawActivity activity;

    public WithdrawSuccessCallback(WithdrawActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.show(AppConfig.getConfig().getWx_tips2(), 0);
        WithdrawActivity.onWithdrawSuccess(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, 0);
    }
}
