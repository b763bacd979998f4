/*
 * Base activity that reports result errors to the user. errorListener turns an API-error result
 * into the Google Play services error dialog for its code, and turns any other result that carries
 * a message into a short snackbar. onCreate stores the device interface type as an analytics
 * custom key and then registers the listener in dbService.pendingItems.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.Analytics;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;
import googlefit.BillingEvent;
import googlefit.ResultCallback;

public abstract class SnackbarErrorActivity extends BaseMainActivity {

    public final ResultCallback errorListener = new ResultCallback() {
        @Override
        public final void onResult(BillingEvent result) {
            // API errors get the Google Play services error dialog for the code. Other results
            // show a short snackbar only when the message is neither null nor empty.
            if (result.status == BillingEvent.ResultStatus.ERROR_API) {
                // The request code is 0, so the activity tells no two such dialogs apart.
                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(SnackbarErrorActivity.this, result.code, 0);
                dialog.show();
            } else if (!TextUtils.isEmpty(result.message)) {
                Snackbar.make(SnackbarErrorActivity.this.findViewById(ResourceIds.cxMainCoordinatorLayout), result.message, Snackbar.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The key is set before super.onCreate, so it is already present for anything logged
        // during base creation. One of two strings is chosen according to DeviceChecks.isTvDevice.
        if (DeviceChecks.isTvDevice(this)) {
            Analytics.getInstance().setCustomKey("device_ui", AppUtils.getString(StringIds2.Spgsow_ItTvmklk, this));
        } else {
            Analytics.getInstance().setCustomKey("device_ui", AppUtils.getString(StringIds2.Spgsow_ItPczml, this));
        }
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate has run. Each creation of an activity instance adds
        // that instance's listener.
        dbService.pendingItems.add(errorListener);
    }
}
