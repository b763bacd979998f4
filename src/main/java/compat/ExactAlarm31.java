package compat;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * API 31 and later, with the exact-alarm permission granted: an exact wake-up alarm that also
 * fires in Doze.
 */
public final class ExactAlarm31 {
    public static void setExact(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
