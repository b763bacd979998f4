/*
 * Builds prefixed log tags and checks whether debug logging is enabled for them.
 */
package log;

import android.os.Build;
import android.util.Log;

public final class LogUtil {
    public static void logDebug(String str, String str2, Object obj) {
        // Level 3 equals Log.DEBUG.
        if (Log.isLoggable(buildTag(str), 3)) {
            String.format(str2, obj);
        }
    }

    public static String buildTag(String str) {
        // Before API 26 log tags are limited to 23 characters
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(str);
            // For example, a 20-character name gives a 29-character tag, which is cut to its first
            // 23 characters.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        } else {
            return "TRuntime.".concat(str);
        }
    }
}
