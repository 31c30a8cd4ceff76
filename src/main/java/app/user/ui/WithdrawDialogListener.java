/*
 * Maps contact dialog actions for the selected withdrawal item: 1001 calls withdraw with true and
 * the item's id and amount, 1002 opens QQ with its service key.
 */
package app.user.ui;

import app.ui.BaseDialog;
import core.common.AppConfig;

import com.selrivia.black.occur.user.view.WithdrawActivity;

public class WithdrawDialogListener implements BaseDialog.DismissListener {
    public final WithdrawActivity activity;
    public WithdrawDialogListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(int action) {
        if (1001 == action) {
            // Assumes selectedItem is set; a null item throws here.
            activity.withdraw(true, activity.selectedItem.getId(), activity.selectedItem.getMoney());
        } else if (1002 == action) {
            AppConfig.openQq(activity, activity.selectedItem.getService_qq().getKey());
        }
    }
}
