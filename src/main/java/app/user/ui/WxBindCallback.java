/*
 * Finishes login after the code exchange. A null result, or an is_bind other than "2", shows a
 * toast from the app config. When is_change is "1" and a non-empty user id comes back, the
 * switched account's id, name, avatar and balances are copied into UserInfo2 and saved. Every
 * success then opens MainActivity and finishes the login screen; failure only toasts the message.
 */
package app.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.ad.ToastUtil;
import app.user.UserInfo2;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;

import com.selrivia.black.occur.index.MainActivity;
import com.selrivia.black.occur.user.bean.WxBindInfo;
import com.selrivia.black.occur.user.view.LoginActivity;

public class WxBindCallback implements AnswerCallback {
    public final LoginActivity activity;

    public WxBindCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        WxBindInfo info = (WxBindInfo) result;
        if (info == null) {
            ToastUtil.show(AppConfig.getConfig().getWx_tips1(), Toast.LENGTH_SHORT);
        } else {
            if (!"2".equals(info.getIs_bind())) {
                ToastUtil.show(AppConfig.getConfig().getWx_tips1(), Toast.LENGTH_SHORT);
            }
            // 服务端返回了切换后的账号，更新本地用户信息
            if ("1".equals(info.getIs_change()) && info.getChange_data() != null
                    && !TextUtils.isEmpty(info.getChange_data().getUserid())) {
                UserInfo2 user = UserInfo2.getInstance();
                WxBindInfo.ChangeData changeData = info.getChange_data();
                user.userId = changeData.getUserid();
                user.nickname = changeData.getNickname();
                user.avatar = changeData.getAvatar();
                user.coinMoney = changeData.getCoin_money();
                user.redMoney = changeData.getRed_money();
                // The stored token is replaced only by a non-empty one, so an account switch that
                // returns no token keeps the old one.
                if (!TextUtils.isEmpty(changeData.getUsertoken())) {
                    user.loginToken = changeData.getUsertoken();
                }
                user.save();
            }
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }
}
