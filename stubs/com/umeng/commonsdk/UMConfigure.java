// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure: init does nothing; getOaid answers on the main looper with an id derived from the package name.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}

    public static void getOaid(Context context, final OnGetOaidListener listener) {
        final String oaid = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid(oaid);
            }
        });
    }
}
