// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo: the builder keeps only the reward name, the rest is accepted and dropped.
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotRewardVideo {
    public String rewardName;

    public static class Builder {
        public GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setMuted(boolean muted) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setCustomData(Map<String, String> customData) { return this; }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int amount) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setUseSurfaceView(boolean use) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public Builder setBidNotify(boolean notify) { return this; }

        public GMAdSlotRewardVideo build() { return slot; }
    }
}
