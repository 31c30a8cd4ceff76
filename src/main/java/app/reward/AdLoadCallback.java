/*
 * Load callback for GroMore reward ads; only onFail must be implemented.
 */
package app.reward;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

/**
 * GroMore 加载回调
 */
public interface AdLoadCallback {
    default void onLoaded(GMRewardAd ad) {}

    void onFail(int code, String error);
}
