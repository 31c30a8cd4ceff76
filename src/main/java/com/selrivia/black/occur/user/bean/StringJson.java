/*
 * Plain Gson model with one private string per config key and a getter for each; nothing is
 * computed, so every value is exactly the parsed text, or null when the key is missing.
 */
package com.selrivia.black.occur.user.bean;

/**
 * Bundled settings (config.json): the server host, SDK keys and the texts of the UI.
 */
public class StringJson {
    /**
     * Host string as written in the config.
     */
    private String host;
    /**
     * SDK keys are carried as opaque strings.
     */
    private String key_um;
    private String key_top;
    /**
     * The UI texts from here on are returned as given; no formatting is applied in this class.
     */
    private String answer_empty;
    private String coin_success_btn;
    private String coin_receive;
    private String risk;
    private String coin_freeze;
    private String login_tips2;
    private String login_tips3;
    private String withdraw_copy;
    private String wx_tips1;
    private String wx_tips2;
    private String feed_tips2;
    private String mine_title1;
    private String mine_title2;
    private String mine_withdraw;
    private String mine_share_edit;
    private String mine_share;
    /**
     * FeedbackEditActivity uses this text as its toolbar title.
     */
    private String mine_feedback;
    private String mine_setting;
    /**
     * Holds a JSON array encoded as a string; FeedbackSelectActivity parses it with Gson into the
     * list of feedback reasons.
     */
    private String feed_items;

    public String getHost() {
        return host;
    }

    public String getKey_um() {
        return key_um;
    }

    public String getKey_top() {
        return key_top;
    }

    public String getAnswer_empty() {
        return answer_empty;
    }

    public String getCoin_success_btn() {
        return coin_success_btn;
    }

    public String getCoin_receive() {
        return coin_receive;
    }

    public String getRisk() {
        return risk;
    }

    public String getCoin_freeze() {
        return coin_freeze;
    }

    public String getLogin_tips2() {
        return login_tips2;
    }

    public String getLogin_tips3() {
        return login_tips3;
    }

    public String getWithdraw_copy() {
        return withdraw_copy;
    }

    public String getWx_tips1() {
        return wx_tips1;
    }

    public String getWx_tips2() {
        return wx_tips2;
    }

    public String getFeed_tips2() {
        return feed_tips2;
    }

    public String getMine_title1() {
        return mine_title1;
    }

    public String getMine_title2() {
        return mine_title2;
    }

    public String getMine_withdraw() {
        return mine_withdraw;
    }

    public String getMine_share_edit() {
        return mine_share_edit;
    }

    public String getMine_share() {
        return mine_share;
    }

    public String getMine_feedback() {
        return mine_feedback;
    }

    public String getMine_setting() {
        return mine_setting;
    }

    public String getFeed_items() {
        return feed_items;
    }
}
