// Stand-in for TopOn's com.anythink.nativead.api.ATNativePrepareExInfo (constructed only).
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
