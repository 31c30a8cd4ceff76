/*
 * Response wrapper holding a code, a message and a data payload of type T. The constructor sets
 * only code and message, and no setter exists, so data starts null.
 */
package com.welterio.intellect.utils.bean;

/**
 * 接口返回：code 为 200 时成功
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public BaseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
