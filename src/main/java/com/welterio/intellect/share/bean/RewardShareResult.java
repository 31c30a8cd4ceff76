/*
 * Holds two money values as strings, with a plain getter and setter for each; nothing here parses
 * or checks them.
 */
package com.welterio.intellect.share.bean;

public class RewardShareResult {

    private String reward_money;
    private String red_envelope_money;

    public String getRed_envelope_money() {
        return red_envelope_money;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setRed_envelope_money(String red_envelope_money) {
        this.red_envelope_money = red_envelope_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }
}
