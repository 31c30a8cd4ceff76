/*
 * CountDownTimer that mirrors its progress into a CountdownManager slot and, when the slot has a
 * CoinCountdownView listener, shows the remaining time as h:mm:ss. When it finishes it removes its
 * slot from the manager's timers array and hides the time view.
 */
package app.ui.ad;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.selrivia.black.occur.index.view.CoinCountdownView;

import java.util.Locale;

/**
 * coin计时器
 */
public class CoinTimer extends CountDownTimer {
    public final CountdownManager.CountdownSlot slot;

    public CoinTimer(CountdownManager.CountdownSlot slot, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.slot = slot;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        slot.remainingMillis = millisUntilFinished;
        // Integer division truncates, so 2999 ms counts as 2 seconds.
        int secondsUntilFinished = (int) (millisUntilFinished / 1000);
        // Example: totalSeconds 60 with 45 seconds left gives elapsedSeconds 15.
        slot.elapsedSeconds = slot.totalSeconds - secondsUntilFinished;
        if (null != slot.listener) {
            // Any non-null listener is assumed to be a CoinCountdownView; another type would throw
            // ClassCastException.
            CoinCountdownView view = (CoinCountdownView) slot.listener;
            TextView timeText = view.timeView;
            if (timeText != null) {
                if (timeText.getVisibility() != View.VISIBLE) {
                    timeText.setVisibility(View.VISIBLE);
                }
                String text;
                if (secondsUntilFinished <= 0) {
                    text = "00:00:00";
                } else {
                    int seconds = secondsUntilFinished % 60;
                    int minutes = secondsUntilFinished / 60 % 60;
                    // Example: 3725 seconds gives hours 1, minutes 2, seconds 5 and the text
                    // "1:02:05"; hours are not padded.
                    int hours = secondsUntilFinished / 3600;
                    text = String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
                }
                timeText.setText(text);
            }
        }
    }

    @Override
    public void onFinish() {
        // slotIndex must be a valid index of the owner's timers array.
        slot.owner().timers[slot.slotIndex] = null;
        if (null != slot.listener) {
            ((CoinCountdownView) slot.listener).hideTime();
        }
    }
}
