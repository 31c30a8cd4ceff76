/*
 * Chooses ad placement codes for the insert, reward, splash and stream ad kinds. The configuration
 * is parsed once from a JSON string in shared preferences and cached in a static field. Each
 * getter makes a weighted random pick from its list and returns its code, or null when no entry is
 * drawn or the code is empty.
 */
package app.ui.ad;

import android.text.TextUtils;

import shared.base.core.storage.ApiConfig;
import core.common.AppConfig;

import com.google.gson.Gson;
import com.selrivia.black.occur.user.bean.ConfigCode;
import com.selrivia.black.occur.user.bean.ConfigCodes;

import java.util.List;

/**
 * 广告配置辅助类
 */
public class AdConfigHelper {

    public volatile static AdConfigHelper instance;

    /**
     * Static cache shared by all callers; once set it is not reloaded from preferences.
     */
    public static ConfigCodes configCodes;

    /**
     * 获取广告配置
     * @return 广告配置
     */
    public ConfigCodes getConfigCodes() {
        // The cache is only filled when the stored "code" string is non-empty; otherwise an empty
        // ConfigCodes is used.
        if (configCodes == null) {
            String code = ApiConfig.getInstance().prefs.getString("code", null);
            if (!TextUtils.isEmpty(code)) {
                configCodes = new Gson().fromJson(code, ConfigCodes.class);
            }
        }
        if (configCodes == null) {
            configCodes = new ConfigCodes();
        }
        return configCodes;
    }

    /**
     * 获取插屏广告Id
     * @return 广告Id
     */
    public String getInsertCode() {
        // pickByProbability never returns null, so getAd_code is always safe to call here; an
        // empty pick yields null from this method.
        ConfigCode configCode = pickByProbability(getConfigCodes().getAd_insert());
        if (!TextUtils.isEmpty(configCode.getAd_code())) {
            return configCode.getAd_code();
        }
        return null;
    }

    /**
     * 获取激励广告Id
     * @return 广告Id
     */
    public String getRewardCode() {
        ConfigCode configCode = pickByProbability(getConfigCodes().getAd_reward());
        if (!TextUtils.isEmpty(configCode.getAd_code())) {
            return configCode.getAd_code();
        }
        return null;
    }

    /**
     * 获取开屏广告Id
     * @return 广告Id
     */
    public String getSplashCode() {
        ConfigCode configCode = pickByProbability(getConfigCodes().getAd_splash());
        if (!TextUtils.isEmpty(configCode.getAd_code())) {
            return configCode.getAd_code();
        }
        return null;
    }

    /**
     * 获取信息流广告Id
     * @return 广告Id
     */
    public String getStreamCode() {
        ConfigCode configCode = pickByProbability(getConfigCodes().getAd_stream());
        if (!TextUtils.isEmpty(configCode.getAd_code())) {
            return configCode.getAd_code();
        }
        return null;
    }

    /**
     * 获取实例
     * @return this
     */
    public static AdConfigHelper getInstance() {
        if (instance == null) {
            synchronized (AdConfigHelper.class) {
                if (instance == null) {
                    instance = new AdConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 按 prob 累计概率随机选取一个配置，未选中时返回空配置
     */
    public ConfigCode pickByProbability(List<ConfigCode> configCodeList) {
        // Math.random gives a value in [0, 1), compared with the running total of each entry's
        // prob.
        double roll = Math.random();
        double total = 0.0;
        ConfigCode result = new ConfigCode();
        if (configCodeList != null && configCodeList.size() > 0) {
            for (ConfigCode configCode : configCodeList) {
                // AppConfig.parseDouble is given 1.0 as its fallback. Example: probs 0.3 and 0.7
                // with a roll of 0.5 skip the first (0.3) and select the second (total 1.0).
                total += AppConfig.parseDouble(configCode.getProb(), 1.0);
                if (roll <= total) {
                    // Fields are copied into a new object, so callers that change the result do
                    // not alter the cached configuration.
                    result.setAd_source(configCode.getAd_source());
                    result.setAd_type(configCode.getAd_type());
                    result.setAd_code(configCode.getAd_code());
                    result.setShow_index(configCode.getShow_index());
                    result.setProb(configCode.getProb());
                    return result;
                }
            }
        }
        // Reached when the list is null or empty, or when the probs add up to less than the roll;
        // the result is an empty ConfigCode.
        return result;
    }

}
