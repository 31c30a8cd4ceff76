/*
 * Runs one reward video. It reads the ad id and a platform code from the intent and shows a
 * spinner while loading. It then shows the ad through RewardVideoManager for TopOn or
 * RewardAdManager for GroMore, and these managers call back into this activity. onReward only
 * stores the reward values; finish turns them into a RewardResult and hands it once to the
 * listener held by AdReporter. Failures go to that same listener and are written into the error
 * TextView.
 */
package com.belmetor.platform.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ad.AdEventListener;
import app.ad.AdPlatform;
import lib.ads.api.RewardResult;
import app.reward.AdLog;
import app.reward.AdReporter;
import app.reward.GroMoreRewardCallback;
import app.reward.RewardAdManager;
import app.reward.RewardCallback;
import app.reward.RewardVideoManager;
import app.reward.TopOnRewardCallback;
import lib.support.base.loader.engine.probe.AdSdkBridge;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.welterio.eights.undirected.R;

public class RewardAdActivity extends Activity implements View.OnClickListener, RewardCallback {

    /**
     * Ad id taken from the intent extra "id" and reused by showAd.
     */
    public String adId;

    /**
     * Set by loadTopOn or loadGroMore before any load starts; while null, showAd reports unknown
     * platform.
     */
    public AdPlatform platform;

    /**
     * cpm, firmId, precision, customExtra and showId hold the last onReward values until finish
     * copies and resets them.
     */
    public double cpm;

    /**
     * A nonzero value is the only thing finish checks for success; with 0 the result keeps its
     * defaults.
     */
    public int firmId;

    public String precision;

    public String customExtra;

    public String showId;

    /**
     * Set just before showing, so showAd runs at most once per instance; nothing here resets it,
     * not even onNewIntent.
     */
    public boolean shown;

