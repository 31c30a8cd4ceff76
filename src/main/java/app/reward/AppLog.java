/*
 * Writes debug-level messages to logcat under the tag AppLog.
 */
package app.reward;

import android.util.Log;

public class AppLog {
    public static void log(String msg) {
        Log.d("AppLog", msg);
    }
}
