/*
 * Lazy singleton holding the ad SDK's preferences and editor; both fields stay null until
 * something assigns them, and getInstance goes through the synchronized createInstance.
 */
package app.reward;

import android.content.SharedPreferences;

/**
 * 广告 SDK 的 prefs（包名 + ".sdk"），由 AdManager.init 打开
 */
public class AdPrefs {
    public static AdPrefs instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * 已有实例时直接返回，不会替换
     */
    public static synchronized AdPrefs createInstance() {
        if (instance == null) {
            instance = new AdPrefs();
        }
        return instance;
    }

    public static AdPrefs getInstance() {
        return createInstance();
    }
}
