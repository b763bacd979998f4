/*
 * Answers each UpdateController query with a fixed value. getAppUpdateInfo lazily creates one
 * shared AppGlobals and returns it.
 */
package app.updateconfig;

import com.google.android.play.core.appupdate.AppGlobals;

import app.ids.DrawableIds;
import app.ids.StyleIds;
import app.update4.UpdateController;

public final class AppUpdateConfig implements UpdateController {

    @Override
    public final com.google.android.play.core.appupdate.AppGlobals getAppUpdateInfo() {
        // Creates the instance on first use and returns that same instance on every later call.
        if (AppGlobals.sharedInstance == null) {
            AppGlobals.sharedInstance = new AppGlobals();
        }
        return AppGlobals.sharedInstance;
    }

    @Override
    public final int getAvailableVersion() {
        return DrawableIds.CONFIG_IMAGE_2;
    }

    @Override
    public final int getInstallStatus() {
        return DrawableIds.CONFIG_IMAGE_1;
    }

    /**
     * This constant is returned as given.
     */
    @Override
    public final int getUpdateAvailability() {
        return 218103807;
    }

    @Override
    public final int getUpdateType() {
        return StyleIds.A6WAppThemeDark;
    }

    @Override
    public final void cancelUpdate() {
        // No-op, do nothing.
    }
}
