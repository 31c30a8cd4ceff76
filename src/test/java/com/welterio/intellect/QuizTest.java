/*
 * Drives the main screen on Robolectric: bottom navigation, answering questions, the reward dialog
 * with its video, and the timed coin bubbles. Each test starts the app through AppRun.start, then
 * finds the Home fragment with home(), the correct answer index with right() and its view with
 * answer(). Time is moved forward only by idling the main looper or calling AppRun.settle, so
 * delays, countdowns and server replies take effect only at those points. The tests share the
 * UserInfo2 and CountdownManager singletons, and read the user's state from them as well as from
 * the views.
 */
package com.welterio.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ad.CountdownManager;
import app.user.UserInfo2;
import core.app.quiz.main.ui.dialog.ReceiveDialog;

import com.belmetor.platform.view.RewardAdActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.index.widget.EnablePager;
import com.welterio.eights.undirected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shared.client.app.module.home.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void bottomNavigationSwitchesPagesAndANewerVersionIsAnnounced() throws Exception {
        // AppRun.start hands back a plain Activity; the cast holds because the start lands on
        // MainActivity.
        MainActivity main = (MainActivity) AppRun.start();
        EnablePager pager = main.findViewById(R.id.view_pager);
        // Page 0 of the pager is Home and page 1 is Mine; the navigation clicks below switch
        // between them.
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.navigation_mine).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.navigation_mine, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        main.findViewById(R.id.navigation_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The new-version toast ("new version found 1.1.0") shows up only after the app has
        // started, so the test waits for it instead of asserting it at once.
        AppRun.until(() -> ShadowToast.showedToast("发现新版本 1.1.0"));
    }

    @Test
    public void answersAreMarkedAndTheNextQuestionFollowsASecondLater() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        HomeFragment home = home(main);
        TextView question = main.findViewById(R.id.home_question);
        TextView red = main.findViewById(R.id.red_money);
        String first = question.getText().toString(), redBefore = red.getText().toString();
        // Taken from the fragment's current question, where the correct answer is the one whose
        // is_true is "1".
        int right = right(home);

        // wrong answer: error mark, no reward dialog; a second tap while answering sends nothing
        View wrong = answer(main, right == 0 ? 1 : 0);
        wrong.performClick();
        // Tapping the right answer while the wrong one is still being handled is what makes
        // asserts 78–79 meaningful: had this tap been sent, a reward dialog and a red-money change
        // would follow.
        answer(main, right).performClick();
        // Taken after both taps, so the one-second check below is measured from the later tap.
        long clicked = SystemClock.uptimeMillis();
        ImageView mark = wrong.findViewById(R.id.answer_right);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // getCreatedFromResId tells which mipmap the mark was loaded from, which is how error and
        // right marks are told apart.
        assertEquals(R.mipmap.ic_answer_error, shadowOf(mark.getDrawable()).getCreatedFromResId());
        AppRun.until(() -> {
            // Each poll moves Robolectric's clock 100 ms, so the delayed switch to the next
            // question can come due while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !question.getText().toString().equals(first);
        });
        // For example, with the tap at 5000 ms, the new question may appear at 6000 ms at the
        // earliest.
        assertTrue(SystemClock.uptimeMillis() - clicked >= 1000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ReceiveDialog);
        assertEquals(redBefore, red.getText().toString());

        // a refused answer reaches the user and can be tried again
        String token = UserInfo2.getInstance().loginToken;
        // The test expects this token to be refused with the toast "login expired, please log in
        // again"; the real token is put back so the rest of the test can answer.
        UserInfo2.getInstance().loginToken = "expired";
        // Any answer sends a request, so index 0 serves whatever the right answer is.
        answer(main, 0).performClick();
        AppRun.until(() -> ShadowToast.showedToast("登录已失效，请重新登录"));
        UserInfo2.getInstance().loginToken = token;

        // right answer: right mark, reward dialog, red money on the Mine page
        View good = answer(main, right(home));
        good.performClick();
        assertEquals(R.mipmap.ic_answer_right,
                shadowOf(((ImageView) good.findViewById(R.id.answer_right)).getDrawable()).getCreatedFromResId());
        // until returns the supplier's first non-null value, here the reward dialog once it is the
        // latest dialog.
        Dialog dialog = AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ReceiveDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_receive)).getText().toString().contains("100"));
        // Red money on the Mine page is updated after the reward arrives, so the test waits for it
        // instead of checking at once.
        AppRun.until(() -> !red.getText().toString().equals(redBefore));
    }

    @Test
    public void aRewardVideoFromTheDialogRaisesTheBalanceOnMine() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the entry video
        HomeFragment home = home(main);
        TextView coins = main.findViewById(R.id.coin_money);
        answer(main, right(home)).performClick();
        Dialog dialog = AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ReceiveDialog ? ShadowDialog.getLatestDialog() : null);
        View close = dialog.findViewById(R.id.dialog_close);
        // The close button starts unclickable and becomes usable only after its countdown.
        assertFalse(close.isClickable());

        // tap() sends real touch events through the dispatch path, which performClick would
        // bypass.
        tap(dialog.findViewById(R.id.dialog_click));
        assertEquals(RewardAdActivity.class, AppRun.next().getClass());
        TextView text = dialog.findViewById(R.id.dialog_receive);
        // The dialog's text turns to "received" once the video has paid.
        AppRun.until(() -> text.getText().toString().equals("已领取"));
        assertEquals(UserInfo2.getInstance().coinMoney, coins.getText().toString());

        // once received, a tap plays no further video; the close button works after its countdown
        tap(dialog.findViewById(R.id.dialog_click));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Three seconds is enough for the close button's countdown to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(close.isClickable());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBubbleFreezesDuringItsCountdownPaysOnceAfterItAndCountsDownAgain() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the entry video
        HomeFragment home = home(main);
        View bubble = main.findViewById(R.id.home_coin1);
        TextView coins = main.findViewById(R.id.coin_money);
        String before = coins.getText().toString();
        CountdownManager manager = CountdownManager.getInstance();

        bubble.performClick();
        // A first tap during the countdown shows "coins are cooling down" and records the tap.
        assertEquals("金币正在冷却中", ShadowToast.getTextOfLatestToast());
        // codes keeps one string per bubble (key 0 for home_coin1, key 1 for home_coin2) of the
        // whole seconds at which it was tapped; a first tap at second 37 gives "37".
        int second = Integer.parseInt(manager.codes.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.settle(900); // taps closer than 800 ms are dropped
        bubble.performClick();
        // With a first tap at 37 and a second tap two seconds later, the entry reads "37,39".
        assertEquals(second + "," + (second + 2), manager.codes.get(0));
        assertEquals(before, coins.getText().toString());

        // a right answer leaves its reward video to be played while the bubble is claimed
        answer(main, right(home)).performClick();
        Dialog dialog = AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof ReceiveDialog ? ShadowDialog.getLatestDialog() : null);
        // Strips every non-digit, so a dialog text such as "x100y" gives 100.
        int offered = Integer.parseInt(((TextView) dialog.findViewById(R.id.dialog_receive)).getText().toString().replaceAll("\\D", ""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // view_time gone means this bubble's countdown has ended.
        assertEquals(View.GONE, bubble.findViewById(R.id.view_time).getVisibility());
        main.findViewById(R.id.home_coin2).performClick(); // the 10 s bubble still counts
        assertEquals(second + "," + (second + 2), manager.codes.get(0));
        // Bubble 1's entry records its own tap, six whole seconds after bubble 0's first tap,
        // while bubble 0's entry stays as it was.
        assertEquals("" + (second + 6), manager.codes.get(1));
        AppRun.settle(900);
        bubble.performClick();
        AppRun.until(() -> !coins.getText().toString().equals(before));
        int paid = Integer.parseInt(coins.getText().toString());
        assertTrue(paid > Integer.parseInt(before));
        // A toast beginning with "+" reports the coins paid.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+"));

        // paid once: the bubble counts down again, and a tap during it pays nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // view_time is shown again, so a new countdown has started after the payment.
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.view_time).getVisibility());
        AppRun.settle(900);
        bubble.performClick();
        assertEquals("金币正在冷却中", ShadowToast.getTextOfLatestToast());
        // Leaves time for any payment to land before the balance is checked, so a wrong payment
        // would be caught.
        AppRun.settle(300);
        assertEquals("" + paid, coins.getText().toString());

        // the answer's video still pays what its dialog offered
        tap(dialog.findViewById(R.id.dialog_click));
        AppRun.next(RewardAdActivity.class);
        // For example, paid 250 and offered 100 must give exactly 350.
        AppRun.until(() -> coins.getText().toString().equals("" + (paid + offered)));
    }

    @Test
    public void theSecondBubbleAloneKeepsEveryTapAndForgetsThemOnceClaimed() throws Exception {
        MainActivity main = (MainActivity) AppRun.start();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the entry video
        home(main);
        View bubble = main.findViewById(R.id.home_coin2);
        TextView coins = main.findViewById(R.id.coin_money);
        CountdownManager manager = CountdownManager.getInstance();

        bubble.performClick();
        int second = Integer.parseInt(manager.codes.get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.settle(900);
        bubble.performClick();
        assertEquals(second + "," + (second + 2), manager.codes.get(1));

        // Ten seconds lets this bubble's countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppRun.settle(900);
        String before = coins.getText().toString();
        bubble.performClick();
        AppRun.until(() -> !coins.getText().toString().equals(before));
        // Claiming removes the bubble's entry, so get returns null.
        assertNull(manager.codes.get(1)); // the next countdown starts with no taps
    }

    /** The Home page once its first question is shown. */
    private static HomeFragment home(MainActivity main) throws Exception {
        // The adapter's first fragment is the Home page.
        HomeFragment home = (HomeFragment) ((MainActivity.FragmentsAdapter) main.viewPager.getAdapter()).fragments.get(0);
        // Answer views are added only once a question has loaded.
        AppRun.until(() -> home.answerLayout.getChildCount() > 0);
        return home;
    }

    private static int right(HomeFragment home) {
        // The loop has no upper bound; it ends only when an answer with is_true "1" is found.
        for (int i = 0; ; i++) if ("1".equals(home.checkpoint.getAnswer().get(i).getIs_true())) return i;
    }

    private static View answer(MainActivity main, int i) {
        // Children of home_answers are expected in the same order as the question's answers, which
        // right() indexes.
        return ((LinearLayout) main.findViewById(R.id.home_answers)).getChildAt(i);
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at (10,10), inside the view and 50 ms apart, so the view sees a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
