/*
 * Computes and arms the next weekly reminder alarm, or cancels it. scheduleNext reads a weekday
 * bitmask and per-day times from ReminderPrefs. It walks a Calendar forward to the first enabled
 * slot after the start time and passes that epoch time to an API-specific alarm helper; a path
 * that yields no time goes through cancelAlarm instead. Both methods build the same broadcast
 * intent, with its component and action taken from the application descriptor, and use request
 * code 1, so their PendingIntents refer to the same alarm.
 */
package app.alarm;

import compat.ExactAlarm31;
import app.notification.compat.FeatureGate;
import compat.LegacyAlarm;
import compat.MarshmallowAlarm;
import app.prefs3.ReminderPrefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.InexactAlarm31;

import com.drabedex.a6w.application.A6wApplication;

import java.util.Calendar;

public final class AlarmScheduler
{
    /**
     * Disarms the reminder alarm and removes the notification posted under id 151.
     */
    public static void cancelAlarm(Context context)
    {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, A6wApplication.instance.components.descriptor.fourthType);
        alarmIntent.setAction(A6wApplication.instance.components.descriptor.tag);
        alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        // Samsung devices take the same path as API 23 and above, both here and in
        // createPendingIntent.
        boolean samsung = "Samsung".equalsIgnoreCase(Build.MANUFACTURER) || "Samsung".equalsIgnoreCase(Build.BRAND);

        if (!samsung && Build.VERSION.SDK_INT < 23 )
        {
            // Finds the scheduled PendingIntent by its intent and request code 1 and cancels it.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 1, alarmIntent, 0));
        }
        else
        {
            AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent  pendingIntent = createPendingIntent(context, alarmIntent);
            // Instead of cancelling, this re-arms the same PendingIntent at Long.MAX_VALUE, a time
            // that is never reached, so the alarm stays registered but never fires.
            am.set(AlarmManager.RTC_WAKEUP, Long.MAX_VALUE, pendingIntent);
        }

        FeatureGate n = new FeatureGate(context);
        // Cancels the notification with id 151 and no tag.
        n.notificationManager.cancel(null, 151);
    }


    /**
     * Flags default to CANCEL_CURRENT and become UPDATE_CURRENT on Samsung or API 23 and above;
     * FLAG_MUTABLE is added on API 31 and above, where a mutability flag is required. For example,
     * API 22 on a non-Samsung device gives CANCEL_CURRENT, and API 33 gives UPDATE_CURRENT
     * combined with MUTABLE.
     */
    public static PendingIntent createPendingIntent(Context context, Intent alarmIntent)
    {
        boolean samsung = "Samsung".equalsIgnoreCase(Build.MANUFACTURER) || "Samsung".equalsIgnoreCase(Build.BRAND);

        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (samsung || Build.VERSION.SDK_INT >= 23)
        {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        if (Build.VERSION.SDK_INT >= 31)
        {
            flags = flags | PendingIntent.FLAG_MUTABLE;
        }

        return PendingIntent.getBroadcast(context, 1, alarmIntent, flags);
    }

    /**
     * Returns the epoch millis the alarm was set for. It returns 0 when sound is off or no slot
     * was found, and the alarm is cancelled in that case.
     */
    public static long scheduleNext(Context context)
	{
        if(ReminderPrefs.isSoundEnabled(context))
        {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(context, A6wApplication.instance.components.descriptor.fourthType);
            alarmIntent.setAction(A6wApplication.instance.components.descriptor.tag);


            PendingIntent  pendingIntent = createPendingIntent(context, alarmIntent);

            final long time;
            Calendar cal = Calendar.getInstance();

            // Bitmask of enabled weekdays, with bit 0 for Monday through bit 6 for Sunday,
            // matching the index computed below; 0 means no day is enabled.
            int      days = ReminderPrefs.getBrightnessLevel(context);
            if (days == 0)
            {
                time = 0;
            }
            else
            {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // While the stored "ss" time is still in the future, the search starts at midnight
                // tomorrow, so no slot later today can be chosen.
                if (preferences.contains("ss") && System.currentTimeMillis() < preferences.getLong("ss", System.currentTimeMillis()))
                {
                    cal.add(Calendar.DATE, 1);
                    cal.set(Calendar.HOUR_OF_DAY, 0);
                    cal.set(Calendar.MINUTE, 0);
                }


                int[] hours = new int[7];
                int[] minutes = new int[7];
                for (int w = 0; w < 7; w++)
                {
                    hours[w] = ReminderPrefs.getBreakHour(w, context);
                    minutes[w] = ReminderPrefs.getBreakMinute(w, context);
                }
                // Seconds and millis are zeroed so the start and each candidate fall on whole
                // minutes; a slot at the current minute equals refTime, is not later, and is
                // skipped.
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                long dFrom = cal.getTimeInMillis();
                // day index with Monday as 0
                int    r     = ((cal.get(Calendar.DAY_OF_WEEK)) + 5) % 7;
                if (days != 0)
                {
                    long refTime = cal.getTimeInMillis();

                    // The loop runs at most seven steps. Example: on Wednesday at 10:30 with days
                    // = 5 (Monday and Wednesday) and Wednesday set to 09:00, r is 2 and 09:00 is
                    // not after 10:30, so the loop steps from Thursday through Sunday and stops at
                    // Monday's time. If only today is enabled and its time has passed, the seven
                    // steps end on the same weekday next week at that time.
                    for (int w = 0; w < 7; w++)
                    {
                        if (((1 << r) & days) > 0)
                        {
                            cal.set(Calendar.HOUR_OF_DAY, hours[r]);


                            cal.set(Calendar.MINUTE, minutes[r]);
                            if (cal.getTimeInMillis() > refTime)
                                break;
                        }
                        // This moves forward one day and keeps the hour and minute last set.
                        cal.add(Calendar.DAY_OF_MONTH, 1);

                        r = ((cal.get(Calendar.DAY_OF_WEEK)) + 5) % 7;
                    }


                }
                // time stays 0 only if the calendar ends on the same instant the search began.
                if (dFrom != cal.getTimeInMillis())
                    time = cal.getTimeInMillis();
                else
                    time = 0L;


            }
            if (time == 0)
            {
                cancelAlarm(context);

            }
            else
            {
                alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // On API 31 and above, exact alarms need permission. Without it, scheduling goes
                // through InexactAlarm31.set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                   if (alarmManager.canScheduleExactAlarms())
                    {
                        ExactAlarm31.setExact(alarmManager, time, pendingIntent);
                    }
                   else
                    {

                      InexactAlarm31.set(alarmManager, time, pendingIntent);

                    }

                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {


                    // On API 23 to 30 the alarm is exact and may fire while the device is idle.
                    MarshmallowAlarm.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time, pendingIntent);

                }
                else
                {
                    // Below API 23, an exact RTC_WAKEUP alarm is set through LegacyAlarm.
                    LegacyAlarm.setExact(alarmManager, AlarmManager.RTC_WAKEUP, time, pendingIntent);

                }

            }


            return time;
        }
        else
        {
            cancelAlarm(context);
            return 0;
        }
	}
}
