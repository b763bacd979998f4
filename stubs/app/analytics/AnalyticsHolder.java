// Stand-in for Crashlytics' holder of the analytics connector: ResultDispatcher.handle sets its
// field reference to what the served firebase-components Provider gives. firebase-components has no
// holder type with such a field.
package app.analytics;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsHolder {
    public final AtomicReference<AnalyticsEvents> reference = new AtomicReference<>();
}
