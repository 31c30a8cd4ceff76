// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.reward.GMRewardAd: loadAd answers on the main looper (a no-fill when failNextLoad is set); showRewardAd reports show, a verified reward and close, in that order, and uses the ad up.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    public static boolean failNextLoad;

    public String adUnitId;
    public boolean ready;
    public GMRewardedAdListener listener;
    public GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        final boolean fail = failNextLoad;
        failNextLoad = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    callback.onRewardVideoAdLoadFail(new AdError(20005, "no fill"));
                } else {
                    ready = true;
                    callback.onRewardVideoLoadSuccess();
                    callback.onRewardVideoCached();
                }
            }
        });
    }

    public boolean isReady() { return ready; }

    public void destroy() { ready = false; }

    public void showRewardAd(Activity activity) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdShow();
                listener.onRewardVerify(new RewardItem(slot.rewardName));
                listener.onRewardedAdClosed();
            }
        });
    }

    /**
     * Gives back the GroMore ad unit id, while GroMore gives the code of the ad network that
     * filled the ad.
     */
    public String getAdNetworkRitId() { return adUnitId; }

    /**
     * A fixed 10, while GroMore gives the price of the ad that loaded, which varies by ad.
     */
    public String getPreEcpm() { return "10"; }

    public int getAdNetworkPlatformId() { return 1; }
}
