package shared.base.core.view.account;

import android.content.Context;

import app.config.request.BaseRequest;
import shared.base.core.session.SessionCallback;

import com.selrivia.black.occur.user.bean.UpgradeInfo;
import com.welterio.intellect.utils.bean.BaseBean;

/**
 * 版本检查
 */
public class VersionSubscriber extends BaseRequest<UpgradeInfo> {

    public final SessionCallback callback;

    public VersionSubscriber(Context context, SessionCallback callback) {
        super(context, "user/version_compare");
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(BaseBean<UpgradeInfo> baseBean) {
        callback.onVersion(baseBean.getData());
    }
}
