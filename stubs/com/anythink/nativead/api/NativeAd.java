// Stand-in for TopOn's com.anythink.nativead.api.NativeAd: an express ad rendered as a light blue View 300 px high; impressions and clicks are not reported.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    public Context context;
    public String placementId;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void manualImpressionTrack() {}

    public void setNativeEventListener(ATNativeEventExListener listener) {}

    public boolean isNativeExpress() { return true; }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        View ad = new View(context);
        ad.setBackgroundColor(0xFF90CAF9);
        view.addView(ad, new ViewGroup.LayoutParams(-1, 300));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {}

    public void destory() {}
}
