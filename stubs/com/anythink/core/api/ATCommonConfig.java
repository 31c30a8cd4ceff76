// Stand-in for TopOn's com.anythink.core.api.ATCommonConfig (the one flag the app sets).
package com.anythink.core.api;

public class ATCommonConfig {
    public static boolean isShowInitErrorTips;
}
