/*
 * Result callback. onSuccess gets an untyped payload that the receiver must cast, and onFailure
 * gets a code and a message.
 */
package core.common.callback;

/**
 * 请求结果回调
 */
public interface AnswerCallback {
    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
