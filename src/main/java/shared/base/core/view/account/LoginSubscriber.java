package shared.base.core.view.account;

import android.content.Context;

import app.config.request.BaseRequest;
import app.user.UserInfo2;
import core.common.callback.AnswerCallback;
import shared.base.core.storage.ApiConfig;

import com.selrivia.black.occur.user.bean.UserInfo;
import com.welterio.intellect.utils.bean.BaseBean;

/**
 * 登录结果写入 UserInfo2 与本地存储
 */
public class LoginSubscriber extends BaseRequest<UserInfo> {

    public final AnswerCallback callback;

    public LoginSubscriber(Context context, AnswerCallback callback) {
        super(context, "user/login");
        this.callback = callback;
    }

    @Override
    public void onRequestFailed(BaseBean baseBean) {
        super.onRequestFailed(baseBean);
        callback.onFailure(baseBean.getCode(), baseBean.getMessage());
    }

    @Override
    public void onRequestSuccess(BaseBean<UserInfo> baseBean) {
        UserInfo info = baseBean.getData();
        if (info == null) {
            callback.onFailure(baseBean.getCode(), baseBean.getMessage());
            return;
        }
        UserInfo2 user = UserInfo2.getInstance();
        user.userProfile = info;
        user.userId = info.getUserid();
        user.nickname = info.getNickname();
        user.avatar = info.getAvatar();
        user.loginToken = info.getUsertoken();
        user.coinMoney = info.getCoin_money();
        user.redMoney = info.getRed_money();
        user.guest = "1".equals(info.getIs_guest());
        user.shareEnabled = "1".equals(info.getOpen_share());
        ApiConfig apiConfig = ApiConfig.getInstance();
        apiConfig.editor.putString("user_id", user.userId);
        apiConfig.editor.putString("nickname", user.nickname);
        apiConfig.editor.putString("avatar", user.avatar);
        apiConfig.editor.putString("login_token", user.loginToken);
        apiConfig.editor.commit();
        callback.onSuccess(info);
    }
}
