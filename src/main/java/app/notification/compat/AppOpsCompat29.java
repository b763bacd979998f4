/*
 * Three one-line wrappers: one fetches the AppOpsManager by class, one checks an op for a uid and
 * package without throwing, and one returns the context's op package name.
 */
package app.notification.compat;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op calls of API 29, for AppUtils.checkOpPermission. */
public final class AppOpsCompat29 {
    public static AppOpsManager getSystemService(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
