/*
 * Shows a toast through the application context with the given duration.
 */
package app.ui.ad;

import android.widget.Toast;

import com.welterio.intellect.App;

public class ToastUtil {
    public static void show(String msg, int duration) {
        Toast.makeText(App.instance, msg, duration).show();
    }
}
