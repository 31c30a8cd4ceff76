/*
 * Carries one answer result from the quiz: the answer status, the current checkpoint with its
 * question and options, and string switches, amounts and countdown times for rewards, videos,
 * tips, sharing and ads. Every value is kept as text, even counts and times, so callers parse them
 * as needed. getClick_verify, getOpen_share and getShow_video_ad replace null or empty with "0"
 * and store that back, so the field itself changes on first read. CheckpointBean and its
 * AnswerBean hold the question and the options that AnswerButton displays.
 */
package com.selrivia.black.occur.user.bean;

import android.text.TextUtils;

import java.util.List;

public class AnswerData {
    private String answer_status;
    private CheckpointBean checkpoint;
    private String show_video_ad;
    private String red_envelope_money;
    /**
     * Countdown and wait times are stored as text, and this class fixes no unit for them.
     */
    private String reward_countdown_time;
    private String reward_video_money;
    private String reward_video_coin;
    private String tips_show;
    private String video_guide;
    private String open_share;
    private String tips_countdown_time;
    private String video_coin_amount;
    private String video_money_amount;
    private String video_guide_count_time;
    private String ad_wait_time;
    private String popup_show;

    /**
     * Defaults to "0" so getOpen_ad_type returns "0" until a setter or parser stores something
     * else, including null.
     */
    private String open_ad_type = "0";

    /**
     * Null when never set; the getter returns this same list reference, so a caller's changes
     * affect this object.
     */
    private List<String> play_ad_type;

    private String insert_ad_switch;

    /**正确题目数量*/
    private String correct_all_num;

    /**连续正确个数*/
    private String correct_continuity_num;

    /**题目差*/
    private String disparity_num;

    /**
     * Read through a getter that turns a missing value into "0".
     */
    private String click_verify;

    public String getAd_wait_time() {
        return ad_wait_time;
    }

    public String getAnswer_status() {
        return answer_status;
    }

    public CheckpointBean getCheckpoint() {
        return checkpoint;
    }

    public String getClick_verify() {
        // Both null and "" become "0" and the field is overwritten, so "" reads as "0" and "1"
        // reads as "1". A later setClick_verify(null) is replaced again on the next read.
        if (TextUtils.isEmpty(click_verify)) {
            click_verify = "0";
        }
        return click_verify;
    }

    public String getCorrect_all_num() {
        return correct_all_num;
    }

    public String getCorrect_continuity_num() {
        return correct_continuity_num;
    }

    public String getDisparity_num() {
        return disparity_num;
    }

    public String getInsert_ad_switch() {
        return insert_ad_switch;
    }

    public String getOpen_ad_type() {
        return open_ad_type;
    }

    public String getOpen_share() {
        // Same defaulting as getClick_verify: an open_share of null or "" reads as "0" and is
        // stored back.
        if (TextUtils.isEmpty(open_share)) {
            open_share = "0";
        }
        return open_share;
    }

    public List<String> getPlay_ad_type() {
        return play_ad_type;
    }

    public String getPopup_show() {
        return popup_show;
    }

    public String getRed_envelope_money() {
        return red_envelope_money;
    }

    public String getReward_countdown_time() {
        return reward_countdown_time;
    }

    public String getReward_video_coin() {
        return reward_video_coin;
    }

    public String getReward_video_money() {
        return reward_video_money;
    }

    public String getShow_video_ad() {
        // Reads as "0" when null or empty; a non-empty value such as " " is not empty to
        // TextUtils.isEmpty and is returned as is.
        if (TextUtils.isEmpty(show_video_ad)) {
            show_video_ad = "0";
        }
        return show_video_ad;
    }

    public String getTips_countdown_time() {
        return tips_countdown_time;
    }

    public String getTips_show() {
        return tips_show;
    }

    public String getVideo_coin_amount() {
        return video_coin_amount;
    }

    public String getVideo_guide() {
        return video_guide;
    }

    public String getVideo_guide_count_time() {
        return video_guide_count_time;
    }

    public String getVideo_money_amount() {
        return video_money_amount;
    }

    public void setAd_wait_time(String ad_wait_time) {
        this.ad_wait_time = ad_wait_time;
    }

