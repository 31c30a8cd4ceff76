/*
 * Request for quiz data. On either outcome it clears the shared RequestHelper.answerLoading flag
 * and reports to an optional callback. A successful response also sends its play_ad_type list to
 * AdManager's network filter.
 */
package app.ui.ad;

import android.content.Context;

import com.welterio.intellect.utils.bean.BaseBean;
import com.selrivia.black.occur.user.bean.AnswerData;

import core.common.AppConfig;
import core.common.callback.AnswerCallback;
import app.config.request.BaseRequest;

/**
 * 获取答题数据
 */

public final class AnswerRequest extends BaseRequest<AnswerData> {

    /**
     * Kept for callers; this class does not read it.
     */
    public final Context callerContext;
    public final AnswerCallback callback;

    public AnswerRequest(Context context, String url, Context callerContext, AnswerCallback callback) {
        super(context, url);
        this.callerContext = callerContext;
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(BaseBean baseBean) {
        super.onRequestFailed(baseBean);
        // The loading flag is cleared on failure as well, so another answer request can start.
        RequestHelper.answerLoading = false;
        if (callback != null) callback.onFailure(baseBean.getCode(), baseBean.getMessage());
    }

    @Override
    public void onRequestSuccess(BaseBean<AnswerData> baseBean) {
        if (baseBean.getData() != null) {
            // Updated before the callback runs, so ads the callback shows already use the new
            // filter.
            AdManager.setFilterNetworkIds(baseBean.getData().getPlay_ad_type());
        }
        RequestHelper.answerLoading = false;
        if (callback != null)
            if (baseBean.getData() != null) {
                callback.onSuccess(baseBean.getData());
            } else {
                // A success response with no data is reported as a failure with code 0 and the
                // configured answer_empty message.
                callback.onFailure(0, AppConfig.getConfig().getAnswer_empty());
            }
    }
}
