/*
 * Handles the result of the Fit permission request that FitManager starts. A cancel clears the
 * stored account and sends the manager's callback an ERROR_API event with code 17. An accepted
 * request runs the pending sync on the manager's single-thread executor.
 */
package googlefit;

import android.app.Activity;
import android.content.Intent;

import result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final FitManager manager;

    public ActivityResultHandler(FitManager mgr) { this.manager = mgr; }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6235 is the request code of the Google Fit permission request
        if (requestCode != 6235) {
            // Results for any other request code are ignored, though the method still returns
            // true.
            return true;
        }

        FitManager mgr = this.manager;

        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // With the account cleared, the next submit takes the sign-in path and asks for
                // permissions again.
                mgr.account = null;
                BillingEvent res = new BillingEvent();
                res.status = BillingEvent.ResultStatus.ERROR_API;
                res.message = null;
                res.code = 17;
                BillingEvent finalRes = res;
                ResultCallback cb = mgr.callback;
                if (cb != null) cb.onResult(finalRes);
            }
            return true;
        }

        SyncAction action = mgr.pendingAction;
        // Nothing runs if no action was queued; SyncTask reads pendingAction and casts it to
        // GoogleFitSync.
        if (action == null) {
            return true;
        }

        mgr.executor.execute(new SyncTask(mgr));

        return true;
    }
}
