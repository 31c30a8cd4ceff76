/*
 * Describes one ad entry: source, type, display index, ad code, probability, delay in seconds and
 * a tips value, all kept as strings. ad_source starts as "1" and delayed_second as "0". getProb
 * turns a null or empty probability into "0" and stores it back.
 */
package com.selrivia.black.occur.user.bean;

import android.text.TextUtils;

public class ConfigCode {
    private String ad_source = "1";

    private String ad_type;

    private String show_index;

    private String ad_code;

    private String prob;

    /**
     * These defaults hold only until something else is stored; a setter or parser can still put
     * null here.
     */
    private String delayed_second = "0";

    private String showTips;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getDelayed_second() {
        return delayed_second;
    }

    public String getProb() {
        // For example, null or "" becomes "0" while "30" stays "30", and the field keeps the
        // replaced value afterwards.
        if (TextUtils.isEmpty(prob)) {
            prob = "0";
        }
        return prob;
    }

    public String getShowTips() {
        return showTips;
    }

    public String getShow_index() {
        return show_index;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setDelayed_second(String delayed_second) {
        this.delayed_second = delayed_second;
    }

    public void setProb(String prob) {
        this.prob = prob;
    }

    public void setShowTips(String showTips) {
        this.showTips = showTips;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }
}
