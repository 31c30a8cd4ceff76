/*
 * Shows one quiz answer as a tappable row. setData puts the answer's title into the text view and
 * hides the result icon. It then installs a click handler that reports the answer's index number
 * to the registered listener and reveals a right or wrong icon. The listener field is read at
 * click time, so setOnBtnClickListener may be called before or after setData.
 */
package com.selrivia.black.occur.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseLayout;

import com.welterio.eights.undirected.R;
import com.selrivia.black.occur.user.bean.AnswerData;

public class AnswerButton extends BaseLayout {
    public TextView answerText;
    public ImageView rightIcon;

    public OnAnswerClickListener clickListener;

    public AnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        answerText = findViewById(R.id.btn_answer);
        rightIcon = findViewById(R.id.answer_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_answer_btn;
    }

    /**
     * Calling this again replaces the click handler and hides the icon again, so a reused button
     * starts with no result shown.
     */
    public void setData(AnswerData.CheckpointBean.AnswerBean answer) {
        answerText.setText(answer.getTitle());
        rightIcon.setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the icon changes afterwards; a tap with no
                // listener still shows the icon.
                if (clickListener != null) {
                    clickListener.onAnswerSelected(answer.getIndex_num());
                }
                rightIcon.setVisibility(VISIBLE);
                // Only the exact string "1" counts as correct; null, "0" or any other value shows
                // the error icon. Comparing from the literal side means a null is_true cannot
                // throw here.
                if ("1".equals(answer.getIs_true())) {
                    rightIcon.setImageResource(R.mipmap.ic_answer_right);
                } else {
                    rightIcon.setImageResource(R.mipmap.ic_answer_error);
                }
            }
        });
    }

    public void setOnBtnClickListener(OnAnswerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnAnswerClickListener {

        void onAnswerSelected(String index);
    }
}
