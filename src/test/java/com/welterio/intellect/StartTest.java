package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import app.user.UserInfo2;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.index.view.SplashActivity;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.base.core.storage.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsItsViewsAndLeadsToMainWithTheServersUser() throws Exception {
        standin.StandInServer.ensureStarted();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
}
