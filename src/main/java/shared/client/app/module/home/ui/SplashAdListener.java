package shared.client.app.module.home.ui;

import app.ad.AdEventListener;

import com.selrivia.black.occur.index.view.SplashActivity;

/**
 * Ends the splash step when the splash ad closes or fails.
 */
public class SplashAdListener implements AdEventListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.splashFinished = true;
        activity.navigateNext();
    }

    @Override
    public void onAdError(int code, String msg) {
        activity.splashFinished = true;
        activity.navigateNext();
    }
}
