/*
 * Turns times and calendars into display texts that follow the device's locale and date setting.
 */
package app.time;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts for the reminder and plan screens. */
public final class DateUtils2 {
    /** The date in the user's date format, such as 12/31/2024. */
    public static String formatDate(long timeMillis, Context context) {
        // getDateFormat follows the user's chosen date order and the device locale, so the same
        // time can read differently on another device.
        return DateFormat.getDateFormat(context).format(new Date(timeMillis));
    }

    /** The weekday's name in the default locale: "Monday", or "Mon" when shortName is set. */
    public static String getDayName(Calendar calendar, boolean shortName) {
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, shortName ? Calendar.SHORT : Calendar.LONG, Locale.getDefault());
    }

    /** The text with its first letter upper case: "poniedziałek" gives "Poniedziałek". */
    public static String capitalize(String text) {
        // Only the first character changes; an empty text comes back as it is, so substring is
        // never called on it.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