    public void setAnswer_status(String answer_status) {
        this.answer_status = answer_status;
    }

    public void setCheckpoint(CheckpointBean checkpoint) {
        this.checkpoint = checkpoint;
    }

    /**
     * Null or "" may be stored; the getter turns either into "0" on the next read.
     */
    public void setClick_verify(String click_verify) {
        this.click_verify = click_verify;
    }

    public void setCorrect_all_num(String correct_all_num) {
        this.correct_all_num = correct_all_num;
    }

    public void setCorrect_continuity_num(String correct_continuity_num) {
        this.correct_continuity_num = correct_continuity_num;
    }

    public void setDisparity_num(String disparity_num) {
        this.disparity_num = disparity_num;
    }

    public void setInsert_ad_switch(String insert_ad_switch) {
        this.insert_ad_switch = insert_ad_switch;
    }

    /**
     * Can overwrite the "0" default with null, which getOpen_ad_type then returns unchanged.
     */
    public void setOpen_ad_type(String open_ad_type) {
        this.open_ad_type = open_ad_type;
    }

    /**
     * Any stored value, empty or not, is read through the "0"-defaulting getter.
     */
    public void setOpen_share(String open_share) {
        this.open_share = open_share;
    }

    public void setPlay_ad_type(List<String> play_ad_type) {
        this.play_ad_type = play_ad_type;
    }

    public void setPopup_show(String popup_show) {
        this.popup_show = popup_show;
    }

    public void setRed_envelope_money(String red_envelope_money) {
        this.red_envelope_money = red_envelope_money;
    }

    public void setReward_countdown_time(String reward_countdown_time) {
        this.reward_countdown_time = reward_countdown_time;
    }

    public void setReward_video_coin(String reward_video_coin) {
        this.reward_video_coin = reward_video_coin;
    }

    public void setReward_video_money(String reward_video_money) {
        this.reward_video_money = reward_video_money;
    }

    /**
     * A null or empty value stored here reads back as "0".
     */
    public void setShow_video_ad(String show_video_ad) {
        this.show_video_ad = show_video_ad;
    }

    public void setTips_countdown_time(String tips_countdown_time) {
        this.tips_countdown_time = tips_countdown_time;
    }

    public void setTips_show(String tips_show) {
        this.tips_show = tips_show;
    }

    public void setVideo_coin_amount(String video_coin_amount) {
        this.video_coin_amount = video_coin_amount;
    }

    public void setVideo_guide(String video_guide) {
        this.video_guide = video_guide;
    }

    public void setVideo_guide_count_time(String video_guide_count_time) {
        this.video_guide_count_time = video_guide_count_time;
    }

    public void setVideo_money_amount(String video_money_amount) {
        this.video_money_amount = video_money_amount;
    }

    /**
     * One quiz question with its ids, reward fields and list of answer options; answer stays null
     * unless a list is set.
     */
    public static class CheckpointBean {
        private String id;
        private String question;
        private String first_reward;
        private String red_envelope;
        private String no_id;
        private List<AnswerBean> answer;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public String getFirst_reward() {
            return first_reward;
        }

        public String getId() {
            return id;
        }

        public String getNo_id() {
            return no_id;
        }

        public String getQuestion() {
            return question;
        }

        public String getRed_envelope() {
            return red_envelope;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        public void setFirst_reward(String first_reward) {
            this.first_reward = first_reward;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNo_id(String no_id) {
            this.no_id = no_id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setRed_envelope(String red_envelope) {
            this.red_envelope = red_envelope;
        }

        /**
         * One answer option: AnswerButton shows title, treats is_true equal to "1" as correct, and
         * reports index_num when the option is tapped.
         */
        public static class AnswerBean {
            private String title;
            private String is_true;
            /**
             * Kept as a string and passed unchanged to OnAnswerClickListener.onAnswerSelected.
             */
            private String index_num;

            public String getIndex_num() {
                return index_num;
            }

            public String getIs_true() {
                // AnswerButton compares this with "1"; null or any other value is shown as wrong
                // there.
                return is_true;
            }

            public String getTitle() {
                return title;
            }

            public void setIndex_num(String index_num) {
                this.index_num = index_num;
            }

            public void setIs_true(String is_true) {
                this.is_true = is_true;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
