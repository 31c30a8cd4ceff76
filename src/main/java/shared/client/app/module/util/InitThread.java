package shared.client.app.module.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.device.DeviceInfo;
import app.net.api.AppApi;
import base.helper.RetrofitBuilder;

import com.google.gson.Gson;
import com.selrivia.black.occur.user.bean.AppInfo;
import com.welterio.intellect.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the installed packages (user/report_package) off the main thread. A failed report is
 * dropped.
 */
public class InitThread extends Thread {

    @Override
    public void run() {
        PackageManager pm = App.instance.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppInfo app = new AppInfo();
            app.setPackage_name(info.packageName);
            app.setPackage_show_name(String.valueOf(info.applicationInfo.loadLabel(pm)));
            apps.add(app);
        }
        try {
            RetrofitBuilder.getInstance().create(AppApi.class)
                    .reportPackages(String.valueOf(DeviceInfo.getAppVersionCode()), new Gson().toJson(apps)).blockingFirst();
        } catch (Throwable e) {
            // the report is best effort
        }
    }
}
