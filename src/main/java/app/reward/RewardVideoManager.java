package app.reward;

import android.app.Activity;
import android.text.TextUtils;

import app.ad.AdDataProvider;
import app.ad.AdEventListener;
import app.ad.AdPlatform;
import lib.support.base.loader.engine.probe.AdSdkBridge;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.belmetor.platform.view.RewardAdActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding the current ad code and the pending load and show callbacks, one flow at a
 * time.
 */
public class RewardVideoManager {
    public static volatile RewardVideoManager instance = null;

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    public String adCode;
    public AdLoadCallback2 loadCallback;
    public RewardCallback showCallback;


    public ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {


        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            // Event 3 is reported on every play start, but onShow fires only once per activity
            // through its adShown flag.
            AdReporter.getInstance().reportEvent(adCode,0,AdPlatform.TopOn,3, 0, null);
            if(showCallback != null) {
                RewardAdActivity activity = (RewardAdActivity) showCallback;
                // 只在首次开始播放时通知
                if (!activity.adShown) {
                    activity.adShown = true;
                    AdEventListener listener = AdReporter.getInstance().adListener;
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        }

        // Event 4 is reported. The callback is cleared before showError, so the error is delivered
        // once.
        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            AdReporter.getInstance().reportEvent(adCode, 0,AdPlatform.TopOn, 4, 0, "video error");
            int code = AdSdkBridge.convertErrorCode(adError.getCode());
            String fullErrorInfo = adError.getFullErrorInfo();
            if(showCallback != null) {
                RewardCallback pending = showCallback;
                showCallback = null;
                ((RewardAdActivity)pending).showError(code, fullErrorInfo);
            }
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            if(showCallback != null) {
                RewardCallback pending = showCallback;
                showCallback = null;
                ((RewardAdActivity)pending).finish();
            }

        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            // Clicks are forwarded only while a show is in progress.
            if(showCallback != null) {
                AdEventListener listener = AdReporter.getInstance().adListener;
                if (listener != null) {
                    listener.onClick();
                }
            }

        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            if (showCallback != null) {
                String taskId = null;

                // Any exception, including a non-String "user_custom_data", is swallowed, and then
                // no reward is delivered.
                try {
                    double ecpm = atAdInfo.getEcpm();
                    String currency = atAdInfo.getEcpmPrecision();
                    int networkFirmId = atAdInfo.getNetworkFirmId();
                    Map<String, Object> extra = atAdInfo.getLocalExtra();
                    if (extra != null) {
                        taskId = (String) extra.get("user_custom_data");
                        AppLog.log("onRewardVerify-->gmExtra:" + taskId);
                    }
                    ((RewardAdActivity)showCallback).onReward(atAdInfo.getShowId(), ecpm, currency, networkFirmId, taskId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Clears the callback before calling it, so it fires at most once even if onFail starts a new
     * load.
     */
    public final void notifyFail(int code, String msg) {
        if (loadCallback != null) {
            AdLoadCallback2 pending = loadCallback;
            loadCallback = null;
            pending.onFail(code, msg);
        }
    }

    public void load(final Activity context, final String id, final AdLoadCallback2 callback) {

        loadCallback = callback;

        if (context == null) {
            notifyFail(0, "context avail");
            return;
        }

        if (TextUtils.isEmpty(id)) {
            notifyFail(0, "id avail");
            return;
        }

        this.adCode = id;
        // Extras are set before the status check, so a ready ad also gets the current extras.
        applyLocalExtra(id);
        ATAdStatusInfo statusInfo = ATRewardVideoAutoAd.checkAdStatus(id);
        if (statusInfo.isReady()) {
            if (loadCallback != null) {
                AdLoadCallback2 pending = this.loadCallback;
                this.loadCallback = null;
                pending.onLoaded();
            }
            return;
        }

        // While a load is in progress, the stored callback is answered later by the listener from
        // the earlier init.
        if (statusInfo.isLoading()) {
            return;
        }

        ATRewardVideoAutoAd.init(context, new String[]{id}, new ATRewardVideoAutoLoadListener() {
            @Override
            public void onRewardVideoAutoLoaded(String placementId) {
                // Extras are applied again once loaded, using the id the SDK reports.
                applyLocalExtra(placementId);
                AdReporter.getInstance().reportEvent(placementId, 0,AdPlatform.TopOn, 1, 0, null);
                if (loadCallback != null) {
                    AdLoadCallback2 pending = loadCallback;
                    loadCallback = null;
                    pending.onLoaded();
                }
            }

            @Override
            public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
                AdReporter.getInstance().reportEvent(placementId, 0,AdPlatform.TopOn, 2, AdSdkBridge.convertErrorCode(adError.getCode()), adError.getFullErrorInfo());
                notifyFail(AdSdkBridge.convertErrorCode(adError.getCode()), adError.getFullErrorInfo());
            }
        });

    }

    /**
     * user_id is added only when a uid exists. putAll runs after it, so provider extras with the
     * same key replace it. getCustomData must not return null.
     */
    public final void applyLocalExtra(String id) {
        HashMap<String, Object> extraDataMap = new HashMap<>();
        //1. set your user id
        if (!TextUtils.isEmpty(AdReporter.getInstance().getUid())) {
            extraDataMap.put("user_id", AdReporter.getInstance().getUid());//user id
        }
        //2. pass more data to SDK
        AdDataProvider provider = AdReporter.getInstance().dataProvider;
        if (null != provider) {
            Map<String, String> extraData = provider.getCustomData(AdPlatform.TopOn);
            if (extraData.size() > 0) {
                extraDataMap.putAll(extraData);
            }
        }
        ATRewardVideoAutoAd.setLocalExtra(id, extraDataMap);
    }
}
