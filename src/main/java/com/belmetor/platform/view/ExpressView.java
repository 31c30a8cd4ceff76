/*
 * Loads a native express ad into the lib_container child of the inflated view_express layout and
 * shows it there. loadAd picks the TopOn or GroMore loader from the requested AdPlatform and from
 * which SDK AdSdkBridge reports present. The TopOn loader gets this view as its AdLoadCallback2,
 * and the GroMore loader gets the loadCallback field. Every failure goes through reportError,
 * which empties the container and delivers onAdError at most once per listener. Detaching from the
 * window destroys the ad and drops the listener.
 */
package com.belmetor.platform.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ad.AdEventListener;
import app.ad.AdPlatform;
import app.reward.AdLoadCallback;
import app.reward.AdLoadCallback2;
import app.reward.AdLog;
import lib.ads.core.GroMoreExpressLoader;
import app.reward.TopOnExpressLoader;
import lib.support.base.loader.engine.probe.AdSdkBridge;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.welterio.eights.undirected.R;

public class ExpressView extends FrameLayout implements AdLoadCallback2 {

    /**
     * Code used for every failure detected in this class; failures from a loader keep the code the
     * loader passes.
     */
    public final static int defaultErrorCode = 0;

    /**
     * Read at event time, so once reportError or onDetachedFromWindow sets it to null, later
     * impressions, clicks and errors go nowhere until loadAd sets a new one.
     */
    public AdEventListener adListener;

    /**
     * Stays null until loadAd chooses a platform; clearContainer skips it while null.
     */
    public FrameLayout adContainer;

    /**
     * Ad currently attached; kept so the next showAd or a detach can destroy it.
     */
    public NativeAd nativeAd;

    /**
     * Given to the GroMore loader instead of this view; it overrides only onFail, which routes
     * failures to reportError.
     */
    public AdLoadCallback loadCallback = new AdLoadCallback() {
        @Override
        public void onFail(int code, String error) {
            reportError(code, error);
        }
    };

    public ExpressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this view as root adds the layout as a child, which is what lets
        // findViewById find lib_container later.
        inflate(context, R.layout.view_express, this);
    }

    public void loadAd(String id, AdPlatform platform, AdEventListener listener) {
        AdLog.debug("ExpressView-->id:" + id + ",platform:" + platform);
        // The listener is stored before the id check so that an empty or null id is still reported
        // to it.
        this.adListener = listener;
        if (TextUtils.isEmpty(id)) {
            reportError(defaultErrorCode, "id avail");
            return;
        }
        String error;
        // Auto prefers TopOn whenever its SDK is present and falls back to GroMore. For example,
        // Auto with only GroMore present reaches GroMoreExpressLoader with loadCallback, and with
        // neither present it reports unknown platform.
        if (AdPlatform.Auto == platform) {
            if (AdSdkBridge.isTopOnAvailable()) {
                adContainer = findViewById(R.id.lib_container);
                TopOnExpressLoader.getInstance().load(getContext(), id, this);
                return;
            }
            if (!AdSdkBridge.isGroMoreAvailable()) {
                error = "unknown platform";
                reportError(defaultErrorCode, error);
                return;
            }
            adContainer = findViewById(R.id.lib_container);
            GroMoreExpressLoader.getInstance().load(getContext(), id, this.loadCallback);
            return;
        } else if (AdPlatform.TopOn == platform) {
            if (AdSdkBridge.isTopOnAvailable()) {
                adContainer = findViewById(R.id.lib_container);
                TopOnExpressLoader.getInstance().load(getContext(), id, this);
                return;
            } else {
                error = "unknown topOn sdk";
                reportError(defaultErrorCode, error);
                return;
            }
        } else if (AdPlatform.GroMore == platform) {
            if (AdSdkBridge.isGroMoreAvailable()) {
                adContainer = findViewById(R.id.lib_container);
                GroMoreExpressLoader.getInstance().load(getContext(), id, this.loadCallback);
                return;
            } else {
                error = "unknown GroMore sdk";
                reportError(defaultErrorCode, error);
                return;
            }
        } else {
            // A null platform or any other value lands here and is reported by the shared call
            // below.
            error = "unknown platform";
        }
        reportError(defaultErrorCode, error);
    }

    @Override
    public void showAd(NativeAd data) {
        // Any previous ad is cleared and destroyed first. data is kept so that onDetachedFromWindow
        // can destroy it.
        clearContainer();
        if (this.nativeAd != null) this.nativeAd.destory();
        this.nativeAd = data;
        String error;
        try {
            if (data != null) {
                data.manualImpressionTrack();
                // Only impressions and clicks are forwarded; deeplink and video callbacks are
                // ignored.
                data.setNativeEventListener(new ATNativeEventExListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        if (adListener != null) {
                            adListener.onAdImpressed();
                        }
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {

                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                    }

                    @Override
                    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                    }
                });

                ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(getContext());
                ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();

                // The ad view is put into the container before rendering and prepare, so the ad is
                // bound to a view that is already laid out in this one.
                adContainer.addView(anyThinkNativeAdView);
                if (data.isNativeExpress()) {
                    data.renderAdContainer(anyThinkNativeAdView, null);
                }

                data.prepare(anyThinkNativeAdView, nativePrepareExInfo);
                return;
            }

            error = "unknown ad";
        } catch (Throwable e) {
            e.printStackTrace();
            error = e.getMessage();
        }

        reportError(defaultErrorCode, error);
    }

    /**
     * Nothing happens on load; display starts only when showAd is called.
     */
    @Override
    public void onLoaded() {

    }

    @Override
    public void onFail(int code, String error) {
        reportError(code, error);
    }

    /**
     * The listener is nulled before onAdError is called, so a second error, including one raised
     * from inside the callback, is not delivered to the same listener.
     */
    public final void reportError(int code, String error) {
        AdLog.error("adError-->code:" + code + ",error:" + error);
        clearContainer();
        if (this.adListener != null) {
            AdEventListener adEventListener = this.adListener;
            this.adListener = null;
            adEventListener.onAdError(code, error);
        }
    }

    public final void clearContainer() {
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
    }

    /**
     * Destroys the ad, removes the container's children and this view's inflated children, and
     * drops the listener, so nothing is delivered after detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.nativeAd != null) {
            this.nativeAd.destory();
            this.nativeAd = null;
        }

        this.clearContainer();
        this.removeAllViews();
        this.adListener = null;
    }

}
