// Stand-in for Crashlytics' analytics connector type (not served here).
package app.analytics;

public interface AnalyticsEvents {
}
