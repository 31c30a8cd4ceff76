/*
 * Shows a transparent full-screen loading dialog that neither the back key nor an outside touch
 * can cancel.
 */
package app.ui.widget;

import android.content.Context;
import android.widget.ProgressBar;

import app.ui.BaseDialog;
import com.welterio.eights.undirected.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) { super(context); }

    @Override public int getLayoutId() { return R.layout.dialog_loading; }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setTransparentFullscreen(0.0F);
    }

    @Override
    public void show() {
        // Indeterminate mode is turned on after showing and off after dismissing, so the spinner
        // animates only while the dialog is up.
        super.show();
        ProgressBar progressBar = findViewById(R.id.dg_progress);
        progressBar.setIndeterminate(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ProgressBar progressBar = findViewById(R.id.dg_progress);
        progressBar.setIndeterminate(false);
    }
}
