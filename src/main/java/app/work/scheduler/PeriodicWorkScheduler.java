/*
 * Schedules periodic work. It builds footer text from the activity, fills a CacheConfig, and
 * passes both to AppStartup.initialize with a StartupCallback.
 */
package app.work.scheduler;

import androidx.fragment.app.FragmentActivity;

import callback.StartupCallback;
import app.notification.compat.AppUtils;
import app.update3.AppStartup;

public final class PeriodicWorkScheduler extends AppStartup {

    // 30 days in milliseconds.
    private static final long DELAY_MS = 30L * 24 * 60 * 60 * 1000;

    public static void scheduleWork(FragmentActivity activity) {
        final String footer = AppUtils.buildFooterText(activity);

        CacheConfig config = new CacheConfig();
        config.enabled = false;
        config.label = "3";
        config.timeout = Long.valueOf(3L);
        // DELAY_MS is 2,592,000,000, which is above Integer.MAX_VALUE, so its long literal keeps
        // the product from overflowing.
        config.maxAgeMillis = DELAY_MS;
        AppStartup.initialize(activity, config, new StartupCallback(4), footer);
    }
}
