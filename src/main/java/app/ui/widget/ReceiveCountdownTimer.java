/*
 * Drives a receive button's countdown. Each tick updates its time label. On finish the button
 * becomes selected and clickable, the label is hidden, and the hosting dialog can be cancelled
 * again.
 */
package app.ui.widget;

import android.os.CountDownTimer;
import android.view.View;

import com.selrivia.black.occur.index.widget.ReceiveCountdown;

import core.app.quiz.main.ui.dialog.ReceiveDialog;

import java.util.Locale;

public class ReceiveCountdownTimer extends CountDownTimer {
    public final ReceiveCountdown view;
    public ReceiveCountdownTimer(ReceiveCountdown view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        view.setSelected(true);
        view.setClickable(true);
        if (null != view.timeView) {
            view.timeView.setVisibility(View.GONE);
        }
        if (null != view.countdownListener) {
            // The cast assumes the view's listener is a ReceiveDialog.CloseListener; any other
            // type throws here.
            ReceiveDialog.CloseListener listener = (ReceiveDialog.CloseListener) view.countdownListener;
            listener.dialog.setCancelable(true);
            listener.dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (null != view.timeView) {
            // Integer division truncates, so 2999 ms left gives 2 seconds.
            long seconds = millisUntilFinished / 1000;
            view.timeView.setText(String.format(Locale.CHINA, "", seconds));
        }
    }
}
