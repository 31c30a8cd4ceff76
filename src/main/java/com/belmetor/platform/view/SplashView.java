/*
 * loadAd is the only entry point; the listener may be null, in which case the view still appears
 * and disappears without reporting anything.
 */
package com.belmetor.platform.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.AdEventListener;
import app.ad.AdPlatform;
import lib.ads.api.RewardResult;

/**
 * 开屏广告位。没有接开屏 SDK：广告是一个普通 View，显示 3 秒后关闭，
 * 然后回调 onAdClose；没有 id 时回调 onAdError。
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String id, AdPlatform platform, final AdEventListener listener) {
        if (TextUtils.isEmpty(id)) {
            // The error code is 0 and the slot stays empty.
            if (listener != null) listener.onAdError(0, "id avail");
            return;
        }
        final View ad = new View(getContext());
        ad.setBackgroundColor(0xFFFFC107);
        addView(ad);
        // The main-thread handler keeps the removal on the UI thread; the fresh RewardResult
        // carries its class defaults, so onReward runs only if those defaults mark success.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(ad);
                if (listener != null) listener.onAdClose(new RewardResult());
            }
        }, 3000);
    }
}
