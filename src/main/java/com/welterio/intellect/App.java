/*
 * Application that runs its setup only in the main process, detected by matching the package name
 * against the current process name. There it initializes AppConfig, publishes itself as instance
 * and opens config storage; onTerminate releases AdState and observers.
 */
package com.welterio.intellect;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import shared.base.core.storage.ApiConfig;
import core.common.AppConfig;
import app.ui.Notifier;
import shared.client.app.module.util.AdState;
import app.device.DeviceInfo;

import java.util.List;

public class App extends Application {

    public static App instance;
    /**
     * Never assigned in this class; update and clearObservers skip it while null.
     */
    public Notifier observer;

     /**
     * 通过遍历ActivityManager中运行进程获取当前进程名称
     */
    private static String getCurrentProcessName(Context context) {
        // Returned empty when the process list is null or no entry matches this pid, which
        // onCreate treats as not the main process.
        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (null == processInfoList) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }
        return processName;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        boolean isMainProcess = false;
        // Any exception here leaves isMainProcess false, so all setup below is skipped.
        try {
            String packageName = getPackageName();
            String processName = getCurrentProcessName(getApplicationContext());
            isMainProcess = packageName.equals(processName);
        } catch (Exception ignored) {
        }
        if (!isMainProcess) {
            return;
        }

        // 初始化AppConfig
        AppConfig.init();
        // Other processes return before this line, and getContext depends on instance, which only
        // the main process sets.
        instance = this;
        // 初始化存储
        ApiConfig.init(this.getApplicationContext(), DeviceInfo.getPrefix() + ".config", Context.MODE_MULTI_PROCESS);
    }

    public void clearObservers() {
        if (null != this.observer) {
            this.observer.deleteObservers();
        }
    }

    /**
     * Goes through the static instance rather than this object.
     */
    public Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onTerminate() {
        AdState.release();
        clearObservers();
        super.onTerminate();
    }

    public void update(Object data) {
        if (null != observer) {
            observer.update(data);
        }
    }
}
