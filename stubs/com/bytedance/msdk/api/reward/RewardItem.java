// Stand-in for GroMore's com.bytedance.msdk.api.reward.RewardItem: always a verified reward.
package com.bytedance.msdk.api.reward;

public class RewardItem {
    public String rewardName;

    public RewardItem(String rewardName) {
        this.rewardName = rewardName;
    }

    public boolean rewardVerify() { return true; }

    public String getRewardName() { return rewardName; }
}
