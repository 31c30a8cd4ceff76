package com.selrivia.black.occur.user.bean;

/**
 * Withdrawal result: is_bind "0" means WeChat must be bound first (nothing debited).
 */
public class WithdrawalBean {
    private String is_bind;
    private String money;
    private String coin_money;
    private String red_money;

    public String getIs_bind() { return is_bind; }
}
