// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitialAutoAd: loading is not modelled; a shown interstitial is a dark grey placeholder reading "关闭" over the activity, unless ATSDK's filters drop the served network, and a tap closes it. Listeners are not modelled (the app passes null).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;

public class ATInterstitialAutoAd {
    public static void init(Context context, String[] placementIds, Object listener) {}

    public static void show(Activity activity, String placementId, Object listener) {
        if (ATSDK.filtered(placementId)) return;
        TextView ad = new TextView(activity);
        ad.setBackgroundColor(0xFF424242);
        ad.setTextColor(Color.WHITE);
        ad.setText("关闭");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
        });
        activity.addContentView(ad, new ViewGroup.LayoutParams(-1, -1));
    }
}
