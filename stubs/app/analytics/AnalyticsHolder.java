// Stand-in for Crashlytics' holder of the analytics connector (not served here).
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsHolder {
    public final AtomicReference<AnalyticsEvents> reference = new AtomicReference<>();
}
