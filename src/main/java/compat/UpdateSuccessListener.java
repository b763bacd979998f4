package compat;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.update.UpdateNotifier;

/**
 * Receives the Play update info the main activity asks for on creation. When a flexible update
 * is available, the notifier's listener is registered (it shows the snackbar once the download
 * ends) and the update flow starts with request code 70835, whose failed result unregisters it.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateNotifier notifier;

    public UpdateSuccessListener(UpdateNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        Activity activity = notifier.activityRef.get();
        if (activity == null || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                || !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            return;
        }
        notifier.appUpdateManager.registerListener(notifier.listener);
        try {
            notifier.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 70835);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
