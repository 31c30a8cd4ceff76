package app.reward;

import android.text.TextUtils;

import app.ad.AdDataProvider;
import app.ad.AdEventListener;
import app.ad.AdPlatform;
import core.common.AppConfig;
import app.device.DeviceInfo;
import base.helper.RetrofitBuilder;
import app.net.api.AppApi;
import app.user.AdLogType;
import app.user.ReportCallback;
import app.user.UserInfo2;

import com.google.gson.Gson;
import com.welterio.intellect.utils.bean.Channel;
import com.selrivia.black.occur.user.bean.AdLogConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Process-wide singleton. Its fields are set from outside and read without locking.
 */
public class AdReporter {

    public static volatile AdReporter instance = null;
    public static AdReporter getInstance() {
        if (instance == null) {
            synchronized (AdReporter.class) {
                if (instance == null) {
                    instance = new AdReporter();
                }
            }
        }
        return instance;
    }

    public String uid;
    public AdEventListener adListener;
    public AdDataProvider dataProvider;


    public final void reportEvent(String id, int unit, AdPlatform networkFirmId, int event, int error, String msg) {

        // Reporting does nothing unless a data provider is set and a user id exists.
        if (dataProvider == null) {
            return;
        }

        // GroMore 为 9，其余为 8
        String network = AdPlatform.GroMore == networkFirmId ? "9" : "8";
        String adType = "4";
        String adEvent = String.valueOf(event);

        // adType and adEvent are never empty here, so only a missing user id stops the report.
        if (TextUtils.isEmpty(adType)
                || TextUtils.isEmpty(adEvent)
                || TextUtils.isEmpty(UserInfo2.getInstance().userId)
        ) {
            return;
        }

        // Every Throwable is caught, so a reporting error never escapes into the ad callbacks that
        // call this.
        try {

            AdLogConfig log = new AdLogConfig();
            log.setAd_code(id);
            log.setAd_position("-1");
            log.setAd_source(network);
            log.setAd_status(adEvent);
            log.setAd_type(adType);
            log.setError_code(String.valueOf(error));
            log.setEvent(msg);
            log.setPackage_name(DeviceInfo.getPackageName());
            log.setUserid(UserInfo2.getInstance().userId);
            log.setDevice_id(DeviceInfo.getDeviceId());
            log.setApp_version(String.valueOf(DeviceInfo.getAppVersionCode()));

            log.setGame_version("v3");
            if (!TextUtils.isEmpty(UserInfo2.getInstance().userId))
                log.setUserid(UserInfo2.getInstance().userId);
            Channel channel = DeviceInfo.getChannel();
            log.setSite_id(channel.getName());
            log.setSoft_id(channel.getId());
            Gson gson = new Gson();

            String adLogJson = gson.toJson(log, new AdLogType().getType());
            String result = null;
            try {
                // UTF-8 is always supported in Java, so result is non-null in practice.
                result = URLEncoder.encode(adLogJson, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The timestamp is in whole seconds. The request is queued asynchronously.
            RetrofitBuilder.forHost(AppConfig.getConfig().getHost()).create(AppApi.class)
                    .reportLogs(result, String.valueOf(System.currentTimeMillis() / 1000)).enqueue(new ReportCallback());
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }


    public String getUid() {
        // Lazily read from prefs. It stays null while "sdk_uid" is absent, and prefs are read
        // again on every call until a value is found.
        if (TextUtils.isEmpty(uid)) {
            uid = AdPrefs.getInstance().preferences.getString("sdk_uid", null);
        }
        return uid;
    }
}
