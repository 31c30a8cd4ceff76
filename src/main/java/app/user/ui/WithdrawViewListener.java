/*
 * Ties a WithdrawalView listener to its WithdrawActivity, keeping only that reference.
 */
package app.user.ui;

import com.selrivia.black.occur.user.view.WithdrawActivity;
import com.selrivia.black.occur.user.view.WithdrawalView;

public class WithdrawViewListener implements WithdrawalView.OnWithdrawalListener {
    public final WithdrawActivity activity;

    public WithdrawViewListener(WithdrawActivity activity) {
        this.activity = activity;
    }
}
