/*
 * Builds the API base URL once, by joining the configured host with the api path.
 */
package app.net.api;

import core.common.AppConfig;
import util.text.StringUtil;

public interface ApiConfig {
    String host = AppConfig.getConfig().getHost();
    String apiBaseUrl = StringUtil.joinPath(ApiConfig.host, "/api/");
}
