/*
 * Holds the app's configuration: video banner and banner image values, an identity-authentication
 * switch, a WechatLogin section and the ConfigCodes table of ad codes per ad kind. Getters and
 * setters pass values through unchanged with no defaults, so any of them may be null.
 */
package com.selrivia.black.occur.user.bean;

public class AppConfigBean {
    private String video_banners;
    private String open_iden_authentication;
    private String banner_img;
    private WechatLogin wechat_login;
    /**
     * The ad code table; ConfigCodes splits it into one list of ConfigCode per placement kind.
     */
    private ConfigCodes ad_code_config;

    public ConfigCodes getAd_code_config() {
        return ad_code_config;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getOpen_iden_authentication() {
        return open_iden_authentication;
    }

    public String getVideo_banners() {
        return video_banners;
    }

    public WechatLogin getWechat_login() {
        return wechat_login;
    }

    public void setAd_code_config(ConfigCodes ad_code_config) {
        this.ad_code_config = ad_code_config;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setOpen_iden_authentication(String open_iden_authentication) {
        this.open_iden_authentication = open_iden_authentication;
    }

    public void setVideo_banners(String video_banners) {
        this.video_banners = video_banners;
    }

    public void setWechat_login(WechatLogin wechat_login) {
        this.wechat_login = wechat_login;
    }
}
