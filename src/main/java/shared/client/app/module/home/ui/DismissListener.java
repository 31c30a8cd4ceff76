package shared.client.app.module.home.ui;

import android.content.DialogInterface;

import com.selrivia.black.occur.index.view.SplashActivity;

/**
 * Re-runs the failed splash step when the error dialog closes: type 0 the config, else the login.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;
    public final int type;

    public DismissListener(SplashActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (type == 0) {
            activity.loadConfig();
        } else {
            activity.autoLogin();
        }
    }
}
