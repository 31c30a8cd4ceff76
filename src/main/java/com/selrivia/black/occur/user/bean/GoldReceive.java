package com.selrivia.black.occur.user.bean;

import java.util.List;

/**
 * Coins granted for a reward video, the new coin balance and the ad networks to play.
 */
public class GoldReceive {
    private String coin;
    private String coin_money;
    private List<String> play_ad_type;

    public String getCoin() {
        return coin;
    }

    public String getCoin_money() {
        return coin_money;
    }

    public List<String> getPlay_ad_type() {
        return play_ad_type;
    }
}
