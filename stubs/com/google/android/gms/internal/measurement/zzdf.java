// Stand-in for Firebase Analytics' measurement store (not served here): events, user properties
// and stored bundles are kept in memory and written to the log; nothing leaves the device.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzdf {
    public boolean enabled = true;
    /** Logged events, each a bundle with its origin, name, time and parameters. */
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> stored = new ArrayList<>();
    public final List<zzim> listeners = new ArrayList<>();
    public final Map<String, Long> openUnits = new HashMap<>();
    public zzij interceptor;
    private long nextId;

    /** Logs an app event. */
    public void zza(String name, Bundle params) {
        zza("app", name, params);
    }

    /** Sets a user property. */
    public synchronized void zzb(String name, String value) {
        if (enabled) {
            userProperties.put(name, value);
            Log.v("FA", "user property " + name + "=" + value);
        }
    }

    public void zza(String origin, String name, Bundle params) {
        zza(origin, name, params, System.currentTimeMillis());
    }

    public synchronized void zza(String origin, String name, Bundle params, long timeMillis) {
        if (!enabled) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("time", timeMillis);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        events.add(event);
        Log.v("FA", "event " + origin + "/" + name + " " + params);
    }

    /** How many events were logged under a name. */
    public synchronized int zza(String name) {
        int count = 0;
        for (Bundle event : events) {
            if (name.equals(event.getString("name"))) {
                count++;
            }
        }
        return count;
    }

    /** A new id for an event. */
    public synchronized long zza() {
        return ++nextId;
    }

    /** The event logged at an index, or null. */
    public synchronized Object zza(int index) {
        return index >= 0 && index < events.size() ? events.get(index) : null;
    }

    /** The stored bundles whose "origin" and "name" match. */
    public synchronized List<Bundle> zza(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle bundle : stored) {
            if (origin.equals(bundle.getString("origin")) && name.equals(bundle.getString("name"))) {
                found.add(bundle);
            }
        }
        return found;
    }

    /** The user properties whose names start with the prefix (all when it is empty). */
    public synchronized Map<String, Object> zza(String origin, String prefix, boolean all) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (all || prefix == null || entry.getKey().startsWith(prefix)) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    public synchronized void zza(Bundle bundle) {
        stored.add(new Bundle(bundle));
    }

    public synchronized void zzb(String origin, String name, Bundle params) {
        stored.removeAll(zza(origin, name));
    }

    public void zza(zzij interceptor) {
        this.interceptor = interceptor;
    }

    public synchronized void zza(zzim listener) {
        listeners.add(listener);
    }

    public synchronized void zzb(zzim listener) {
        listeners.remove(listener);
    }

    /** Starts timing a unit. */
    public synchronized void zzb(String unit) {
        openUnits.put(unit, System.currentTimeMillis());
    }

    /** Ends timing a unit and logs how long it was open. */
    public synchronized void zzc(String unit) {
        Long start = openUnits.remove(unit);
        if (start != null) {
            Bundle params = new Bundle();
            params.putLong("duration", System.currentTimeMillis() - start);
            zza("app", unit, params);
        }
    }

    public String zzf() {
        return null;
    }

    public String zzg() {
        return null;
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }
}
