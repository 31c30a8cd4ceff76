// Stand-in for TopOn's com.anythink.core.api.ATAdInfo: an ad from ATSDK.networkFirmId at a fixed eCPM, with a new show id.
package com.anythink.core.api;

import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    public int networkFirmId = ATSDK.networkFirmId;
    public String showId = UUID.randomUUID().toString();
    public Map<String, Object> localExtra;

    public ATAdInfo(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public int getNetworkFirmId() { return networkFirmId; }

    public double getEcpm() { return 10.0; }

    public String getEcpmPrecision() { return "exact"; }

    public Map<String, Object> getLocalExtra() { return localExtra; }

    public String getShowId() { return showId; }
}
