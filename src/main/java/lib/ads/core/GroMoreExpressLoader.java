/*
 * Lazily created singleton, using double-checked locking on the volatile field. load loads nothing
 * and reports failure to the callback with code 0.
 */
package lib.ads.core;

import android.content.Context;

import app.reward.AdLoadCallback;

/**
 * GroMore 信息流。ExpressView 给 GroMore 的回调只带失败（onLoaded 只接激励广告），
 * 没有把原生广告交回视图的途径，所以加载只报告不支持。
 */
public class GroMoreExpressLoader {

    public static volatile GroMoreExpressLoader instance = null;

    public static GroMoreExpressLoader getInstance() {
        if (instance == null) {
            synchronized (GroMoreExpressLoader.class) {
                if (instance == null) {
                    instance = new GroMoreExpressLoader();
                }
            }
        }
        return instance;
    }

    public void load(Context context, String id, AdLoadCallback callback) {
        // Runs on the caller's thread before load returns.
        callback.onFail(0, "GroMore express not supported");
    }
}