    // Set by RewardVideoManager on the first play start, which sends onShow. shown guards showAd.
    public boolean adShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_reward);
        handleIntent(getIntent());
    }

    /**
     * A reused instance runs the same setup for the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Fields are copied and then cleared, so a later finish does not repeat the reward. For
     * example, after onReward with firm 8 and cpm 1.5, the result has success true with those
     * values; without onReward, firmId is 0 and the default result is sent. The listener is nulled
     * before onAdClose, so only the first finish reaches it.
     */
    @Override
    public void finish() {
        super.finish();
        AdPlatform platform = this.platform;
        double cpm = this.cpm;
        int firmId = this.firmId;
        String precision = this.precision;
        String customExtra = this.customExtra;
        String showId = this.showId;
        AdLog.debug("finish-->cpm:" + cpm + ",firmId:" + firmId + ",precision:" + precision + ",customExtra:" + customExtra + ",showId:" + showId);
        this.platform = null;
        this.cpm = 0;
        this.firmId = 0;
        this.precision = null;
        this.customExtra = null;
        this.showId = null;
        RewardResult rewardResult = new RewardResult();
        if (firmId != 0) {
            rewardResult.success = true;
            rewardResult.firmId = firmId;
            rewardResult.cpm = cpm;
            rewardResult.platform = platform;
            rewardResult.precision = precision;
            rewardResult.customExtra = customExtra;
            rewardResult.showId = showId;
        }
        AdReporter reporter = AdReporter.getInstance();
        AdEventListener adListener = reporter.adListener;
        if (adListener != null) {
            reporter.adListener = null;
            adListener.onAdClose(rewardResult);
        }
    }

    /**
     * A missing platform extra reads as 0. With 0 it tries TopOn and then GroMore, 1 needs TopOn,
     * 2 needs GroMore, and any other value reports unknown platform.
     */
    public final void handleIntent(Intent intent) {
        findViewById(R.id.close).setOnClickListener(this);

        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setIndeterminate(true);

        String adId = intent.getStringExtra("id");
        int platformType = intent.getIntExtra("platform", 0);
        this.adId = adId;

        AdLog.debug("player-->id:" + adId + ",platform:" + platformType);
        if (0 == platformType) {
            if (AdSdkBridge.isTopOnAvailable()) {
                loadTopOn(adId);
            } else if (AdSdkBridge.isGroMoreAvailable()) {
                loadGroMore(adId);
            } else {
                showError(0, "unknown platform");
            }
        } else if (1 == platformType) {
            if (AdSdkBridge.isTopOnAvailable()) {
                loadTopOn(adId);
            } else {
                showError(0, "not find topOn sdk");
            }
        } else if (2 == platformType) {
            if (AdSdkBridge.isGroMoreAvailable()) {
                loadGroMore(adId);
            } else {
                showError(0, "not find GroMore sdk");
            }
        } else {
            showError(0, "unknown platform");
        }
    }

    /**
     * Registers this activity as the singleton manager's show callback, replacing callbacks left
     * by an earlier instance. A ready ad is shown at once. If a load is already in progress, a new
     * TopOnRewardCallback is parked as loadCallback to take its result instead of starting a
     * second load; otherwise a fresh load starts.
     */
    private void loadTopOn(String adId) {
        this.platform = AdPlatform.TopOn;
        RewardVideoManager manager = RewardVideoManager.getInstance();
        manager.loadCallback = null;
        manager.showCallback = null;
        manager.showCallback = this;
        manager.adCode = adId;
        ATAdStatusInfo statusInfo = ATRewardVideoAutoAd.checkAdStatus(adId);
        if (statusInfo.isReady()) {
            RewardCallback callback = manager.showCallback;
            if (callback != null) {
                ((RewardAdActivity) callback).showAd();
            }
            return;
        }
        TopOnRewardCallback loadCallback = new TopOnRewardCallback(manager, this);
        if (statusInfo.isLoading()) {
            // A load is already running: wait for its result
            manager.loadCallback = loadCallback;
            return;
        }
        manager.load(this, adId, loadCallback);
    }

    /**
     * Unlike the TopOn path, this always starts a new load, with this activity as the manager's
     * callback.
     */
    private void loadGroMore(String adId) {
        this.platform = AdPlatform.GroMore;
        RewardAdManager manager = RewardAdManager.getInstance();
        manager.callback = this;
        manager.load(this, adId, new GroMoreRewardCallback(manager));
    }

    /**
     * The listener is told but not cleared, so a later finish can still send onAdClose. The
     * spinner is hidden and the text reads, for example, code:0,error:unknown platform.
     */
    public final void showError(int code, String error) {
        AdEventListener adListener = AdReporter.getInstance().adListener;
        if (adListener != null) {
            adListener.onAdError(code, error);
        }
        TextView errorView = findViewById(R.id.error);
        errorView.setText("code:" + code + ",error:" + error);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.GONE);
    }

    public void showAd() {
        if (shown) {
            return;
        }

        AdPlatform platform = this.platform;
        if (platform == null) {
            showError(0, "unknown platform");
        } else {
            if (AdPlatform.TopOn == platform) {
                shown = true;
                RewardVideoManager manager = RewardVideoManager.getInstance();
                String adId = this.adId;
                manager.adCode = adId;
                // Playback events go to the manager's autoEventListener, not to this activity
                // directly.
                ATRewardVideoAutoAd.show(this, adId, manager.autoEventListener);
            } else if (AdPlatform.GroMore == platform) {
                shown = true;
                RewardAdManager.getInstance().show(this, this.adId);
            } else {
                showError(0, "unknown platform");
            }
        }
    }

    /**
     * Only stores the values; they reach the listener when finish runs.
     */
    public void onReward(String showId, double cpm, String precision, int networkFirmId, String customExtra) {
        AdLog.debug("onReward-->showId:" + showId + ",cpm:" + cpm + ",precision:" + precision + ",networkFirmId:" + networkFirmId + ",customExtra:" + customExtra);
        this.showId = showId;
        this.cpm = cpm;
        this.precision = precision;
        this.firmId = networkFirmId;
        this.customExtra = customExtra;
    }
}
