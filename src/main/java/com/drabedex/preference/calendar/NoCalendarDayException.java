/*
 * Checked exception that CalendarView throws when a requested day number has no day cell.
 */
package com.drabedex.preference.calendar;

import androidx.datastore.preferences.protobuf.e_2;

public class NoCalendarDayException extends Exception {
    public NoCalendarDayException(int day) {
        super(e_2.concat("There is no current calendar day: ", day));
    }
}
