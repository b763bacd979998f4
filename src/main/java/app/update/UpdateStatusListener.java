package app.update;

import app.listener.UpdateStateListener;
import app.state.UpdateState;

public final class UpdateStatusListener implements UpdateStateListener {
    public final UpdateNotifier updateManager;

    public UpdateStatusListener(UpdateNotifier updateNotifier) {
        this.updateManager = updateNotifier;
    }

    @Override
    public final void onStateUpdate(UpdateState appUpdateInfo) {
        UpdateNotifier updateNotifier = this.updateManager;
        // Only status 11 shows the snackbar. Every other status is ignored.
        if (appUpdateInfo.getStatus() == 11) {
            updateNotifier.showUpdateSnackbar();
        }
    }
}
