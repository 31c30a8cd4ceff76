// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAutoAd: a load answers on the main looper (no fill when ATSDK's filters drop the served network); a shown ad reports play start, reward and close, in that order, and is used up.
package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    public static Set<String> ready = new HashSet<>(), loading = new HashSet<>();
    public static Map<String, HashMap<String, Object>> localExtras = new HashMap<>();

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(ready.contains(placementId), loading.contains(placementId));
    }

    public static void setLocalExtra(String placementId, HashMap<String, Object> extra) {
        localExtras.put(placementId, extra);
    }

    public static void init(Activity activity, String[] placementIds, final ATRewardVideoAutoLoadListener listener) {
        for (final String id : placementIds) {
            final boolean fail = ATSDK.filtered(id);
            loading.add(id);
            ATSDK.post(new Runnable() {
                @Override
                public void run() {
                    loading.remove(id);
                    if (fail) {
                        listener.onRewardVideoAutoLoadFail(id, ATSDK.noFill());
                    } else {
                        ready.add(id);
                        listener.onRewardVideoAutoLoaded(id);
                    }
                }
            });
        }
    }

    /**
     * Unlike the TopOn auto-load ad, which requests the next ad by itself after a show, this never
     * reloads; the placement stays unready until init runs again.
     */
    public static void show(Activity activity, String placementId, final ATRewardVideoAutoEventListener listener) {
        ready.remove(placementId);
        final ATAdInfo info = new ATAdInfo(localExtras.get(placementId));
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                // TopOn also reports onRewardedVideoAdPlayEnd when the video finishes; this never
                // calls it.
                listener.onRewardedVideoAdPlayStart(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
