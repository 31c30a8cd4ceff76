/*
 * Covers the app's start: the splash leading to the main screen with a user from the server, a
 * failed config load retried from a dialog, and a WeChat login that switches a new install to the
 * account already bound to the same code. StandInServer's static switches (configFailures,
 * wechatLoginOpen) shape each start and are reset where a test turns them on. The login helper
 * walks the login screen's age-tip dialog and WeChat button and returns the main screen it opens.
 */
package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.reward.AdPrefs;
import app.user.UserInfo2;
import app.user.ui.AgeTipDialog;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.index.view.SplashActivity;
import com.selrivia.black.occur.user.view.LoginActivity;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shared.base.core.storage.ApiConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsItsViewsAndLeadsToMainWithTheServersUser() throws Exception {
        SplashActivity splash = AppRun.splash();
        assertTrue(splash.findViewById(R.id.logo_img) instanceof ImageView);
        // The privacy flag is stored as accepted once the splash has run.
        assertTrue(ApiConfig.getInstance().prefs.getBoolean("privacy", false));

        // next returns the activity the splash started.
        Activity next = AppRun.next();
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
        String userId = UserInfo2.getInstance().userId;
        assertFalse(userId.isEmpty());
        // The server's user id is stored in the app's prefs and handed to the ad prefs as sdk_uid.
        assertEquals(userId, ApiConfig.getInstance().prefs.getString("user_id", ""));
        assertFalse(ApiConfig.getInstance().prefs.getString("login_token", "").isEmpty());
        assertEquals(userId, AdPrefs.getInstance().preferences.getString("sdk_uid", null));
    }

    @Test
    public void failedConfigShowsTheDialogAndRetryRunsItAgain() throws Exception {
        // Makes the first config request fail so the failure dialog appears.
        StandInServer.configFailures = 1;
        AppRun.splash();
        // until waits until a dialog exists; the failure dialog is an AlertDialog.
        AlertDialog dialog = AppRun.until(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // The positive button runs the config request again, which now succeeds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // MainActivity is reached only once the config has loaded
        assertEquals(MainActivity.class, AppRun.next().getClass());
    }

    @Test
    public void wechatLoginSwitchesToTheAccountTheCodeBelongsToWithItsCoins() throws Exception {
        // With WeChat login turned on, a start opens the login screen, which login() expects.
        StandInServer.wechatLoginOpen = true;
        try {
            // the code's owner binds WeChat by logging in, then earns a bubble's coins
            MainActivity main = login(AppRun.start());
            String owner = UserInfo2.getInstance().userId;
            // Earning coins gives the owner a balance to look for after the switch.
            AppRun.claimBubble(main);
            String coins = UserInfo2.getInstance().coinMoney;

            // a new install (no stored token) is a new user; the same WeChat code switches it to the owner
            ApiConfig.getInstance().editor.remove("login_token").remove("user_id").commit();
            // this second start first shows the splash ad of the code the first start stored, for 3 s
            SplashActivity splash = AppRun.splash();
            // The splash ad is the container's first child.
            View ad = ((ViewGroup) splash.findViewById(R.id.container)).getChildAt(0);
            assertTrue(ad.isShown());
            AppRun.settle(500);
            // peek leaves the queue untouched; null means the splash is still holding at 500 ms.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After the ad's 3 s it has been removed from the container.
            assertNull(ad.getParent());
            // With no stored token the start opens login again, and the same code logs in as the
            // owner.
            main = login(AppRun.next());
            assertEquals(owner, UserInfo2.getInstance().userId);
            assertEquals(owner, ApiConfig.getInstance().prefs.getString("user_id", ""));
            assertEquals(owner, AdPrefs.getInstance().preferences.getString("sdk_uid", null));
            // The coin balance shown is the owner's, read before the switch.
            assertEquals(coins, ((TextView) main.findViewById(R.id.coin_money)).getText().toString());
        } finally {
            // Restored so later starts skip the login screen.
            StandInServer.wechatLoginOpen = false;
        }
    }

    /** On the login screen that a start opened, shows the age tips and logs in with WeChat. */
    private static MainActivity login(Activity activity) throws Exception {
        assertEquals(LoginActivity.class, activity.getClass());
        activity.findViewById(R.id.tv_age_tip).performClick();
        Dialog age = ShadowDialog.getLatestDialog();
        // The age tips open as an AgeTipDialog that must be showing before it is closed.
        assertTrue(age instanceof AgeTipDialog && age.isShowing());
        age.findViewById(R.id.dialog_close).performClick();
        activity.findViewById(R.id.btn_wx_login).performClick();
        MainActivity main = AppRun.next(MainActivity.class);
        // A successful login finishes the login screen.
        assertTrue(activity.isFinishing());
        return main;
    }
}
