/*
 * Dialog that sets resultCode to 1 only when its confirm button is tapped; any other dismissal
 * leaves resultCode as BaseDialog left it.
 */
package app.user.ui;

import android.content.Context;
import android.view.View;

import app.ui.BaseDialog;

import com.welterio.eights.undirected.R;

// 确认对话框：点确认时 resultCode = 1
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.dialog_confirm; }

    @Override
    public void initView() {
        setMarginWidth();
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultCode = 1;
                // resultCode is set before dismiss, so it already holds 1 when dismissal runs.
                dismiss();
            }
        });
    }
}
