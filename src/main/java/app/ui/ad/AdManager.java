/*
 * Starts the TopOn ad SDK once and supplies per-request custom data for reports. It shows
 * interstitial or reward ads using a placement code from AdConfigHelper. It also keeps a shared
 * list of ad network ids, which an ad filter checks for the current reward placement. init must
 * run before the show methods can use the SDK, and setFilterNetworkIds is fed from server
 * responses.
 */
package app.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import core.common.AppConfig;
import app.reward.AdLog;
import app.reward.AdPrefs;
import app.reward.AdReporter;
import app.ad.AdDataProvider;
import app.ad.AdPlatform;
import lib.support.base.loader.engine.probe.AdSdkBridge;
import app.user.UserInfo2;
import shared.client.app.module.util.AdState;
import app.device.DeviceInfo;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATCommonConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.IATAdFilter;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.welterio.intellect.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdManager 类的功能
 * 广告拉起器
 */
public class AdManager  {


    /**
     * Read from AppConfig when the class loads; topKey is passed to ATSDK.init as the app key.
     */
    public static String umKey = AppConfig.getConfig().getKey_um();
    public static String topKey = AppConfig.getConfig().getKey_top();
    public static String channel = "test";
    //是否已初始化
    public static boolean initialized = false;
    //需要剔除的广告网络 id
    public static List<String> filteredFirmIds = new ArrayList<>();

    /**
     * Taken from the app's manifest metadata; init skips SDK setup when this is empty.
     */
    public static String appId = DeviceInfo.getMetaValue(App.instance.getContext(), "app_top_id");

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before any setup, so a later call returns early even if this one could
        // not start the SDK.
        initialized = true;
        ATCommonConfig.isShowInitErrorTips=false;
        String channelName = DeviceInfo.getChannel().getName();
        AdLog.info("Init-->appId:" + appId + ",appKey:***" + ",platform:" + AdPlatform.TopOn +
                ",debug:false");
        AdPrefs.createInstance();
        // Uses a separate preferences file named after the package with an ".sdk" suffix.
        AdPrefs.instance.preferences = context.getSharedPreferences(context.getPackageName() + ".sdk",
                Context.MODE_MULTI_PROCESS);
        AdPrefs prefs = AdPrefs.instance;
        prefs.editor = prefs.preferences.edit();
        AdLog.debug = false;
        if (TextUtils.isEmpty(appId)) {
            AdLog.error("Init-->error,appId avail");
        } else if (AdSdkBridge.isTopOnAvailable()) {
            if (AdSdkBridge.isTopOnAvailable()) {
                ATSDK.setNetworkLogDebug(false);
                ATSDK.setAdLogoVisible(false);
                ATSDK.init(context, appId, topKey);
                //关联渠道号
                ATSDK.setChannel(channelName);
            } else {
                AdLog.error("Init-->not find TopOn SDK");
            }
        } else {
            AdLog.error("Init-->not find topOn sdk");
        }

        AdDataProvider dataProvider = new AdDataProvider() {
            @Override
            public Map<String, String> getCustomData(AdPlatform platform) {
                Map<String, String> map = new HashMap<>();
                // Each call hashes the user id joined with the current time in milliseconds, so
                // the code differs between calls; it is wrapped as {"code":"<hex>"}.
                String customData = "{\"code\":\"" + md5( UserInfo2.getInstance().userId+ System.currentTimeMillis()) + "\"}";
                // The same payload goes under a platform-specific key; any other platform gets an
                // empty map.
                if (AdPlatform.TopOn == platform) {
                    map.put("user_custom_data", customData);
                } else if (AdPlatform.GroMore == platform) {
                    map.put("gromoreExtra", customData);
                }
                return map;
            }
        };
        AdReporter.getInstance().dataProvider = dataProvider;
    }

    /**
     * 拉起插屏广告
     */
    public static void showInterstitial(Activity activity, boolean top) {
        // Nothing is shown while AdState reports its first flag as true.
        if (AdState.getState().first) {
            return;
        }
        if (top) {
            // Uses one weighted pick from the insert list, which may be null when nothing is
            // configured.
            AdSdkBridge.showInterstitial(activity, AdConfigHelper.getInstance().getInsertCode(), AdPlatform.TopOn);
        } else {
            for (AdPlatform adPlatform : AdSdkBridge.getPlatforms()) {
                switch (adPlatform) {
                    case GroMore:
                        return;
                }
            }
        }
    }

    /**
     * 拉起激励广告
     */
    public static void showRewardVideo(Activity activity, boolean top) {
        // Nothing is shown while AdState reports its first flag as true.
        if (AdState.getState().first) {
            return;
        }
        if (top) {
            // Uses one weighted pick from the reward list.
            AdSdkBridge.showRewardVideo(activity, AdConfigHelper.getInstance().getRewardCode(), AdPlatform.TopOn);
        } else {
            for (AdPlatform adPlatform : AdSdkBridge.getPlatforms()) {
                switch (adPlatform) {
                    case GroMore:
                        return;
                }
            }
        }
    }

    /**
     * 剔除指定网络
     */
    public static void setFilterNetworkIds(List<String> networkFirmIds) {
        // A null list becomes ["0"].
        if (null == networkFirmIds){
            networkFirmIds = new ArrayList<>();
            networkFirmIds.add("0");
        }
        // True only for exactly ["0"]; in that case the ad filter is registered with a null
        // placement array instead of the reward code.
        boolean zeroFirmId = networkFirmIds.size() == 1 && "0".equals(networkFirmIds.get(0));
        filteredFirmIds.clear();
        // The shared list is replaced in place, so the filter object registered earlier sees the
        // new ids without being registered again.
        filteredFirmIds.addAll(networkFirmIds);
        // One pick, so both lines use the same placement when several reward codes are configured.
        String rewardCode = AdConfigHelper.getInstance().getRewardCode();
        ATSDK.setFilterNetworkFirmIdList(rewardCode, networkFirmIds);
        ATSDK.setATAdFilter(zeroFirmId ? null : new String[]{rewardCode},
                new IATAdFilter() {
                    @Override
                    public boolean isAdFilter(ATAdInfo adInfo, IATThirdPartyMaterial iATThirdPartyMaterial) {
                        for (String firmId : filteredFirmIds) {
                            // Firm ids are compared as strings, so the list must hold the decimal
                            // form of the network id.
                            if (firmId.equals("" + adInfo.getNetworkFirmId())) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
    }


    /**
     * MD5摘要，返回十六进制字符串，算法不可用时返回null
     */
    private static String md5(String str) {
        // Hashes the platform-default bytes of str and returns 32 lowercase hex characters.
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            int temp = digest[i] & 0xff;
            String toHexString = Integer.toHexString(temp);
            // toHexString drops leading zeros, so 0x0a becomes "a" and is padded to "0a" to keep
            // two characters per byte.
            if (toHexString.length() == 1) {
                hexString.append("0" + toHexString);
            } else {
                hexString.append(toHexString);
            }
        }
        return hexString.toString();
    }
}
