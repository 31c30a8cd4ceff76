/*
 * Load callback for TopOn ads; onLoaded and onFail are required, showAd is optional.
 */
package app.reward;

import com.anythink.nativead.api.NativeAd;

/**
 * TopOn 加载回调；showAd 只有信息流用到
 */
public interface AdLoadCallback2 {
    void onLoaded();

    void onFail(int code, String error);

    default void showAd(NativeAd ad) {}
}
