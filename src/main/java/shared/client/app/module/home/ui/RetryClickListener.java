package shared.client.app.module.home.ui;

import android.content.DialogInterface;

import com.selrivia.black.occur.index.view.SplashActivity;

/**
 * Retry button of the splash error dialog. It only closes the dialog: the dialog's DismissListener
 * knows the failed step and re-runs it, so the step runs once.
 */
public class RetryClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
