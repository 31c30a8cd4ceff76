/*
 * Custom view that shows a countdown for one coin slot and starts that slot's timer through the
 * singleton CountdownManager. startCountdown claims a slot in the manager's timers array under the
 * manager's lock, registers this view as the slot's listener, and starts a CoinTimer that ticks
 * once per second. Taps on the view go to a CoinClickListener built around it.
 */
package com.selrivia.black.occur.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import core.common.AppConfig;
import app.ui.ad.CoinTimer;
import app.ui.ad.CountdownManager;
import app.ui.coin.CoinClickListener;

import com.welterio.eights.undirected.R;

/**
 * Shows a per-slot coin countdown. Slots are shared through CountdownManager.timers, keyed by
 * index.
 */
public class CoinCountdownView extends FrameLayout implements CountdownManager.CountdownListener {

    /**
     * Position of this view's slot in CountdownManager.timers, set by startCountdown or setIndex.
     */
    public int index;

    public TextView timeView;

    public OnReceiveCoinListener receiveListener;

    public CoinCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(context, R.layout.view_coin_countdown, this);
        this.timeView = findViewById(R.id.view_time);
        // Fake bold thickens the digits without needing a bold font file.
        this.timeView.getPaint().setFakeBoldText(true);

        this.setOnClickListener(new CoinClickListener(this));
    }

    /**
     * index must lie within the timers array. If that slot already holds a task, the call does
     * nothing at all: no hiding and no listener change.
     */
    public void startCountdown(int index, String seconds) {
        int count = AppConfig.toInt(seconds, 0);
        this.index = index;
        CountdownManager countdownManager = CountdownManager.getInstance();
        // Locking the manager makes the empty check and the claim of the slot one step, so two
        // views cannot both install a task in the same slot.
        synchronized (countdownManager) {
            CountdownManager.CountdownSlot[] tasks = countdownManager.timers;
            if (tasks[index] == null) {
                CountdownManager.CountdownSlot task = countdownManager.new CountdownSlot();
                tasks[index] = task;
                countdownManager.clearSlot(index);
                // A seconds value that converts to zero or less still claims the slot but starts
                // no timer, leaving the time text empty and hidden.
                if (count <= 0) {
                    hideTime();
                } else {
                    long millis = count * 1000L;
                    if (millis <= 0L) {
                        hideTime();
                    } else {
                        task.listener = this;
                        task.slotIndex = index;
                        // Example: seconds "30" gives count 30, millis 30000 and totalSeconds 30,
                        // with a timer running 30000 ms in 1000 ms steps from elapsedSeconds 0.
                        task.totalSeconds = (int) (millis / 1000L);
                        task.elapsedSeconds = 0;
                        (task.timer = new CoinTimer(task, millis, 1000L)).start();
                    }
                }
            }
        }
    }

    public void hideTime() {
        // The null check covers calls made before timeView has been bound.
        if (this.timeView != null) {
            this.timeView.setText("");
            this.timeView.setVisibility(View.GONE);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnReceiveCoinListener(OnReceiveCoinListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    public interface OnReceiveCoinListener {

    }

}
