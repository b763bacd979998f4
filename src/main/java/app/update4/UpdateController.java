package app.update4;

import com.google.android.play.core.appupdate.d_2;

import app.update.PendingUpdate;

public interface UpdateController extends PendingUpdate
{
    /**
     * WorkoutListAdapter uses this value as the background color of enabled rows.
     */
    int getUpdateAvailability();

    d_2 getAppUpdateInfo();
    int getInstallStatus();
    int getUpdateType();
    int getAvailableVersion();
    void cancelUpdate();
}
