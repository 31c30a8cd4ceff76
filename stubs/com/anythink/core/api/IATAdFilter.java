// Stand-in for TopOn's com.anythink.core.api.IATAdFilter.
package com.anythink.core.api;

public interface IATAdFilter {
    boolean isAdFilter(ATAdInfo adInfo, IATThirdPartyMaterial material);
}
