/*
 * Gson model of a login response; every field is a string, including the balances and the two
 * flags, so callers convert them themselves.
 */
package com.selrivia.black.occur.user.bean;

/**
 * Login result. is_guest and open_share are "1" or "0".
 */
public class UserInfo {
    private String userid;
    private String nickname;
    private String avatar;
    /**
     * Each getter returns null when its key is absent from the response.
     */
    private String usertoken;
    private String is_guest;
    private String coin_money;
    private String red_money;
    private String open_share;

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getIs_guest() {
        return is_guest;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public String getRed_money() {
        return red_money;
    }

    public String getOpen_share() {
        return open_share;
    }
}
