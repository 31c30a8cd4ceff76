package com.welterio.intellect;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the stand-in server and the app from its launcher activity under Robolectric,
 * follows the activities it starts by itself and prints what each screen shows.
 *   mvn -q test -Dtest=LaunchApp [-Dclicks=withdraw_coin,...]
 * Surefire's default run excludes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity activity = AppRun.splash();
        AppRun.settle(1000);
        show(activity);
        activity = AppRun.next();
        AppRun.settle(2000);
        show(activity);
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isBlank()) continue;
            View target = activity.findViewById(activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName()));
            if (target == null) {
                System.out.println("No view with id " + name);
                continue;
            }
            System.out.println("Click " + name);
            target.performClick();
            AppRun.settle(1500);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dump(dialog.getWindow().getDecorView(), "");
            else show(activity);
        }
    }

    private static void show(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // generated id
            }
        }
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
