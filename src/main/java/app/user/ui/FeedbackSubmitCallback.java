/*
 * Handles the feedback submission result. On success it shows a toast from the app config and
 * closes the feedback activity. On failure it only toasts the message and leaves the form open.
 */
package app.user.ui;

import android.widget.Toast;

import app.ui.ad.ToastUtil;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.view.FeedbackEditActivity;

public class FeedbackSubmitCallback implements AnswerCallback {
    public final FeedbackEditActivity activity;
    public FeedbackSubmitCallback(FeedbackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.show(AppConfig.getConfig().getFeed_tips2(), Toast.LENGTH_SHORT);
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }
}
