/*
 * Base for reward loaders; it holds one pending GroMore load callback and delivers a failure to
 * it.
 */
package app.reward;

public class BaseRewardLoader {

    public AdLoadCallback loadCallback;

    /**
     * 先清空回调再调用，最多回调一次
     */
    public final void notifyFail(int code, String msg) {
        if (loadCallback != null) {
            AdLoadCallback pending = loadCallback;
            loadCallback = null;
            pending.onFail(code, msg);
        }
    }
}
