/*
 * Forwards GroMore load results to the manager's current callback page, cast to RewardAdActivity;
 * with no page set, the result is dropped.
 */
package app.reward;

import com.belmetor.platform.view.RewardAdActivity;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

/**
 * GroMore 加载完成后由等待中的页面展示，失败时页面显示错误
 */
public class GroMoreRewardCallback implements AdLoadCallback {

    public RewardAdManager manager;

    public GroMoreRewardCallback(RewardAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded(GMRewardAd ad) {
        // The ad argument is ignored; the page is only told to show.
        if (manager.callback != null) {
            ((RewardAdActivity) manager.callback).showAd();
        }
    }

    @Override
    public void onFail(int code, String error) {
        if (manager.callback != null) {
            ((RewardAdActivity) manager.callback).showError(code, error);
        }
    }
}
