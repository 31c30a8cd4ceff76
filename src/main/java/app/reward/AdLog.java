/*
 * Logs under the tag AdLog; the public static debug flag gates only debug calls, while info and
 * error are always passed to Log.
 */
package app.reward;

import android.util.Log;

/**
 * 广告日志，debug 为 false 时不输出 debug 级别
 */
public class AdLog {
    public static final String TAG = "AdLog";
    public static boolean debug = true;

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
