// Stand-in for Tencent's com.tencent.mmkv.MMKV (its native library cannot load on a desktop JVM): initialize only returns the root directory.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
