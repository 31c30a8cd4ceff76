package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.ad.CountdownManager;
import app.user.UserInfo2;
import app.user.ui.AgeTipDialog;
import app.user.ui.ConfirmDialog;
import app.user.ui.QqContactDialog;
import core.common.AppConfig;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.user.view.LoginActivity;
import com.selrivia.black.occur.user.view.WithdrawActivity;
import com.welterio.eights.undirected.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shared.base.core.storage.ApiConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @After
    public void closeWechatLogin() {
        StandInServer.wechatLoginOpen = false;
    }

    @Test
    public void mineCopiesTheUserIdToTheClipboard() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.user_copy).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserInfo2.getInstance().userId, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(AppConfig.getConfig().getWithdraw_copy(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawIsRefusedWhenShortThenBindsWechatThenDebits() throws Exception {
        MainActivity main = mine();
        // earn through the app: a coin bubble on Home, claimed once its countdown is over
        AppRun.until(() -> CountdownManager.getInstance().timers[0] != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String before = UserInfo2.getInstance().coinMoney;
        main.findViewById(R.id.home_coin1).performClick();
        AppRun.until(() -> !UserInfo2.getInstance().coinMoney.equals(before));

        main.findViewById(R.id.withdraw_coin).performClick();
        WithdrawActivity withdraw = AppRun.next(WithdrawActivity.class);
        TextView money = withdraw.findViewById(R.id.tv_money);
        AppRun.until(() -> withdraw.withdrawalView.getChildCount() == 3);
        int balance = Integer.parseInt(money.getText().toString());
        assertTrue(balance >= 30 && balance < 100);

        // 1 元 = 100 coins: more than the balance, refused with the server's message
        withdraw.withdrawalView.getChildAt(1).performClick();
        withdrawThroughQq(withdraw);
        AppRun.until(() -> "余额不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, Integer.parseInt(money.getText().toString()));

        // 0.3 元: WeChat not bound yet, so the confirm dialog leads to binding
        withdraw.withdrawalView.getChildAt(0).performClick();
        withdrawThroughQq(withdraw);
        Dialog confirm = AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.btn_confirm).performClick();
        AppRun.until(() -> AppConfig.getConfig().getWx_tips2().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, Integer.parseInt(money.getText().toString()));

        // bound: the same withdrawal now debits 30 coins, on this screen and on Mine
        withdrawThroughQq(withdraw);
        AppRun.until(() -> money.getText().toString().equals("" + (balance - 30)));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) withdraw.findViewById(R.id.tv_notes)).getText().toString().contains("0.3"));
        assertEquals("" + (balance - 30), ((TextView) main.findViewById(R.id.coin_money)).getText().toString());
    }

    @Test
    public void wechatLoginOpensMainAndStoresTheAccountTheCodeBelongsTo() throws Exception {
        StandInServer.wechatLoginOpen = true;
        login();
        String owner = UserInfo2.getInstance().userId;
        // a new install (no stored token) is a new user; the same WeChat code switches it to the owner
        ApiConfig.getInstance().editor.remove("login_token").remove("user_id").commit();
        String fresh = login();
        assertNotEquals(fresh, owner);
        UserInfo2 user = UserInfo2.getInstance();
        assertEquals(owner, user.userId);
        assertEquals(owner, ApiConfig.getInstance().prefs.getString("user_id", ""));
        assertEquals(user.loginToken, ApiConfig.getInstance().prefs.getString("login_token", ""));
    }

    /** Starts the app as the user the stored token names, logs in with WeChat; returns the user id before login. */
    private static String login() throws Exception {
        Activity activity = AppRun.start();
        assertEquals(LoginActivity.class, activity.getClass());
        String before = UserInfo2.getInstance().userId;
        activity.findViewById(R.id.tv_age_tip).performClick();
        Dialog age = ShadowDialog.getLatestDialog();
        assertTrue(age instanceof AgeTipDialog && age.isShowing());
        age.findViewById(R.id.dialog_close).performClick();
        activity.findViewById(R.id.btn_wx_login).performClick();
        AppRun.next(MainActivity.class);
        assertTrue(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the reward video on entry
        return before;
    }

    private static MainActivity mine() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        main.findViewById(R.id.navigation_mine).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        return main;
    }

    private static void withdrawThroughQq(WithdrawActivity withdraw) {
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq instanceof QqContactDialog && qq.isShowing());
        qq.findViewById(R.id.close_iv).performClick();
    }
}
