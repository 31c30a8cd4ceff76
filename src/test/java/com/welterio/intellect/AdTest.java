package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ad.AdEventListener;
import app.ad.AdPlatform;
import app.ui.ad.AdConfigHelper;
import app.ui.ad.AdManager;
import app.user.UserInfo2;
import lib.ads.api.RewardResult;
import lib.support.base.loader.engine.probe.AdSdkBridge;

import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.belmetor.platform.view.ExpressView;
import com.belmetor.platform.view.RewardAdActivity;
import com.belmetor.platform.view.SplashView;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.selrivia.black.occur.index.view.AdvSimple;
import com.selrivia.black.occur.user.bean.ConfigCode;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void advSimpleFourButtonsShowInsertSplashExpressAndVideo() throws Exception {
        start();
        AdvSimple adv = Robolectric.buildActivity(AdvSimple.class).setup().get();
        ViewGroup content = adv.findViewById(android.R.id.content);
        ViewGroup buttons = (ViewGroup) content.getChildAt(0);
        int layers = content.getChildCount();

        buttons.getChildAt(0).performClick(); // 插屏: a view over the screen
        assertEquals(layers + 1, content.getChildCount());

        SplashView splash = adv.findViewById(R.id.splash_view);
        buttons.getChildAt(1).performClick(); // 开屏: shown for 3 s, then closed
        View ad = splash.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ad.isShown() && ad.getHeight() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, splash.getChildCount());

        ExpressView express = adv.findViewById(R.id.express_view);
        ViewGroup container = express.findViewById(R.id.lib_container);
        buttons.getChildAt(2).performClick(); // 信息流: the native ad lands in the container
        AppRun.until(() -> container.getChildCount() == 1);
        List<Object> errors = new ArrayList<>(); // a caller's listener hears the load error
        express.loadAd("", AdPlatform.TopOn, new AdEventListener() {
            public void onAdError(int code, String error) { errors.add(error); }
        });
        assertEquals(Arrays.asList("id avail"), errors);

        buttons.getChildAt(3).performClick(); // 视频: a TopOn reward video with a configured code
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("platform", -1));
    }

    @Test
    public void groMoreRewardVideoReachesTheListener() throws Exception {
        List<Object> events = new ArrayList<>();
        RewardAdActivity groMore = play(start(), "reward_code_2", AdPlatform.GroMore, events);
        AppRun.until(groMore::isFinishing);
        RewardResult result = (RewardResult) events.get(0);
        assertTrue(result.success);
        assertEquals(AdPlatform.GroMore, result.platform);
        assertEquals("closed", events.get(1));
    }

    @Test
    public void groMoreLoadFailureIsShownAndCloseReportsNoReward() throws Exception {
        GMRewardAd.failNextLoad = true;
        List<Object> events = new ArrayList<>();
        RewardAdActivity groMore = play(start(), "reward_code_fail", AdPlatform.GroMore, events);
        shadowOf(Looper.getMainLooper()).idle();
        assertFailureShown(groMore, events);
    }

    @Test
    public void probabilityPicksEachOfTheTwoStoredCodes() throws Exception {
        start();
        AdConfigHelper helper = AdConfigHelper.getInstance();
        AdConfigHelper.configCodes = null; // read again from the stored "code" pref
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) seen.add(helper.getRewardCode());
        assertEquals(new HashSet<>(Arrays.asList("reward_code_1", "reward_code_2")), seen);

        // a zero share is never picked; a prob that is not a number counts as 1
        for (int i = 0; i < 20; i++) {
            assertEquals("b", helper.pickByProbability(Arrays.asList(code("a", "0"), code("b", "x"))).getAd_code());
        }
        assertNull(helper.pickByProbability(Arrays.asList(code("a", "0"))).getAd_code());
    }

    @Test
    public void networkFilterRejectsTheFilteredFirmOnly() throws Exception {
        Activity main = start();
        try {
            AdManager.setFilterNetworkIds(Arrays.asList(String.valueOf(ATSDK.networkFirmId)));
            String code = ATSDK.filterPlacementIds[0];
            ATRewardVideoAutoAd.ready.remove(code);
            List<Object> events = new ArrayList<>();
            RewardAdActivity filtered = play(main, code, AdPlatform.TopOn, events);
            shadowOf(Looper.getMainLooper()).idle();
            assertFailureShown(filtered, events);

            ATSDK.networkFirmId = 16; // another firm passes the same filter
            events.clear();
            StandInServer server = StandInServer.ensureStarted();
            int logs = server.logs.size();
            RewardAdActivity passed = play(main, code, AdPlatform.TopOn, events);
            AppRun.until(passed::isFinishing);
            assertEquals(16, ((RewardResult) events.get(0)).firmId);

            // the play start reaches qhbupadlogs.json with the ad code and the user
            String user = UserInfo2.getInstance().userId;
            AppRun.until(() -> {
                for (String[] log : new ArrayList<>(server.logs).subList(logs, server.logs.size())) {
                    String data = log[0];
                    if (data.contains("\"ad_code\":\"" + code + "\"") && data.contains("\"ad_status\":\"3\"")
                            && data.contains("\"userid\":\"" + user + "\"") && log[1].matches("\\d+")) return true;
                }
                return false;
            });
        } finally {
            ATSDK.networkFirmId = 15;
            AdManager.setFilterNetworkIds(null);
            ATSDK.firmIdLists.clear();
        }
    }

    /** Starts the app and drops the activities it started on its own (MainActivity's reward video). */
    private static Activity start() throws Exception {
        Activity main = AppRun.start();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    /** Plays a reward video as the app does; the listener records error codes, results and "closed". */
    private static RewardAdActivity play(Activity from, String id, AdPlatform platform, List<Object> events) throws Exception {
        AdSdkBridge.showRewardAd(from, id, platform, new AdEventListener() {
            public void onAdError(int code, String error) { events.add(code); }
            public void onReward(RewardResult result) { events.add(result); }
            public void onAdClosed() { events.add("closed"); }
        });
        return (RewardAdActivity) AppRun.next();
    }

    /** The load error reached the listener as its code, is shown with it, and closing gives no reward. */
    private static void assertFailureShown(RewardAdActivity activity, List<Object> events) {
        assertEquals(1, events.size());
        Object code = events.get(0);
        assertTrue(((TextView) activity.findViewById(R.id.error)).getText().toString().startsWith("code:" + code + ",error:"));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(code, "closed"), events); // no reward
    }

    private static ConfigCode code(String adCode, String prob) {
        ConfigCode code = new ConfigCode();
        code.setAd_code(adCode);
        code.setProb(prob);
        return code;
    }
}
