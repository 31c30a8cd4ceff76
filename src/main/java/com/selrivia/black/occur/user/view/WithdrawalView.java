/*
 * Builds one tappable TextView per amount and tags each with its MoneyBean. A tap highlights that
 * row, clears the others and hands the tag to the activity. setItems replaces all rows on every
 * call and leaves the view empty for a null list.
 */
package com.selrivia.black.occur.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.user.ui.WithdrawViewListener;

import com.selrivia.black.occur.user.bean.NotesBean;

import java.util.List;

/**
 * The amounts on offer, one row each; a tap makes that amount the activity's selectedItem.
 */
public class WithdrawalView extends LinearLayout implements View.OnClickListener {
    public OnWithdrawalListener listener;

    public WithdrawalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<NotesBean.MoneyBean> items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (NotesBean.MoneyBean item : items) {
            TextView tv = new TextView(getContext());
            // For example, money "0.3" is shown as "0.3元".
            tv.setText(item.getMoney() + "元");
            tv.setPadding(40, 30, 40, 30);
            tv.setTag(item);
            tv.setOnClickListener(this);
            addView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        // Paints the tapped child and resets every other child to transparent, so only one row
        // stays highlighted.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(getChildAt(i) == v ? 0xFFFFD54F : Color.TRANSPARENT);
        }
        // listener 须是 WithdrawViewListener
        ((WithdrawViewListener) listener).activity.selectedItem = (NotesBean.MoneyBean) v.getTag();
    }

    /**
     * Empty marker type; the real target is reached through the cast in onClick.
     */
    public interface OnWithdrawalListener {
    }
}
