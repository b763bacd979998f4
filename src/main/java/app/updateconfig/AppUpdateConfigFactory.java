/*
 * Registers with the UpdateSource base under "1" and hands out a new AppUpdateConfig per request.
 */
package app.updateconfig;

import android.content.Context;

import app.update4.UpdateSource;
import app.update4.UpdateController;

public final class AppUpdateConfigFactory extends UpdateSource {

    public AppUpdateConfigFactory() {
        super("1");
    }

    @Override
    public final UpdateController createController(Context context) {
        AppUpdateConfig mxConfig = new AppUpdateConfig();
        // The returned application context is not used.
        context.getApplicationContext();
        return mxConfig;
    }
}
