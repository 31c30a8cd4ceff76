/*
 * A tappable label for the receive dialog whose text comes from the app config. Tapping anywhere
 * on it dismisses the dialog held by the registered listener. It also keeps a CountDownTimer slot
 * that is cancelled and cleared when the view leaves the window.
 */
package com.selrivia.black.occur.index.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseLayout;
import core.app.quiz.main.ui.dialog.ReceiveDialog;
import core.common.AppConfig;

import com.welterio.eights.undirected.R;

public class ReceiveCountdown extends BaseLayout implements View.OnClickListener {
    public CountdownListener countdownListener;
    public TextView timeView;
    public CountDownTimer countDownTimer;

    public ReceiveCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        setOnClickListener(this);
        TextView textView = findViewById(R.id.view_text);
        // The text is set once at init, so later config changes show only after the view is
        // created again.
        textView.setText(AppConfig.getConfig().getCoin_success_btn());
        timeView = findViewById(R.id.view_time);
    }

    @Override
    public void onClick(View v) {
        // The listener must be a ReceiveDialog.CloseListener, whose dialog is dismissed; any other
        // implementation fails the cast.
        if (countdownListener != null) {
            ((ReceiveDialog.CloseListener) countdownListener).dialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_receive_countdown;
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops a running timer from ticking against a detached view, and
        // nulling the field makes a second detach do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface CountdownListener {

    }
}
