// Stand-in for Crashlytics' analytics connector type, the value that AnalyticsHolder keeps; the code
// calls no member of it. firebase-components has no such type.
package app.analytics;

public interface AnalyticsEvents {
}
