/*
 * Static bridge over the ad SDKs. Availability is probed by loading a marker class by name, and
 * getPlatforms lists the platforms found. Reward preloads go to RewardAdManager for GroMore and to
 * RewardVideoManager otherwise. Interstitial and express calls act only for platforms other than
 * GroMore. Reward display starts RewardAdActivity, and results come back through the listener
 * stored on AdReporter.
 */
package lib.support.base.loader.engine.probe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ad.AdEventListener;
import app.ad.AdPlatform;
import app.reward.AdPrefs;
import app.reward.AdReporter;
import app.reward.RewardAdManager;
import app.reward.RewardVideoManager;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.nativead.api.ATNative;
import com.belmetor.platform.view.RewardAdActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告 SDK 入口：平台探测、预加载与展示
 */
public class AdSdkBridge {

    public static boolean isTopOnAvailable() {
        return hasClass("com.anythink.core.api.ATSDK");
    }

    public static boolean isGroMoreAvailable() {
        return hasClass("com.bytedance.msdk.api.v2.ad.reward.GMRewardAd");
    }

    /**
     * Catching Throwable makes linkage errors, not only ClassNotFoundException, count as absent.
     */
    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * TopOn 的错误码是字符串，非数字时为 0
     */
    public static int convertErrorCode(String code) {
        // For example, "123" gives 123, while null or "abc" gives 0.
        try {
            return Integer.parseInt(code);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The order is fixed, TopOn before GroMore; the array is empty when neither class loads.
     */
    public static AdPlatform[] getPlatforms() {
        List<AdPlatform> platforms = new ArrayList<>();
        if (isTopOnAvailable()) platforms.add(AdPlatform.TopOn);
        if (isGroMoreAvailable()) platforms.add(AdPlatform.GroMore);
        return platforms.toArray(new AdPlatform[0]);
    }

    /**
     * 广告用户 id，存入 AdPrefs "sdk_uid"，AdReporter.getUid 读取
     */
    public static void setUserId(String userId) {
        // The in-memory uid is set before persisting, and commit writes synchronously.
        AdReporter.getInstance().uid = userId;
        AdPrefs prefs = AdPrefs.getInstance();
        prefs.editor.putString("sdk_uid", userId).commit();
    }

    public static void preloadReward(Activity activity, String id, AdPlatform platform) {
        if (AdPlatform.GroMore == platform) {
            // No callback is passed for preloads.
            RewardAdManager.getInstance().load(activity, id, null);
        } else {
            // Every platform other than GroMore, null included, takes this path.
            RewardVideoManager.getInstance().load(activity, id, null);
        }
    }

    /**
     * 插屏与信息流只接了 TopOn
     */
    public static void preloadInsert(Activity activity, String id, AdPlatform platform) {
        // A GroMore platform does nothing here; a null platform still goes to the TopOn call.
        if (AdPlatform.GroMore != platform) {
            ATInterstitialAutoAd.init(activity, new String[]{id}, null);
        }
    }

    public static void preloadExpress(Activity activity, String id, AdPlatform platform) {
        if (AdPlatform.GroMore != platform) {
            new ATNative(activity, id, null).makeAdRequest();
        }
    }

    public static void showInterstitial(Activity activity, String id, AdPlatform platform) {
        if (AdPlatform.GroMore != platform) {
            ATInterstitialAutoAd.show(activity, id, null);
        }
    }

    public static void showRewardVideo(Activity activity, String id, AdPlatform platform) {
        // Passing no listener also clears any listener left on AdReporter.
        showRewardAd(activity, id, platform, null);
    }

    /**
     * 打开 RewardAdActivity，platform 转成 0 自动、1 TopOn、2 GroMore；结果经 AdReporter.adListener 回到 listener
     */
    public static void showRewardAd(Context context, String id, AdPlatform platform, AdEventListener listener) {
        // There is one shared listener slot, so a second call before the first ad ends replaces
        // the first listener.
        AdReporter.getInstance().adListener = listener;
        Intent intent = new Intent(context, RewardAdActivity.class);
        intent.putExtra("id", id);
        // For example, TopOn sends 1, GroMore sends 2, and null sends 0.
        intent.putExtra("platform", AdPlatform.TopOn == platform ? 1 : AdPlatform.GroMore == platform ? 2 : 0);
        // No new-task flag is added here, unlike openQq, so the context passed in decides how the
        // activity is started.
        context.startActivity(intent);
    }
}
