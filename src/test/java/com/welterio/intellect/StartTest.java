package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.user.UserInfo2;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.index.view.SplashActivity;
import com.selrivia.black.occur.user.view.LoginActivity;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shared.base.core.storage.ApiConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsItsViewsAndLeadsToMainWithTheServersUser() throws Exception {
        SplashActivity splash = AppRun.splash();
        assertTrue(splash.findViewById(R.id.logo_img) instanceof ImageView);
        assertTrue(ApiConfig.getInstance().prefs.getBoolean("privacy", false));

        Activity next = AppRun.next();
        assertEquals(MainActivity.class, next.getClass());
        assertTrue(splash.isFinishing());
        String userId = UserInfo2.getInstance().userId;
        assertFalse(userId.isEmpty());
        assertEquals(userId, ApiConfig.getInstance().prefs.getString("user_id", ""));
        assertFalse(ApiConfig.getInstance().prefs.getString("login_token", "").isEmpty());
    }

    @Test
    public void failedConfigShowsTheDialogAndRetryRunsItAgain() throws Exception {
        StandInServer.configFailures = 1;
        AppRun.splash();
        AlertDialog dialog = AppRun.until(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // MainActivity is reached only once the config has loaded
        assertEquals(MainActivity.class, AppRun.next().getClass());
    }

    @Test
    public void openWechatLoginLeadsANonGuestToTheLoginScreen() throws Exception {
        StandInServer.wechatLoginOpen = true;
        try {
            assertEquals(LoginActivity.class, AppRun.start().getClass());
        } finally {
            StandInServer.wechatLoginOpen = false;
        }
    }
}
