/*
 * Process-wide singleton that asks TopOn for one native ad per call and passes the result to an
 * AdLoadCallback2: a success goes to showAd, and a failure goes to onFail with its code mapped by
 * AdSdkBridge.
 */
package app.reward;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;

import lib.support.base.loader.engine.probe.AdSdkBridge;

/**
 * TopOn 信息流加载，成功后把 NativeAd 交给 callback.showAd
 */
public class TopOnExpressLoader {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile TopOnExpressLoader instance = null;

    public static TopOnExpressLoader getInstance() {
        if (instance == null) {
            synchronized (TopOnExpressLoader.class) {
                if (instance == null) {
                    instance = new TopOnExpressLoader();
                }
            }
        }
        return instance;
    }

    public void load(Context context, String id, final AdLoadCallback2 callback) {
        // A one-element array lets the listener, which is created before the ATNative exists, read
        // the ad back from it.
        final ATNative[] atNative = new ATNative[1];
        atNative[0] = new ATNative(context, id, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                callback.showAd(atNative[0].getNativeAd());
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                callback.onFail(AdSdkBridge.convertErrorCode(adError.getCode()), adError.getFullErrorInfo());
            }
        });
        atNative[0].makeAdRequest();
    }
}
