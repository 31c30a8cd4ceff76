/*
 * RxJava observer for BaseBean responses that sorts each emission by its code: 200 goes to the
 * subclass's onRequestSuccess, and any other code or a stream error goes to onRequestFailed, which
 * by default only logs the url with the code and message.
 */
package app.config.request;

import android.content.Context;

import app.reward.AppLog;

import com.welterio.intellect.utils.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求基类：code 200 交给 onRequestSuccess，其余和网络错误交给 onRequestFailed
 */
public abstract class BaseRequest<T> implements Observer<BaseBean<T>> {

    public final String url;

    public BaseRequest(Context context, String url) {
        this.url = url;
    }

    public void onRequestFailed(BaseBean baseBean) {
        AppLog.log(url + " failed, code:" + baseBean.getCode() + ", " + baseBean.getMessage());
    }

    public abstract void onRequestSuccess(BaseBean<T> baseBean);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
        if (baseBean.getCode() == 200) {
            onRequestSuccess(baseBean);
        } else {
            onRequestFailed(baseBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors become a BaseBean with code -1 and the exception message, so network and
        // server failures share one path.
        onRequestFailed(new BaseBean(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
