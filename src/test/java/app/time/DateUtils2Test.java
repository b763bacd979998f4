/*
 * Checks DateUtils2's weekday names, capitalization and short date formatting, and the weekday
 * list from AppGlobals, under the test's default English locale.
 */
package app.time;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.play.core.appupdate.AppGlobals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plan and reminder screens name the day of the next workout and list the weekdays. */
@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {
    @Test
    public void nextWorkoutDayIsNamedCapitalizedWithItsDate() {
        Calendar monday = Calendar.getInstance();
        // The set day is a Monday evening, as the assertions below expect.
        monday.set(2024, Calendar.JANUARY, 1, 18, 30);
        assertEquals("Monday", DateUtils2.capitalize(DateUtils2.getDayName(monday, false)));
        assertEquals("Mon", DateUtils2.getDayName(monday, true));
        // Capitalization also handles a first letter outside ASCII.
        assertEquals("Środa", DateUtils2.capitalize("środa"));
        // The short date format in the default US locale: month/day/two-digit year.
        assertEquals("1/1/24", DateUtils2.formatDate(monday.getTimeInMillis(), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void weekdaysStartOnMonday() {
        // The list begins with Monday, not with Sunday as the US calendar does.
        assertArrayEquals(new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}, AppGlobals.weekdayNames());
    }
}
