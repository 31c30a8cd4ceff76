package com.selrivia.black.occur.user.bean;

/**
 * Whether WeChat login is open.
 */
public class WechatLogin {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
