/*
 * Gson type token that carries the AdLogConfig type for deserialization.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.selrivia.black.occur.user.bean.AdLogConfig;

public class AdLogType extends TypeToken<AdLogConfig> {
}
