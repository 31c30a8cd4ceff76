package com.welterio.intellect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.ui.ad.CountdownManager;
import app.user.UserInfo2;

import com.selrivia.black.occur.index.view.SplashActivity;
import com.welterio.eights.undirected.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** Test helper: starts the app as Android does, against the stand-in server, and waits on the main looper. */
public class AppRun {

    /** Runs the main looper until the condition gives a non-null, non-false value (10 s at most). */
    public static <T> T until(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, so that requests in flight come back. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Creates the activity that the app started last (waits for it). */
    public static Activity next() throws Exception {
        Intent intent = until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Creates the next started activity of this type, passing over others (the reward video MainActivity starts on entry). */
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
        });
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher activity against the stand-in server. Singletons and started activities that
     * a new process would not have are dropped first, so each test starts as a new user.
     */
    public static SplashActivity splash() {
        UserInfo2.instance = null;
        CountdownManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandInServer.ensureStarted();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Claims the first coin bubble on Home once its countdown is over; waits for the coins. */
    public static void claimBubble(Activity main) throws Exception {
        until(() -> CountdownManager.getInstance().timers[0] != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String before = UserInfo2.getInstance().coinMoney;
        main.findViewById(R.id.home_coin1).performClick();
        until(() -> !UserInfo2.getInstance().coinMoney.equals(before));
    }

    /** Starts the app and returns the screen the splash leads to (MainActivity or LoginActivity). */
    public static Activity start() throws Exception {
        splash();
        return next();
    }
}
