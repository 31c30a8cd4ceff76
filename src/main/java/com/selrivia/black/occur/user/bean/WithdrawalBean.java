package com.selrivia.black.occur.user.bean;

/**
 * Withdrawal result: is_bind "0" means WeChat must be bound first (nothing debited).
 */
public class WithdrawalBean {
    private String is_bind;

    public String getIs_bind() {
        return is_bind;
    }
}
