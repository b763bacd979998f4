/*
 * Schedules operation at a wall-clock time with an alarm call that needs no exact-alarm permission
 * yet still runs during Doze. RTC_WAKEUP wakes the device when the alarm fires.
 */
package androidx.appcompat.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;

/**
 * API 31 and later without the exact-alarm permission: a wake-up alarm that may come a little
 * late but also fires in Doze.
 */
public final class InexactAlarm31 {
    public static void set(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
