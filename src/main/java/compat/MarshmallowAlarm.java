package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * API 23 to 30: an exact alarm that also fires in Doze.
 */
public final class MarshmallowAlarm {
    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
    }
}
