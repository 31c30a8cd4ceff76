/*
 * Holds two static configs. stringJson is read by init from the bundled /config.json with Gson and
 * returned by getConfig. config is set by ConfigSubscriber from the server. init must run before
 * any getConfig caller. The other methods are standalone helpers: number parsing with defaults,
 * clipboard copy, opening a chat through a view intent, and checking whether a package is
 * installed.
 */
package core.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.selrivia.black.occur.user.bean.AppConfigBean;
import com.selrivia.black.occur.user.bean.StringJson;
import com.welterio.intellect.App;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 应用配置：内置设置(config.json)与服务端下发的配置
 */
public class AppConfig {

    public static AppConfigBean config;

    public static StringJson stringJson;

    public static void init() {
        // getResourceAsStream returns null when the file is absent. The reader then fails, and the
        // catch turns that, like any parse error, into IllegalStateException.
        try (InputStreamReader reader = new InputStreamReader(
                AppConfig.class.getResourceAsStream("/config.json"), StandardCharsets.UTF_8)) {
            stringJson = new Gson().fromJson(reader, StringJson.class);
        } catch (Exception e) {
            throw new IllegalStateException("config.json", e);
        }
    }

    public static StringJson getConfig() {
        return stringJson;
    }

    /**
     * Any failure, null included, returns the default; "1.5" gives 1.5 and "abc" gives
     * defaultValue.
     */
    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Same pattern for int: "12" gives 12, while "1.5" or a value past the int range gives
     * defaultValue.
     */
    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns false only when there is no clipboard service; otherwise it replaces the primary
     * clip under a fixed label.
     */
    public static boolean copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static void openQq(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing handler app is caught and printed, so the failure does not reach the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the App singleton's package manager, so App.instance must already be set.
     */
    public static boolean isInstalled(String packageName) {
        try {
            App.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
