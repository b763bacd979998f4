package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * Below API 23: a plain exact alarm.
 */
public final class LegacyAlarm {
    public static void setExact(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExact(type, triggerAtMillis, operation);
    }
}
