/*
 * Watches taps on a container and, on a single tap, starts a rewarded video for the receive
 * dialog. onTouch records when a press starts and how long it lasts. onFilterTouchEventForSecurity
 * marks any touch event that carries non-zero flags. The GestureDetector turns the event stream
 * into a single-tap callback, which checks the dialog's text and a risk check before handing the
 * ad result to a ReceiveCallback with the recorded duration and flag. The view inflates no layout
 * of its own (layout id 0).
 */
package com.selrivia.black.occur.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import lib.support.base.loader.engine.probe.AdSdkBridge;
import shared.client.app.module.util.AdState;
import app.ui.BaseLayout;
import core.app.quiz.main.ui.dialog.ReceiveCallback;
import core.app.quiz.main.ui.dialog.ReceiveDialog;
import app.ui.ad.AdConfigHelper;
import app.ui.ad.ToastUtil;
import core.common.AppConfig;
import app.ad.AdPlatform;

import com.welterio.eights.undirected.R;

public class ClickGroupView extends BaseLayout implements View.OnTouchListener {

    /**
     * Milliseconds between ACTION_DOWN and the matching UP or CANCEL; for example, down at 1000
     * and up at 1180 gives 180.
     */
    public long pressDuration;

    public GestureDetector gestureDetector;

    public long pressStartTime;
    /**
     * Set to true by any event with non-zero flags and never reset in this class, so once set it
     * stays true for the view's lifetime.
     */
    public boolean securityFiltered;
    public ViewClickListener viewClickListener;

    public ClickGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        setOnTouchListener(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        int flags = event.getFlags();
        // The event is only recorded here; it is still passed unchanged to the framework's own
        // filter, whose result is returned.
        if (flags != 0) {
            securityFiltered = true;
        }
        return super.onFilterTouchEventForSecurity(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_CANCEL also updates pressDuration, so an aborted gesture overwrites the value
        // measured for the previous press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressStartTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressDuration = System.currentTimeMillis() - pressStartTime;
                break;
            default:
                break;
        }
        // The switch runs before the detector sees the event, so on ACTION_UP pressDuration is
        // already updated when onSingleTapUp fires. With a null detector nothing is consumed.
        return gestureDetector != null && gestureDetector.onTouchEvent(event);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets GestureDetector keep tracking the gesture
            // and later report onSingleTapUp.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (viewClickListener != null) {
                // Both values are read into locals here and handed to the callback, so later
                // touches cannot change what this tap reports.
                long duration = pressDuration;
                boolean filtered = securityFiltered;
                // This cast ties the view to ReceiveDialog: a ViewClickListener that is not a
                // ReceiveDialog.ClickListener throws ClassCastException here.
                ReceiveDialog dialog = ((ReceiveDialog.ClickListener) viewClickListener).dialog;
                // Only start the reward flow while the coins have not been received yet
                if (!((TextView) dialog.findViewById(R.id.dialog_receive)).getText().toString()
                        .contains(AppConfig.getConfig().getCoin_receive())) {
                    // The tap time is taken before the risk check and the ad request, and it goes
                    // to the callback together with the duration and flag.
                    long currentTimeMillis = System.currentTimeMillis();
                    Pair<Boolean, String> pair = AdState.checkRisk();
                    // When checkRisk reports true, a toast joins the configured risk text with the
                    // returned reason and no ad is requested.
                    if (pair.first) {
                        ToastUtil.show(AppConfig.getConfig().getRisk() + pair.second, Toast.LENGTH_SHORT);
                    } else {
                        // A one-element array gives the callback a mutable handled flag that
                        // outlives this method.
                        boolean[] handled = {false};
                        Context context = dialog.getContext();
                        String adCode = AdConfigHelper.getInstance().getRewardCode();
                        AdSdkBridge.showRewardAd(context, adCode, AdPlatform.TopOn,
                                new ReceiveCallback(dialog, currentTimeMillis, duration, filtered, handled));
                    }
                }
            }
            // The default result is returned whether or not an ad was requested.
            return super.onSingleTapUp(e);
        }
    }

}
