/*
 * Reports a TopOn reward load back to the page that requested it; failures reach that page
 * unconditionally.
 */
package app.reward;

import com.belmetor.platform.view.RewardAdActivity;

/**
 * TopOn 加载完成后，仍由该页面等待展示时才播放
 */
public class TopOnRewardCallback implements AdLoadCallback2 {

    public RewardVideoManager manager;
    public RewardAdActivity activity;

    public TopOnRewardCallback(RewardVideoManager manager, RewardAdActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        // This is a reference comparison, so a page the manager has since replaced is not asked to
        // play.
        if (manager.showCallback == activity) {
            activity.showAd();
        }
    }

    @Override
    public void onFail(int code, String error) {
        activity.showError(code, error);
    }
}
