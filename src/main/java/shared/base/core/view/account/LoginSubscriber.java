package shared.base.core.view.account;

import android.content.Context;

import app.ui.ad.SimpleAnswerRequest;
import app.user.UserInfo2;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.user.bean.UserInfo;
import com.welterio.intellect.utils.bean.BaseBean;

/**
 * 登录结果写入 UserInfo2 与本地存储
 */
public class LoginSubscriber extends SimpleAnswerRequest<UserInfo> {

    public LoginSubscriber(Context context, AnswerCallback callback) {
        super(context, "user/login", callback);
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
        user.save();
        callback.onSuccess(info);
    }
}
