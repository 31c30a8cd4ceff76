/*
 * Shows a contact dialog that cannot be cancelled. Before closing, it reports which button was
 * tapped: 1001 for the close icon, 1002 for the action button. WithdrawDialogListener maps 1001 to
 * withdraw and 1002 to opening QQ.
 */
package app.user.ui;

import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welterio.eights.undirected.R;

public class QqContactDialog extends BaseDialog {

    public QqContactDialog(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.dialog_qq; }

    @Override
    public void initView() {
        setMarginWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is not declared here, so it comes from BaseDialog; if unset, the dialog
                // just closes.
                if (null != listener) {
                    listener.onDialogAction(1001);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onDialogAction(1002);
                }
                dismiss();
            }
        });
    }
}
