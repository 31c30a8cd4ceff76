/*
 * Holds one SharedPreferences file and one shared editor. init replaces the instance each time it
 * runs, and getInstance returns null until init has run. Callers write through editor and then
 * call commit.
 */
package shared.base.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储
 */
public class ApiConfig {

    public static ApiConfig instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static void init(Context context, String name, int mode) {
        instance = new ApiConfig();
        instance.prefs = context.getSharedPreferences(name, mode);
        instance.editor = instance.prefs.edit();
    }

    public static ApiConfig getInstance() {
        return instance;
    }
}
