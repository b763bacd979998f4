/*
 * Tests write the reminder preferences directly: "a" on, the "abr" bitmask of days, and per-day
 * hour and minute keys. They then call AlarmScheduler.scheduleNext and compare its return value
 * with the alarm the shadow AlarmManager holds. at() computes expected trigger times in local
 * time, from today plus a number of days. The receiver is reached either directly or by firing the
 * scheduled alarm, and its notification is looked up by id 151.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

/**
 * The reminder: AlarmScheduler sets one alarm for the next checked weekday whose stored time is
 * still ahead; the receiver it aims at posts notification 151 and sets the following one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** Day index as the reminder counts it (Monday 0), days from today. */
    private static int dayIndex(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Adding 5 modulo 7 maps Monday 2 to 0,
        // Saturday 7 to 5 and Sunday 1 to 6.
        return (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private static long at(int daysAhead, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, daysAhead);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        // Seconds and milliseconds are zeroed so the values equal the scheduler's minute-precise
        // times.
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    /** Reminders on ("a"), on the given days from today, each at its hour and minute. */
    private void remind(int[] daysAhead, int[] hours, int[] minutes) {
        SharedPreferences.Editor edit = prefs.edit().putBoolean("a", true);
        int mask = 0;
        for (int i = 0; i < daysAhead.length; i++) {
            int day = dayIndex(daysAhead[i]);
            // Each day sets one bit. For example, Monday and Tuesday give bits 0 and 1, a mask of
            // 3. Repeating a day keeps the bit and overwrites its time.
            mask |= 1 << day;
            edit.putInt("abs_" + day + "_hour_", hours[i]).putInt("abs_" + day + "_minutes_", minutes[i]);
        }
        // Each call replaces "abr" but leaves earlier days' time keys in place. Days outside the
        // new mask are simply not read.
        edit.putInt("abr", mask).commit();
    }

    private long scheduledTime() {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Fails when no alarm is set.
        assertNotNull(alarm);
        return alarm.getTriggerAtMs();
    }

    @Test
    public void nextTimeIsTheFirstCheckedDayWhoseTimeIsAhead() {
        // Today's 00:00 has passed: tomorrow's own time is taken.
        remind(new int[]{0, 1}, new int[]{0, 7}, new int[]{0, 30});
        assertEquals(at(1, 7, 30), AlarmScheduler.scheduleNext(context));
        assertEquals(at(1, 7, 30), scheduledTime());

        // Only today, its time passed: the same day next week.
        remind(new int[]{0}, new int[]{0}, new int[]{0});
        // Today's 00:00 has passed, so today's slot falls seven days later.
        assertEquals(at(7, 0, 0), AlarmScheduler.scheduleNext(context));
        assertEquals(at(7, 0, 0), scheduledTime());
    }

    @Test
    public void skipFlagStartsTheSearchAtTomorrow() {
        remind(new int[]{0, 1}, new int[]{23, 23}, new int[]{59, 59});
        // With "ss" one millisecond before tomorrow's midnight, today's 23:59 is skipped even
        // though it is still ahead, and tomorrow's 23:59 is returned.
        prefs.edit().putLong("ss", at(1, 0, 0) - 1).commit();

        assertEquals(at(1, 23, 59), AlarmScheduler.scheduleNext(context));
    }

    @Test
    public void noDaysSelectedCancelsTheAlarmAndTheNotification() {
        remind(new int[]{1}, new int[]{7}, new int[]{0});
        AlarmScheduler.scheduleNext(context);
        // Called directly with a null intent to post notification 151 first, so that the
        // cancellation below can be seen.
        new ReminderReceiver().onReceive(context, null);
        prefs.edit().putInt("abr", 0).commit();

        // With no days checked the scheduler returns 0.
        assertEquals(0, AlarmScheduler.scheduleNext(context));
        // Cancelled as the code does from API 23: set again to a time that never comes.
        assertEquals(Long.MAX_VALUE, scheduledTime());
        assertEquals(null, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(151));
    }

    @Test
    public void firedAlarmPostsNotification151AndSetsTheNextOne() {
        remind(new int[]{1, 2}, new int[]{7, 8}, new int[]{0, 15});
        AlarmScheduler.scheduleNext(context);
        // The alarm's own intent reaches the receiver the manifest declares.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Firing removes the alarm, so the next peek sees only what the receiver set.
        assertEquals(null, alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(151));
        // Firing does not move the clock, so tomorrow's 07:00 is still ahead and is set again,
        // rather than the 08:15 on the following day.
        assertEquals(at(1, 7, 0), scheduledTime());
    }

    /** Counts the notifications posted, which a cancel right after would hide. */
    @Implements(NotificationManager.class)
    public static class CountingNotificationManager extends ShadowNotificationManager {
        /**
         * Static and only incremented. The one test that installs this shadow reads it after
         * firing.
         */
        static int posted;

        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            posted++;
            super.notify(tag, id, notification);
        }
    }

    @Test
    @Config(shadows = CountingNotificationManager.class)
    public void alarmFiredAfterRemindersWereSwitchedOffPostsNothing() {
        remind(new int[]{1}, new int[]{7}, new int[]{0});
        AlarmScheduler.scheduleNext(context);
        // The screen's toggle stores "a" off and leaves the alarm set.
        prefs.edit().putBoolean("a", false).commit();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        // With "a" off, the fired alarm posts nothing and leaves the alarm set to Long.MAX_VALUE,
        // as when no days are checked.
        assertEquals(0, CountingNotificationManager.posted);
        assertEquals(Long.MAX_VALUE, scheduledTime());
    }
}
