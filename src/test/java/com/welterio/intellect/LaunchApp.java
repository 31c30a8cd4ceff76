package com.welterio.intellect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the stand-in server and the app from its launcher activity under Robolectric,
 * follows the activities it starts by itself and prints what each screen shows; -Dclicks clicks
 * views by id, one after another, and follows what they open.
 *   mvn -q test -Dtest=LaunchApp [-Dclicks=navigation_mine,withdraw_coin]
 * Surefire's default run excludes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity activity = AppRun.splash();
        show(activity);
        activity = follow(activity);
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
            activity = follow(activity);
        }
    }

    /** Creates and shows each activity the app has started; the last one still open is returned. */
    private static Activity follow(Activity current) throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            AppRun.settle(2000);
            show(next);
            if (!next.isFinishing()) current = next;
        }
        return current;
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
