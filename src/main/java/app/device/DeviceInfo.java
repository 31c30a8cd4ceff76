/*
 * Static helpers that read install and device data: manifest meta-data, the channel pair built
 * from it, the package name and version code, and a device id that falls back to an oaid cached in
 * a static field after it is first read from shared prefs.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.welterio.intellect.App;
import com.welterio.intellect.utils.bean.Channel;

import shared.base.core.storage.ApiConfig;

/**
 * 设备与安装包信息
 */
public class DeviceInfo {

    public static String oaid;

    public static String getMetaValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key yields null, and non-string values such as numbers
            // come back in their string form.
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Channel getChannel() {
        Context context = App.instance.getContext();
        return new Channel(getMetaValue(context, "channel"), getMetaValue(context, "channel_id"));
    }

    public static String getPackageName() {
        return App.instance.getPackageName();
    }

    public static String getPrefix() {
        return getPackageName();
    }

    public static String getDeviceId() {
        String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID falls back to the oaid, which may itself be empty.
        return TextUtils.isEmpty(id) ? getOaid() : id;
    }

    public static int getAppVersionCode() {
        try {
            return App.instance.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for a version code that could not be read.
            return 0;
        }
    }

    public static String getOaid() {
        // The prefs are read again on each call while the cached value is empty; the prefs default
        // is an empty string.
        if (TextUtils.isEmpty(oaid)) {
            oaid = ApiConfig.getInstance().prefs.getString("oid", "");
        }
        return oaid;
    }
}
