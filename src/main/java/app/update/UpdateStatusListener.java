/*
 * Listens for install-state updates and asks its notifier to show the update snackbar when the
 * status equals 11. Every other status is ignored.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateStatusListener implements InstallStateUpdatedListener {
    public final UpdateNotifier updateManager;

    public UpdateStatusListener(UpdateNotifier updateNotifier) {
        this.updateManager = updateNotifier;
    }

    @Override
    public final void onStateUpdate(InstallState appUpdateInfo) {
        UpdateNotifier updateNotifier = this.updateManager;
        // Every callback checks the status again, so each update that reports this status makes
        // and shows a new snackbar.
        if (appUpdateInfo.installStatus() == 11) {
            updateNotifier.showUpdateSnackbar();
        }
    }
}
