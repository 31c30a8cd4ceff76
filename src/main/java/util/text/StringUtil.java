package util.text;

public class StringUtil {

    /**
     * Joins two parts of a URL with exactly one slash between them.
     */
    public static String joinPath(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
    }
}
