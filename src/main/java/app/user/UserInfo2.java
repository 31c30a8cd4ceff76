/*
 * Process-wide holder of the current user: the first getInstance call restores the id, nickname,
 * avatar and login token from shared prefs, and save writes those same four back. The other
 * fields, such as balances and flags, live only in memory.
 */
package app.user;

import android.content.SharedPreferences;

import com.selrivia.black.occur.user.bean.UserInfo;

import lib.support.base.loader.engine.probe.AdSdkBridge;
import shared.base.core.storage.ApiConfig;

/**
 * 当前用户，登录信息从本地存储恢复
 */
public class UserInfo2 {

    public static UserInfo2 instance;

    public String userId;
    public String nickname;
    public String avatar;
    public String loginToken;
    public String phone;
    public String coinMoney;
    public String redMoney;
    public Object loginInfo;
    public UserInfo userProfile;
    public boolean guest;
    public boolean shareEnabled;

    public static synchronized UserInfo2 getInstance() {
        if (instance == null) {
            instance = new UserInfo2();
            SharedPreferences prefs = ApiConfig.getInstance().prefs;
            instance.userId = prefs.getString("user_id", "");
            instance.nickname = prefs.getString("nickname", "");
            instance.avatar = prefs.getString("avatar", "");
            // Keys that are absent restore as empty strings.
            instance.loginToken = prefs.getString("login_token", "");
        }
        return instance;
    }

    /**
     * 保存当前账号，下次启动用它登录；广告用户 id 随之更新
     */
    public void save() {
        AdSdkBridge.setUserId(userId);
        // commit writes synchronously and blocks until the prefs are stored; the ad SDK receives
        // the user id before this write.
        ApiConfig.getInstance().editor.putString("user_id", userId).putString("nickname", nickname)
                .putString("avatar", avatar).putString("login_token", loginToken).commit();
    }
}
