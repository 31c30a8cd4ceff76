package app.ad;

import java.util.Map;

/**
 * 向广告 SDK 传递的自定义数据
 */
public interface AdDataProvider {
    Map<String, String> getCustomData(AdPlatform platform);
}
