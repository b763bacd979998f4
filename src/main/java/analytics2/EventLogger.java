/*
 * Reports events to FirebaseAnalytics for the given context and to the Analytics singleton; only
 * the name sent to Firebase is normalized.
 */
package analytics2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.Analytics;

public final class EventLogger
{
    @SuppressLint ("MissingPermission")
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        // Spaces become underscores and letters lowercase, so "Voice Start" reaches Firebase as
        // "voice_start" while Analytics.log gets "Voice Start".
        FirebaseAnalytics.getInstance(context)
                         .a.zza(eventName.replace(" ", "_").toLowerCase(),
                                bundle);
        Analytics.getInstance().log(eventName);
    }
    
    @SuppressLint ("MissingPermission")
    public static void logTtsEngineAction(FragmentActivity activity, String str) {
        Bundle bundle = e_2.bundleOf("action_name", str);

        // The fixed name has no spaces or capitals, so both sinks get cx_tts_engine; the caller's
        // string travels under the key action_name.
        FirebaseAnalytics.getInstance(activity)
                         .a.zza("cx_tts_engine".replace(" ", "_")
                                     .toLowerCase(),
                                bundle);
        Analytics.getInstance().log("cx_tts_engine");
    }
}
