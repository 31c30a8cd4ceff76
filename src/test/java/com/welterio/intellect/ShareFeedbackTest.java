/*
 * Tests the Mine page's screens against the in-process StandInServer: settings, feedback with a
 * reason chosen from a picker, and binding another user's share code. openFromMine reaches a
 * screen through the bottom navigation, and startAs restarts the app as another user by writing
 * the stored login token before the splash runs. The server's feedback list and its static
 * shareOpen switch are shared by all tests, so the switch is put back in a finally block. Several
 * checks wait for a toast count to rise instead of matching a text, because only the fact of a
 * refusal is asserted.
 */
package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.user.UserInfo2;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.index.widget.ItemSetting;
import com.selrivia.black.occur.user.view.FeedbackEditActivity;
import com.selrivia.black.occur.user.view.FeedbackSelectActivity;
import com.selrivia.black.occur.user.view.SettingActivity;
import com.welterio.eights.undirected.R;
import com.welterio.intellect.share.ui.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import shared.base.core.storage.ApiConfig;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShareFeedbackTest {

    /** Clicks a view of the Mine page (reached through the bottom navigation) and creates the screen it opens. */
    private static <T extends Activity> T openFromMine(Activity main, int item, Class<T> type) throws Exception {
        // The items live on the Mine page, so that tab is opened before the item is clicked.
        main.findViewById(R.id.navigation_mine).performClick();
        main.findViewById(item).performClick();
        return AppRun.next(type);
    }

    /** Starts the app as the user whose token is stored ("" = a fresh install, a new user) and returns MainActivity. */
    private static Activity startAs(String token) throws Exception {
        // commit writes at once, so the splash that follows reads this token.
        ApiConfig.getInstance().editor.putString("login_token", token).commit();
        AppRun.splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash ad of a later start
        return AppRun.next(MainActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void settingsShowTheVersionAndBackCloses() throws Exception {
        // The version shown comes from the app itself, which is why it reads "1.0.0".
        SettingActivity setting = openFromMine(AppRun.start(), R.id.item_setting, SettingActivity.class);
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.item_version).findViewById(R.id.view_subtitle)).getText().toString());
        // Builds an ItemSetting directly with a 20sp title size so the conversion from the
        // attribute can be checked.
        ItemSetting sized = new ItemSetting(setting, Robolectric.buildAttributeSet().addAttribute(R.attr.item_title_size, "20sp").build());
        // A size converted twice would read 80 px and fail this check.
        assertEquals(40f, ((TextView) sized.findViewById(R.id.view_title)).getTextSize(), 0.5f); // 20sp at density 2, once
        setting.findViewById(R.id.view_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndSentWithTheChosenReason() throws Exception {
        Activity main = AppRun.start();
        String userId = UserInfo2.getInstance().userId;
        FeedbackEditActivity edit = openFromMine(main, R.id.item_feedback, FeedbackEditActivity.class);
        StandInServer server = StandInServer.ensureStarted();
        // The count before submitting, to show a refused submission stores nothing.
        int stored = server.feedback.size();

        // Empty content: the server refuses, its message is shown, the screen stays.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.btn_submit).performClick();
        AppRun.until(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(edit.isFinishing());
        assertEquals(stored, server.feedback.size());

        // The reason is chosen from the bundled list and comes back as the "reason" extra.
        edit.findViewById(R.id.tv_reason).performClick();
        // Tapping the reason opens the picker for a result; the request is fetched from
        // Robolectric's record of it.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The picker is built from the same intent, and setup takes it through create, start and
        // resume.
        FeedbackSelectActivity select = Robolectric.buildActivity(FeedbackSelectActivity.class, request.intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView creates no child views and getChildAt(1)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getAdapter().getItemCount());
        // The second item is "withdrawal problem".
        list.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        // Passes the picker's result intent back to the edit screen, as the system would when the
        // picker finishes.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("提现问题", text(edit, R.id.tv_reason));

        ((EditText) edit.findViewById(R.id.et_content)).setText("  题目答案不对  ");
        edit.findViewById(R.id.btn_submit).performClick();
        AppRun.until(edit::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Each stored entry holds user id, content and reason, in that order.
        String[] last = server.feedback.get(server.feedback.size() - 1);
        assertEquals(stored + 1, server.feedback.size());
        assertEquals(userId + "|题目答案不对|提现问题", String.join("|", last));
    }

    @Test
    public void shareItemsFollowTheServersSwitchAndBindingAnotherUsersCodePays() throws Exception {
        // The server's share switch, sent with every question, shows or hides the three share items.
        int[] items = {R.id.btn_share, R.id.item_bind_share, R.id.item_share};
        Activity mainA = AppRun.start();
        LinearLayout answers = mainA.findViewById(R.id.home_answers);
        AppRun.until(() -> answers.getChildCount() > 0);
        for (int id : items) assertEquals(View.VISIBLE, mainA.findViewById(id).getVisibility());
        // The flag is static on the server, so it is restored in finally to keep later tests from
        // seeing hidden share items.
        StandInServer.shareOpen = false;
        try {
            // Answering makes the app fetch the next question, which carries the switch.
            answers.getChildAt(0).performClick();
            AppRun.until(() -> mainA.findViewById(R.id.item_share).getVisibility() == View.GONE);
            for (int id : items) assertEquals(View.GONE, mainA.findViewById(id).getVisibility());
        } finally {
            StandInServer.shareOpen = true;
        }
        String idA = UserInfo2.getInstance().userId, tokenA = UserInfo2.getInstance().loginToken;

        // An empty token starts a new user B; UserInfo2 now holds B.
        Activity mainB = startAs("");
        String idB = UserInfo2.getInstance().userId;
        String red = text(mainB, R.id.red_money);
        mainB.findViewById(R.id.navigation_mine).performClick();
        mainB.findViewById(R.id.item_bind_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // One's own code is refused: the server's message is shown, the dialog stays, nothing is paid.
        int toasts = ShadowToast.shownToastCount();
        ((EditText) dialog.findViewById(R.id.et_share_code)).setText(idB);
        dialog.findViewById(R.id.btn_bind).performClick();
        AppRun.until(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(dialog.isShowing());
        assertEquals(red, text(mainB, R.id.red_money));

        // Another user's code binds, and the Mine page shows the red money the server paid for it.
        ((EditText) dialog.findViewById(R.id.et_share_code)).setText(" " + idA + " ");
        dialog.findViewById(R.id.btn_bind).performClick();
        AppRun.until(() -> !dialog.isShowing());
        // BigDecimal.equals compares scale too, so red "1.20" must become exactly "1.50", not
        // "1.5".
        assertEquals(new BigDecimal(red).add(new BigDecimal("0.30")), new BigDecimal(text(mainB, R.id.red_money)));

        // Back as the first user: the invite screen shows its share code and lists the user who bound it.
        InviteActivity invite = openFromMine(startAs(tokenA), R.id.btn_share, InviteActivity.class);
        // The list of users who bound the code is filled in later, so the test waits for B's id.
        AppRun.until(() -> text(invite, R.id.tv_notes).contains(idB));
        // A's share code is A's user id.
        assertEquals(idA, text(invite, R.id.tv_share_code));
        assertFalse(text(invite, R.id.tv_copywriting).isEmpty());
    }
}
