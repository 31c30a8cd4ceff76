// Stand-in for TopOn's com.anythink.nativead.api.NativeAd: an express ad rendered as a plain View; prepare reports the impression and a tap on the ad view reports a click.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    public Context context;
    public String placementId;
    public ATNativeEventExListener listener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void manualImpressionTrack() {}

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() { return true; }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.addView(new View(context));
    }

    public void prepare(final ATNativeAdView view, ATNativePrepareExInfo info) {
        final ATAdInfo adInfo = new ATAdInfo(null);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, adInfo);
        });
        if (listener != null) listener.onAdImpressed(view, adInfo);
    }

    public void destory() {
        listener = null;
    }
}
