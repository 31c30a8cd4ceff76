/*
 * Plain holder for one ad event log entry. It carries the ad code, position, source, status and
 * type, an event name, ids and versions for the site, software, device, package, app, user and
 * game, and an error code. Every field is a String whose getter and setter store and return it
 * unchanged, so callers fill it one field at a time.
 */
package com.selrivia.black.occur.user.bean;

public class AdLogConfig {
    private String ad_code;
    private String ad_position;
    private String ad_source;
    private String ad_status;
    private String ad_type;
    private String event;
    /**
     * site_id and soft_id start as "0" rather than null, so an entry that never sets them still
     * carries a value; all other fields stay null until set.
     */
    private String site_id = "0";
    private String soft_id = "0";
    private String device_id;
    private String package_name;
    private String app_version;
    /**
     * Field names stay in snake_case as written, and userid has no underscore, so any name-based
     * mapping must match them exactly.
     */
    private String userid;
    private String game_version;
    private String error_code;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_position() {
        return ad_position;
    }

    public String getAd_source() {
        return ad_source;
    }

    public String getAd_status() {
        return ad_status;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getError_code() {
        return error_code;
    }

    public String getEvent() {
        return event;
    }

    public String getGame_version() {
        return game_version;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setAd_source(String ad_source) {
        this.ad_source = ad_source;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGame_version(String game_version) {
        this.game_version = game_version;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    /**
     * Passing null here replaces the "0" default with null.
     */
    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    /**
     * As with site_id, a null argument overwrites the "0" default.
     */
    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
