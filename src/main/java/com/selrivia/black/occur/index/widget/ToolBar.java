/*
 * A title bar with a back button and a status-bar spacer, inflated into this LinearLayout in the
 * constructor. Clicks on the back view are forwarded to the ToolBarListener, and applyStatusBar
 * sizes the spacer to the device's status bar height.
 */
package com.selrivia.black.occur.index.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtil;

import com.welterio.eights.undirected.R;

public class ToolBar extends LinearLayout implements View.OnClickListener {
    public ToolBarListener toolBarListener;

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.view_tool_bar, this);
        // Only the back view gets this listener, so onClick does not need to check which view was
        // clicked.
        findViewById(R.id.view_back).setOnClickListener(this);
    }

    public void applyStatusBar(Activity activity) {
        DensityUtil.setStatusBar(true, activity);
        // Needs the hosting Activity; until this is called the spacer keeps the height it was
        // inflated with.
        findViewById(R.id.view_status_bar).getLayoutParams().height =
            DensityUtil.getStatusBarHeight(getContext());
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on back do nothing.
        if (toolBarListener != null) {
            toolBarListener.onBackClick();
        }
    }

    public void setBackRes(int res) {
        // The back view is used as an ImageView here, so the layout must declare it as one.
        ImageView imageView = findViewById(R.id.view_back);
        imageView.setImageResource(res);
    }

    public void setTitle(String title) {
        TextView textView = findViewById(R.id.view_title);
        textView.setText(title);
    }

    public void setToolBarListener(ToolBarListener toolBarListener) {
        this.toolBarListener = toolBarListener;
    }

    public interface ToolBarListener {

        void onBackClick();
    }
}
