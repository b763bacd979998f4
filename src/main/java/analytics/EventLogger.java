/*
 * Sends named analytics events with one string parameter to analytics2.EventLogger and writes the
 * same text through AppHelper.log. Event names get a "cx_" prefix and are lowercased, with spaces
 * turned into underscores. The static reportStatus logs a StatusDescriber's text together with a
 * screen-state name.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.AppHelper;
import androidx.datastore.preferences.protobuf.e_2;
import androidx.lifecycle.MiscHelpers;

public final class EventLogger {
    public final Context context;

    public EventLogger(Context context) {
        this.context = context;
    }

    /**
     * The value goes in under the key "parameter". For example, name "Start Workout" gives the
     * event "cx_start_workout". A null name throws NullPointerException before anything is logged.
     */
    public void logEvent(String name, String value) {
        Bundle bundle = e_2.bundleOf("parameter", value);
        String eventName = "cx_" + name.replace(" ", "_").toLowerCase();
        analytics2.EventLogger.logEvent(this.context, eventName, bundle);
        AppHelper.log(name + ": " + value);
    }

    /**
     * Does nothing if the describer, the context or its resources are null, or if describe returns
     * null. Exceptions thrown by describe or by logging are printed and swallowed. When i is 1,
     * the description is also logged a second time on its own.
     */
    public static void reportStatus(Context context, StatusDescriber statusDescriber, int i) {
        if (statusDescriber != null && context != null && context.getResources() != null) {
            try {
                String describe = statusDescriber.describe(context);
                if (describe != null) {
                    AppHelper.log(describe + " - " + MiscHelpers.screenStateName(i));
                    if (i == 1) {
                        AppHelper.log(describe);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Event naming is the same as in logEvent, but the bundle uses the caller's key in place of
     * "parameter".
     */
    public void logEventWithParams(String name, String key, String value) {
        Bundle bundle = e_2.bundleOf(key, value);
        StringBuilder eventName = new StringBuilder("cx_");
        eventName.append(name.replace(" ", "_").toLowerCase());
        analytics2.EventLogger.logEvent(this.context, eventName.toString(), bundle);
        AppHelper.log(name + ": " + key + " - " + value);
    }
}
