/*
 * A lazily created, process-wide singleton. Every method is synchronized, so threads can add keys,
 * lines and exceptions concurrently. Nothing is ever removed, so the map and the lists keep
 * growing for the life of the process.
 */
package app.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's crash-report log: custom keys describing the device and app, log lines and recorded
 * (non-fatal) exceptions. No report service is reachable here, so they are kept in memory and
 * written to the system log.
 */
public final class Analytics {
    private static Analytics instance;
    /**
     * LinkedHashMap keeps keys in first-insertion order; setting an existing key again replaces
     * its value but keeps its place.
     */
    public final Map<String, String> customKeys = new LinkedHashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    /**
     * Synchronized on the class, so two threads calling this at once can't each create an
     * instance.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void log(String message) {
        logs.add(message);
        Log.i("Analytics", message);
    }

    public synchronized void logException(Throwable exception) {
        exceptions.add(exception);
        Log.w("Analytics", exception);
    }
}
