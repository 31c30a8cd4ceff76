/*
 * Screen helpers: dp-to-pixel conversion, the status bar's height, and a transparent status bar so
 * content can be drawn under it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DensityUtil {

    public static int dp2px(float dp) {
        // Uses the system display density and rounds half up; for example, 4dp at density 2.75
        // gives 11.0 + 0.5 = 11.5, which is cast to 11.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimen resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Draws content under a transparent status bar; dark icons when lightBar is true.
     */
    public static void setStatusBar(boolean lightBar, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (lightBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }
}
