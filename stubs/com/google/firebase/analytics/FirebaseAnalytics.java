// Stand-in for Firebase Analytics (not served here): one instance per process, whose measurement
// store (a) keeps the events and user properties in memory and writes them to the log.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdf;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final zzdf a = new zzdf();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; Firebase persists this setting across app sessions.
        a.enabled = enabled;
    }
}
