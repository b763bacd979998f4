/*
 * Base class for helpers bound to a FragmentActivity host. isHostAlive reports false when the host
 * is null, finishing or destroyed, and subclasses supply their own error display.
 */
package app.purchase;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityBoundHelper {
    public FragmentActivity host;

    public final boolean isHostAlive() {
        Activity activity = host;
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        if (host.isDestroyed()) {
            return false;
        }
        return true;
    }

    public abstract void showError(String message);
}
