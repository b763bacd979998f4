/*
 * Shows an indefinite snackbar whose action completes an app update. The snackbar appears only
 * while a live, unfinished activity is held. UpdateStatusListener triggers it from install-state
 * changes, and the action routes through ActionClickListener kind 0 to appUpdateManager.
 */
package app.update;

import app.notification.compat.AppUtils;

import app.ids.ResourceIds;
import app.ids.StringIds2;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class UpdateNotifier {
    /**
     * A weak reference, so that the notifier does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Must be set before the snackbar action is tapped, because the kind-0 action calls
     * completeUpdate on it.
     */
    public AppUpdateManager appUpdateManager;
    public UpdateStatusListener listener;

    public final void showUpdateSnackbar() {
        Reference reference = this.activityRef;
        // Returns without showing anything if the reference was never set or its activity has been
        // collected.
        if (reference == null || reference.get() == null) return;

        Activity activity = (Activity) reference.get();
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // Snackbar.make needs a view it can find a suitable parent from, so this coordinator id
        // must exist in the activity's layout.
        View rootView = activity.findViewById(ResourceIds.cxMainCoordinatorLayout);

        String text1 = AppUtils.getString(StringIds2.tk_izmbbfMvyznvl_herkcfHbsJfraByvaDcgwmwbdzo, activity);

        // The bar stays until the user taps the action or it is dismissed.
        Snackbar snackbar = Snackbar.make(rootView, text1, Snackbar.LENGTH_INDEFINITE);

        String buttonText = AppUtils.getString(StringIds2.tk_izmbbfMvyznvl_Rtgdjsb, activity);
        // Kind 0 makes the action treat this notifier as its target.
        snackbar.setAction(buttonText, new ActionClickListener(this, 0));

        snackbar.show();
    }
}
