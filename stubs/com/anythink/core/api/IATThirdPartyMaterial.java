// Stand-in for TopOn's com.anythink.core.api.IATThirdPartyMaterial (a parameter type only).
package com.anythink.core.api;

public interface IATThirdPartyMaterial {
}
