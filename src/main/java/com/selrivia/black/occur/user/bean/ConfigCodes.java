/*
 * Groups ad entries by placement kind (splash, stream, reward, insert, full, 3:2 insert and
 * banner), each as a list of ConfigCode. The getters return the stored lists themselves, so
 * callers see and change the same objects. A kind that was never set is null rather than an empty
 * list.
 */
package com.selrivia.black.occur.user.bean;

import java.util.List;

public class ConfigCodes {
    /**
     * 开屏广告代码
     */
    private List<ConfigCode> ad_splash;

    /**
     * 信息流广告
     */
    private List<ConfigCode> ad_stream;

    /**
     * Reward, insert and full entries work like the others: each ConfigCode carries its own code,
     * probability and delay.
     */
    private List<ConfigCode> ad_reward;
    private List<ConfigCode> ad_insert;
    private List<ConfigCode> ad_full;

    /**
     * 3:2 的插屏广告
     */
    private List<ConfigCode> ad_insert_3_2;

    /**
     * Banner entries; null when no list was set.
     */
    private List<ConfigCode> ad_banner;

    public List<ConfigCode> getAd_banner() {
        return ad_banner;
    }

    public List<ConfigCode> getAd_full() {
        return ad_full;
    }

    public List<ConfigCode> getAd_insert() {
        return ad_insert;
    }

    public List<ConfigCode> getAd_insert_3_2() {
        return ad_insert_3_2;
    }

    public List<ConfigCode> getAd_reward() {
        return ad_reward;
    }

    public List<ConfigCode> getAd_splash() {
        return ad_splash;
    }

    /**
     * Returns the stored list reference, so changes made by the caller are visible to every other
     * holder of this object.
     */
    public List<ConfigCode> getAd_stream() {
        return ad_stream;
    }

    public void setAd_banner(List<ConfigCode> ad_banner) {
        this.ad_banner = ad_banner;
    }

    public void setAd_full(List<ConfigCode> ad_full) {
        this.ad_full = ad_full;
    }

    public void setAd_insert(List<ConfigCode> ad_insert) {
        this.ad_insert = ad_insert;
    }

    public void setAd_insert_3_2(List<ConfigCode> ad_insert_3_2) {
        this.ad_insert_3_2 = ad_insert_3_2;
    }

    public void setAd_reward(List<ConfigCode> ad_reward) {
        this.ad_reward = ad_reward;
    }

    public void setAd_splash(List<ConfigCode> ad_splash) {
        this.ad_splash = ad_splash;
    }

    public void setAd_stream(List<ConfigCode> ad_stream) {
        this.ad_stream = ad_stream;
    }
}
