package app.ui.ad;

import android.content.Context;

import com.welterio.intellect.utils.bean.BaseBean;
import com.selrivia.black.occur.user.bean.AnswerData;

import core.common.callback.AnswerCallback;
import app.config.request.BaseRequest;

/**
 * 获取回答问题
 */

public final class SimpleAnswerRequest extends BaseRequest<AnswerData> {

    public final AnswerCallback callback;

    public SimpleAnswerRequest(Context context, String url, AnswerCallback callback) {
        super(context, url);
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(BaseBean baseBean) {
        super.onRequestFailed(baseBean);
        // super.onRequestFailed runs before the callback.
        if (callback != null) callback.onFailure(baseBean.getCode(), baseBean.getMessage());
    }

    @Override
    public void onRequestSuccess(BaseBean<AnswerData> baseBean) {
        // Data is passed through even when null. Unlike AnswerRequest, there is no filter update
        // and no answerLoading reset.
        if (callback != null) callback.onSuccess(baseBean.getData());
    }
}
