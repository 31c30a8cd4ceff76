// Stand-in for TopOn's com.anythink.core.api.ATSDK: every ad the stand-ins serve comes from network firm networkFirmId; the firm-id lists and the ATAdFilter set here turn a load of such an ad into a no-fill.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATSDK {
    public static int networkFirmId = 15;
    public static Map<String, List<String>> firmIdLists = new HashMap<>();
    public static String[] filterPlacementIds;
    public static IATAdFilter adFilter;

    public static void setNetworkLogDebug(boolean debug) {}

    public static void setAdLogoVisible(boolean visible) {}

    public static void init(Context context, String appId, String appKey) {}

    public static void setChannel(String channel) {}

    public static void setFilterNetworkFirmIdList(String placementId, List<String> firmIds) {
        firmIdLists.put(placementId, firmIds);
    }

    public static void setATAdFilter(String[] placementIds, IATAdFilter filter) {
        filterPlacementIds = placementIds;
        adFilter = filter;
    }

    /** Whether the ad a stand-in would serve for this placement is filtered out. */
    public static boolean filtered(String placementId) {
        List<String> firmIds = firmIdLists.get(placementId);
        if (firmIds != null && firmIds.contains(String.valueOf(networkFirmId))) return true;
        return adFilter != null && (filterPlacementIds == null || Arrays.asList(filterPlacementIds).contains(placementId))
                && adFilter.isAdFilter(new ATAdInfo(null), null);
    }

    public static AdError noFill() {
        return new AdError("4001", "no fill");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
