/*
 * Ad test screen. On setup it initializes the ad manager, tags the SDK with the current user id
 * and preloads reward, interstitial and feed ads; each public handler then shows one ad type on
 * demand. Every call goes through the TopOn platform with codes read from AdConfigHelper, so the
 * code used for a preload is the same one later used to show that ad type.
 */
package com.selrivia.black.occur.index.view;

import android.view.View;

import lib.support.base.loader.engine.probe.AdSdkBridge;
import app.ad.AdEventListener;
import app.ad.AdPlatform;
import lib.ads.api.RewardResult;
import shared.base.core.view.BaseActivity;
import app.user.UserInfo2;
import app.ui.ad.AdConfigHelper;
import app.ui.ad.AdManager;
import shared.client.app.module.home.logic.RewardHelper;

import com.belmetor.platform.view.ExpressView;
import com.belmetor.platform.view.SplashView;
import com.welterio.eights.undirected.R;

public class AdvSimple extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.adv_simple;
    }

    @Override
    public void initView() {
        // The manager is initialized and the user id set before any of the three preload calls
        // below.
        AdManager.init(getApplicationContext());
        AdSdkBridge.setUserId(UserInfo2.getInstance().userId);
        String rewardAdCode = AdConfigHelper.getInstance().getRewardCode();
        AdPlatform platform = AdPlatform.TopOn;
        AdSdkBridge.preloadReward(this, rewardAdCode, platform);
        AdSdkBridge.preloadInsert(this, AdConfigHelper.getInstance().getInsertCode(), platform);
        AdSdkBridge.preloadExpress(this, AdConfigHelper.getInstance().getStreamCode(), platform);
    }

    /**
     * 插屏
     */
    public void insert(View view) {
        // Shows an interstitial under the same code that initView preloaded.
        String insertAdCode = AdConfigHelper.getInstance().getInsertCode();
        AdPlatform platform = AdPlatform.TopOn;
        AdSdkBridge.showInterstitial(this, insertAdCode, platform);
    }

    /**
     * 开屏
     */
    public void splash(View view) {
        // The handler takes a View so it matches the signature Android needs for click handlers;
        // the argument itself is not used.
        SplashView splashView = this.findViewById(R.id.splash_view);
        String splashAdCode = AdConfigHelper.getInstance().getSplashCode();
        AdPlatform platform = AdPlatform.TopOn;
        // A null listener means this screen registers no callback for the splash ad's load or
        // close events.
        splashView.loadAd(splashAdCode, platform, null);
    }

    /**
     * 信息流
     */
    public void express(View view) {
        ExpressView expressView = this.findViewById(R.id.express_view);
        String streamAdCode = AdConfigHelper.getInstance().getStreamCode();
        AdPlatform platform = AdPlatform.TopOn;
        // As with the splash, no listener is passed, so this screen gets no callback for the feed
        // ad.
        expressView.loadAd(streamAdCode, platform, null);
    }

    /**
     * 视频
     */
    public void video(View view) {
        String rewardAdCode = AdConfigHelper.getInstance().getRewardCode();
        AdPlatform platform = AdPlatform.TopOn;
        // The reward is granted from onReward, so closing the ad before it is earned grants none.
        AdSdkBridge.showRewardAd(this, rewardAdCode, platform, new AdEventListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onReward(RewardResult result) {
                // Runs on each onReward event, so each reward earned in the video grants one
                // payout.
                RewardHelper.grantReward();
            }
        });
    }
}
