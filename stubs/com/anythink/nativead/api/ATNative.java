// Stand-in for TopOn's com.anythink.nativead.api.ATNative: a request answers on the main looper with a NativeAd, or with a no-fill when ATSDK's filters drop the served network.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;

public class ATNative {
    public Context context;
    public String placementId;
    public ATNativeNetworkListener listener;
    public NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        final boolean fail = ATSDK.filtered(placementId);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (!fail) nativeAd = new NativeAd(context, placementId);
                if (listener == null) return;
                if (fail) listener.onNativeAdLoadFail(ATSDK.noFill());
                else listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
