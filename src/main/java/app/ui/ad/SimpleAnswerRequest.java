/*
 * Generic request that only forwards its outcome to an optional callback: the data on success, or
 * the code and message on failure.
 */
package app.ui.ad;

import android.content.Context;

import com.welterio.intellect.utils.bean.BaseBean;
import com.selrivia.black.occur.user.bean.AnswerData;

import core.common.callback.AnswerCallback;
import app.config.request.BaseRequest;

/**
 * 获取回答问题
 */

public class SimpleAnswerRequest<T> extends BaseRequest<T> {

    public final AnswerCallback callback;

    public SimpleAnswerRequest(Context context, String url, AnswerCallback callback) {
        super(context, url);
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(BaseBean baseBean) {
        // The base handling runs before the callback is told of the failure.
        super.onRequestFailed(baseBean);
        if (callback != null) callback.onFailure(baseBean.getCode(), baseBean.getMessage());
    }

    @Override
    public void onRequestSuccess(BaseBean<T> baseBean) {
        // No null check on the data; a success without data reaches onSuccess as null.
        if (callback != null) callback.onSuccess(baseBean.getData());
    }
}
