/*
 * When the confirm dialog reports a positive action, requests an authorization code with the
 * activity's scope and state, and continues in WithdrawCodeCallback; zero or negative actions do
 * nothing.
 */
package app.user.ui;

import app.ui.BaseDialog;
import core.base.data.CoinWithdrawService;

import com.selrivia.black.occur.user.view.WithdrawActivity;

// 提现微信确认
public class WithdrawConfirmListener implements BaseDialog.DismissListener {
    public final WithdrawActivity activity;

    public WithdrawConfirmListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(int action) {
        if (action > 0) {
            CoinWithdrawService.getInstance().requestAuthCode(activity.authScope, activity.authState, new WithdrawCodeCallback(activity));
        }
    }
}
