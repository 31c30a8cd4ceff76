/*
 * Ad event callbacks with empty defaults, so implementers override only what they need; onAdClose
 * routes one close through onReward and then onAdClosed.
 */
package app.ad;

import lib.ads.api.RewardResult;

/**
 * 广告事件回调，每个方法都有空的默认实现
 */
public interface AdEventListener {

    default void onShow() {}

    default void onClick() {}

    default void onAdImpressed() {}

    default void onAdClicked() {}

    default void onAdError(int code, String error) {}

    default void onReward(RewardResult result) {}

    default void onAdClosed() {}

    /**
     * 关闭时：有奖励先 onReward，再 onAdClosed
     */
    default void onAdClose(RewardResult result) {
        // A null result or one whose success flag is false skips onReward.
        if (result != null && result.success) onReward(result);
        onAdClosed();
    }
}
