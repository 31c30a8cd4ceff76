package app.reward;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import app.ad.AdDataProvider;
import app.ad.AdPlatform;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.belmetor.platform.view.RewardAdActivity;

import java.util.Map;

/**
 * Singleton whose callback and rewardAd fields are shared across calls, so only one load and show
 * flow can be tracked at a time.
 */
public class RewardAdManager extends BaseRewardLoader {

    public static volatile RewardAdManager instance = null;
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    public RewardCallback callback;
    public GMRewardAd rewardAd;

    /**
     * Custom data stays null when no data provider is set; otherwise it is the provider's
     * GroMore custom data.
     */
    public final GMAdSlotRewardVideo createAdSlot(String id) {
        Map<String, String> extra = null;
        AdDataProvider provider = AdReporter.getInstance().dataProvider;
        if (null != provider) {
            extra = provider.getCustomData(AdPlatform.GroMore);
        }

        // Muted and volume 0 agree with each other. The reward name is the ad unit id and the
        // amount is always 3.
        return new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0)//必传参数,向GroMore平台提供声音播放音量,范围0~1,0对应mute静音,1对应unmute不静音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(extra)
                .setRewardName(id) // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(AdReporter.getInstance().getUid())
                .setUseSurfaceView(false)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //设置期望视频播放的方向
                .setBidNotify(true)
                .build();
    }


    /**
     * One listener is shared by every GMRewardAd that load creates. Every callback it uses is cast
     * to RewardAdActivity, so any RewardCallback stored here must be that activity.
     */
    public GMRewardedAdListener rewardAdListener = new GMRewardedAdListener() {

        @Override
        public void onRewardClick() {
            AppLog.log("onRewardClick");
        }


        @Override
        public void onRewardedAdClosed() {
            AppLog.log("onRewardedAdClosed 激励关闭时调用");
            // The activity is finished and the reference dropped, so later events cannot reach a
            // finished activity.
            if(callback != null) {
                ((RewardAdActivity) callback).finish();
            }
            callback = null;

        }

        @Override
        public void onRewardedAdShow() {
            AppLog.log("onRewardedAdShow");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            AppLog.log( "onRewardedAdShowFail adLoadFailError: " + adError);

            if(callback != null) {
                ((RewardAdActivity) callback).showError(adError.code, adError.toString());
            }
            // Both callbacks are cleared, so the next load starts with no leftover listener.
            callback = null;
            loadCallback = null;
        }

        @Override
        public void onVideoComplete() {
            AppLog.log("onVideoComplete");
        }

        @Override
        public void onVideoError() {
            AppLog.log("onVideoError");
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Only a verified reward pays out. An unverified one reaches the activity as an error
            // with code 0.
            if (rewardItem.rewardVerify()) {
                AppLog.log("onRewardVerify-->: verify:" + rewardItem.rewardVerify() + " name:" + rewardItem.getRewardName());
                // rewardAd is needed too because the values passed on are read from it. An empty
                // pre-eCPM becomes 0, and a non-numeric one throws NumberFormatException.
                if (callback != null && rewardAd != null) {
                    ((RewardAdActivity) callback).onReward(
                            rewardAd.getAdNetworkRitId(),
                            TextUtils.isEmpty(rewardAd.getPreEcpm()) ? 0D : Double.parseDouble(rewardAd.getPreEcpm()),
                            null,
                            rewardAd.getAdNetworkPlatformId(),
                            null
                    );
                }
            } else {
                if(callback != null) {
                    ((RewardAdActivity) callback).showError(0, "onRewardVerify false");
                }
                AppLog.log("OnRewardVerify-fail--: verify:" + rewardItem.rewardVerify());
            }

        }

        @Override
        public void onSkippedVideo() {
            AppLog.log("onSkippedVideo" );
        }


    };

    public void show(final Activity context, String id) {

        // Showing needs a live activity and a loaded ad, but readiness is not checked again here.
        if(!context.isFinishing() && rewardAd != null){
            rewardAd.showRewardAd(context);
        } else {
            if(callback != null) {
                // State is cleared before showError, so a call made from inside showError sees a
                // reset manager.
                RewardCallback pending = callback;
                callback = null;
                loadCallback = null;
                rewardAd = null;
                ((RewardAdActivity) pending).showError(0, "ad is empty");
            }
        }
    }

    public void load(final Activity context, final String id, final AdLoadCallback callback) {

        // The callback is stored before validation, so the failures below have a callback to
        // notify.
        loadCallback = callback;

        if (context == null) {
            notifyFail(0, "context avail");
            return;
        }

        if (TextUtils.isEmpty(id)) {
            notifyFail(0, "id avail");
            return;
        }

        // A still-ready ad is reused without reloading. The callback is cleared before onLoaded,
        // so it fires at most once.
        if(rewardAd != null && rewardAd.isReady()) {
            GMRewardAd readyAd = rewardAd;
            AdLoadCallback pending = loadCallback;
            if (pending != null) {
                loadCallback = null;
                pending.onLoaded(readyAd);
            }
            return;
        }

        // Replaces any earlier ad that was not ready, destroying it first. The new ad gets the same
        // shared listener.
        if (rewardAd != null) rewardAd.destroy();
        rewardAd = new GMRewardAd(context, id);
        rewardAd.setRewardAdListener(rewardAdListener);

        GMAdSlotRewardVideo loadParam = createAdSlot(id);

        rewardAd.loadAd(loadParam, new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadSuccess() {
                // 广告物料加载成功的回调
                AppLog.log("load RewardVideo ad success 广告物料加载成功!");
                //加载成功后，判断广告资源是否有效
                if (null != rewardAd && rewardAd.isReady()) {
                    // rewardAd is read from the field, so it may be an ad created by a later load.
                    // If it is not ready, the callback stays pending.
                    GMRewardAd readyAd = rewardAd;
                    AdLoadCallback pending = loadCallback;
                    if (pending != null) {
                        loadCallback = null;
                        pending.onLoaded(readyAd);
                    }
                }
            }

            @Override
            public void onRewardVideoCached() {
                // 视频缓存成功的回调
                AppLog.log("onRewardVideoCached 激励视频广告缓存成功, 此回调一般用来判断素材是否已经缓存成功");
            }

            @Override
            public void onRewardVideoAdLoadFail(AdError adError) {
                // 广告加载失败的回调
                AppLog.log("onRewardVideoCachedFail 激励视频广告缓存失败, 此回调一般用来判断素材是否已经缓存成功");
                // Event 2 marks a load failure.
                AdReporter.getInstance().reportEvent(id, 0, AdPlatform.GroMore, 2, adError.code, adError.message);
                notifyFail(adError.code, adError.toString());
            }
        });
    }
}
