/*
 * Plain data holder for a share page: text, a path, mentor and user details, money totals and
 * codes as strings, plus two lists. Every field has a getter and a setter that read or assign it
 * directly, with no checks or defaults.
 */
package com.welterio.intellect.share.bean;

import java.util.List;

public class ShareIndexBean {

    private String copywriting;
    private String down_path;
    private String mentor_avatar;
    private String mentor_id;
    /**
     * Money amounts are kept as strings, so nothing in this class adds, compares or formats them.
     */
    private String red_envelope_money;
    private String reward_money_total;
    private String user_nickname;
    private String share_code;
    private String share_bind;
    /**
     * Both lists stay null until set. Setters keep the given list itself and getters return it, so
     * changes made through either reference show up in the bean.
     */
    private List<String> robot_data;
    private List<RewardNoteBean> reward_note;

    public String getCopywriting() {
        return copywriting;
    }

    public String getDown_path() {
        return down_path;
    }

    public String getMentor_avatar() {
        return mentor_avatar;
    }

    public String getMentor_id() {
        return mentor_id;
    }

    public String getRed_envelope_money() {
        return red_envelope_money;
    }

    public String getReward_money_total() {
        return reward_money_total;
    }

    public List<RewardNoteBean> getReward_note() {
        return reward_note;
    }

    public List<String> getRobot_data() {
        return robot_data;
    }

    public String getShare_bind() {
        return share_bind;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDown_path(String down_path) {
        this.down_path = down_path;
    }

    public void setMentor_avatar(String mentor_avatar) {
        this.mentor_avatar = mentor_avatar;
    }

    public void setMentor_id(String mentor_id) {
        this.mentor_id = mentor_id;
    }

    public void setRed_envelope_money(String red_envelope_money) {
        this.red_envelope_money = red_envelope_money;
    }

    public void setReward_money_total(String reward_money_total) {
        this.reward_money_total = reward_money_total;
    }

    public void setReward_note(List<RewardNoteBean> reward_note) {
        this.reward_note = reward_note;
    }

    public void setRobot_data(List<String> robot_data) {
        this.robot_data = robot_data;
    }

    public void setShare_bind(String share_bind) {
        this.share_bind = share_bind;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * One entry of reward_note, holding a user's avatar, nickname, id, text, reward id and status,
     * all as strings with plain accessors.
     */
    public static class RewardNoteBean {

        private String avatar;
        private String nickname;
        private String userid;
        private String txt;
        private String reward_id;
        /**
         * Stored as a free string, so no set of allowed values is enforced here.
         */
        private String status;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReward_id() {
            return reward_id;
        }

        public String getStatus() {
            return status;
        }

        public String getTxt() {
            return txt;
        }

        public String getUserid() {
            return userid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReward_id(String reward_id) {
            this.reward_id = reward_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
