// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadSuccess();

    void onRewardVideoCached();

    void onRewardVideoAdLoadFail(AdError error);
}
