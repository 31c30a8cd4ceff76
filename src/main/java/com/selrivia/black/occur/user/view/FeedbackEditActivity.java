/*
 * Feedback form: tapping the reason row opens FeedbackSelectActivity for a result, and the chosen
 * text is stored in reason and shown on the row. The submit button posts the trimmed content with
 * that reason to user/feedback, and FeedbackSubmitCallback handles the reply.
 */
package com.selrivia.black.occur.user.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.ad.SimpleAnswerRequest;
import app.net.api.AppApi;
import app.user.ui.FeedbackSubmitCallback;
import base.helper.RetrofitBuilder;
import core.common.AppConfig;
import shared.base.core.view.BaseActivity;

import com.selrivia.black.occur.index.widget.ToolBar;
import com.welterio.eights.undirected.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

// 意见反馈：内容 + 在 FeedbackSelectActivity 选的原因（extra "reason"）
public class FeedbackEditActivity extends BaseActivity implements ToolBar.ToolBarListener, View.OnClickListener {
    /**
     * Starts empty, so submitting before picking a reason sends an empty reason.
     */
    public String reason = "";

    @Override public int getLayoutId() { return R.layout.activity_feedback_edit; }

    @Override
    public void initView() {
        ToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setToolBarListener(this);
        toolBar.setTitle(AppConfig.getConfig().getMine_feedback());
        findViewById(R.id.tv_reason).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // onClick serves both registered views; anything other than the reason row is treated as
        // submit.
        if (view.getId() == R.id.tv_reason) {
            startActivityForResult(new Intent(this, FeedbackSelectActivity.class), 1);
            return;
        }
        // The trimmed text is sent as it is, even when empty.
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        RetrofitBuilder.getInstance().create(AppApi.class).submitFeedback(content, reason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleAnswerRequest<JSONObject>(this, "user/feedback", new FeedbackSubmitCallback(this)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or missing data keeps the previous reason; requestCode is not checked because
        // only one request is started here.
        if (resultCode == RESULT_OK && data != null) {
            reason = data.getStringExtra("reason");
            ((TextView) findViewById(R.id.tv_reason)).setText(reason);
        }
    }
}
