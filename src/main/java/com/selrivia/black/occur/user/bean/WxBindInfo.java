package com.selrivia.black.occur.user.bean;

/**
 * Result of binding WeChat: is_bind "2" = bound; is_change "1" = the code belongs to change_data's account.
 */
public class WxBindInfo {
    private String is_bind;
    private String is_change;
    private ChangeData change_data;

    public String getIs_bind() {
        return is_bind;
    }

    public String getIs_change() {
        return is_change;
    }

    public ChangeData getChange_data() {
        return change_data;
    }

    /**
     * The account the code belongs to, with its balances, as a login gives it.
     */
    public static class ChangeData extends UserInfo {
    }
}
