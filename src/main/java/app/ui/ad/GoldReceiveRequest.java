/*
 * Request that claims coins and passes the result to an optional callback. A successful response
 * with data also updates AdManager's network filter from its play_ad_type list.
 */
package app.ui.ad;

import android.app.Activity;
import android.content.Context;

import com.welterio.intellect.utils.bean.BaseBean;
import com.selrivia.black.occur.user.bean.GoldReceive;

import core.common.callback.AnswerCallback;
import app.config.request.BaseRequest;

/**
 * 领取金币
 */

public final class GoldReceiveRequest extends BaseRequest<GoldReceive> {

    public final Activity activity;
    public final AnswerCallback callback;


    public GoldReceiveRequest(Context context, String url, Activity activity, AnswerCallback callback) {
        super(context, url);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(BaseBean baseBean) {
        // Passes the server's code and message through unchanged.
        if (callback != null) callback.onFailure(baseBean.getCode(), baseBean.getMessage());
    }

    @Override
    public void onRequestSuccess(BaseBean<GoldReceive> baseBean) {
        if (baseBean.getData() != null) {
            AdManager.setFilterNetworkIds(baseBean.getData().getPlay_ad_type());
        }
        // Data is forwarded even when null, so the callback must handle a null result.
        if (callback != null) callback.onSuccess(baseBean.getData());
    }
}
