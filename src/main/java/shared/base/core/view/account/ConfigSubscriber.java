/*
 * Handles the user/get_config reply. AppConfig.config is overwritten even with null. Only when ad
 * code config exists is it cached in AdConfigHelper and written to ApiConfig, as JSON together
 * with the splash code. The callback always receives the config, null included.
 */
package shared.base.core.view.account;

import android.content.Context;

import app.ui.ad.SimpleAnswerRequest;
import app.ui.ad.AdConfigHelper;
import core.common.AppConfig;
import core.common.callback.AnswerCallback;
import shared.base.core.storage.ApiConfig;

import com.google.gson.Gson;
import com.selrivia.black.occur.user.bean.AppConfigBean;
import com.welterio.intellect.utils.bean.BaseBean;

/**
 * 保存服务端配置：AppConfig.config、广告位配置("code")与开屏广告位("splash")
 */
public class ConfigSubscriber extends SimpleAnswerRequest<AppConfigBean> {

    public ConfigSubscriber(Context context, AnswerCallback callback) {
        super(context, "user/get_config", callback);
    }

    @Override
    public void onRequestSuccess(BaseBean<AppConfigBean> baseBean) {
        AppConfigBean config = baseBean.getData();
        AppConfig.config = config;
        if (config != null && config.getAd_code_config() != null) {
            AdConfigHelper.configCodes = config.getAd_code_config();
            // ApiConfig.init must have run, or getInstance returns null here.
            ApiConfig apiConfig = ApiConfig.getInstance();
            apiConfig.editor.putString("code", new Gson().toJson(config.getAd_code_config()));
            apiConfig.editor.putString("splash", AdConfigHelper.getInstance().getSplashCode());
            // A single commit writes both keys synchronously.
            apiConfig.editor.commit();
        }
        callback.onSuccess(config);
    }
}
