/*
 * Extends PendingUpdate with getters for an app update's availability, info, install status, type
 * and available version, plus cancellation.
 */
package app.update4;

import com.google.android.play.core.appupdate.AppGlobals;

import app.update.PendingUpdate;

public interface UpdateController extends PendingUpdate
{
    int getUpdateAvailability();

    AppGlobals getAppUpdateInfo();
    int getInstallStatus();
    int getUpdateType();
    int getAvailableVersion();
    void cancelUpdate();
}
