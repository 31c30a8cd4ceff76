package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import app.user.UserInfo2;
import app.user.ui.ConfirmDialog;
import app.user.ui.QqContactDialog;
import core.common.AppConfig;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.user.view.WithdrawActivity;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MineTest {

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
        AppRun.claimBubble(main); // earn through the app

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

    private static MainActivity mine() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        main.findViewById(R.id.navigation_mine).performClick();
        return main;
    }

    private static void withdrawThroughQq(WithdrawActivity withdraw) {
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        Dialog qq = ShadowDialog.getLatestDialog();
        assertTrue(qq instanceof QqContactDialog && qq.isShowing());
        qq.findViewById(R.id.close_iv).performClick();
    }
}
