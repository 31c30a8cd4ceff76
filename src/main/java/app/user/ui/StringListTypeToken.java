/*
 * Subclassing TypeToken keeps List<String> at runtime so Gson can deserialize string arrays.
 */
package app.user.ui;

import com.google.gson.reflect.TypeToken;
import com.selrivia.black.occur.user.view.FeedbackSelectActivity;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(FeedbackSelectActivity activity) {}
}
