/*
 * Each method is one direct call to an API 23 framework method, so callers must run on API 23 or
 * later.
 */
package app.notification.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op calls of API 23, for AppUtils.checkOpPermission. */
public final class AppOpsCompat23 {
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
        // The NoThrow form returns a mode such as MODE_ALLOWED or MODE_IGNORED instead of throwing
        // SecurityException when the op is refused.
        return manager.noteProxyOpNoThrow(op, packageName);
    }
}
