/*
 * Draws one month into a TableLayout grid whose row 0 holds weekday labels and rows 1 to 7 hold
 * seven day cells each. fillMonth walks a cloned Calendar one day per cell from selectedDay,
 * binding current-month days through currentMonthStyle and adjacent-month days through
 * otherMonthStyle, each against the selectedDaysManager time. sundayFirst sets the column order
 * for both headers and day offsets, and showPreviousMonth picks one of two first-week layouts. A
 * flag carried across rows marks when the walk has left the current month and decides both styling
 * and which trailing cells or rows are hidden.
 */
package calendar;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import calendarmodel.TimeSource;
import calendarstyle.CurrentMonthStyle;
import calendarstyle.OtherMonthStyle;

import com.drabedex.preference.calendar.CalendarView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.time.DateUtils2;

public final class CalendarDrawer
{
    /**
     * When true, columns run Sunday to Saturday, otherwise Monday to Sunday; it feeds both the
     * header labels and the offsets asked of DateUtils2.
     */
    public boolean sundayFirst;
    /**
     * False fills row 2's leading cells with the previous month's last days and allows the extra
     * row above; true leaves leading cells invisible.
     */
    public boolean showPreviousMonth;
    /**
     * Child 0 is the header row and children 1 to 7 are week rows of seven TextViews; every cast
     * in this class relies on that layout.
     */
    public TableLayout weekRows;
    public CalendarView calendarView;
    
    public CurrentMonthStyle currentMonthStyle;
    /**
     * Day of month the drawing starts from; the value 1 also lets rows 3 to 7 be removed when row
     * 2 already ran past the month's end.
     */
    public int selectedDay;
    public OtherMonthStyle otherMonthStyle;
    
    /**
     * Works on a clone so the caller's Calendar keeps its date; the clone is set to selectedDay
     * and moves one day per filled cell through rows 2 to 7.
     */
    public final void fillMonth(Calendar calendar) {
        Calendar clone = (Calendar) calendar.clone();
        clone.set(5,
                  this.selectedDay);
        DateUtils2.resetTime(clone);
        CalendarView calendarView = this.calendarView;
        // Both day arrays are sized by the largest day of month the calendar allows, for example
        // 31 in a Gregorian calendar.
        calendarView.setCalendarDays(new TextView[calendarView.getCurrentCalendar()
                                                              .getMaximum(5)]);
        calendarView.setPreviousCalendarDays(new TextView[calendarView.getCurrentCalendar()
                                                                      .getMaximum(
                                                                              5)]);
        
        // Row 1: the week before the first row, shown only during the first week of the current month
        if (Calendar.getInstance()
                    .get(4) == 1 && calendarView.startMonth == calendarView.currentMonth && calendarView.startYear == calendarView.currentYear) {
            long timeInMillis = clone.getTimeInMillis();
            TimeSource timeSource = calendarView.selectedDaysManager;
            // The extra row appears only when the start date lies after the selectedDaysManager
            // time and showPreviousMonth is false; every other path sets it GONE (8) so it takes
            // no space.
            if (timeInMillis > timeSource.getTime() && !this.showPreviousMonth) {
                TableRow tableRow = (TableRow) this.weekRows.getChildAt(1);
                tableRow.setVisibility(0);
                int offset = DateUtils2.getFirstDayOffset(clone,
                                                          this.sundayFirst);
                Calendar previousMonth = (Calendar) clone.clone();
                previousMonth.add(2,
                                  -1);
                // Row 1 ends right where row 2's previous-month cells begin: after a 30-day month
                // with offset 3, row 2 shows 28 to 30, so this gives 30 - 3 - 6 = 21 and the row
                // shows 21 to 27.
                int firstDay = previousMonth.getActualMaximum(
                        5) - offset - 6;
                long referenceTime = timeSource.getTime();
                DateUtils2.resetTime(previousMonth);
                previousMonth.set(
                        5,
                        firstDay);
                timeInMillis = previousMonth.getTimeInMillis();
                
                for (int i = 0; i < 7; ++i) {
                    TextView textView = (TextView) tableRow.getChildAt(
                            i);
                    textView.setBackgroundResource(0);
                    this.otherMonthStyle.bindDay(
                            textView,
                            timeInMillis,
                            referenceTime);
                    // One calendar day on.
                    previousMonth.add(5, 1);
                    timeInMillis = previousMonth.getTimeInMillis();
                }
            } else {
                this.weekRows.getChildAt(1)
                             .setVisibility(8);
            }
        } else {
            this.weekRows.getChildAt(1)
                         .setVisibility(8);
        }
        
        // Row 2: the week that holds the first day of the month
        boolean previousMonthDay;
        if (!this.showPreviousMonth) {
            clone.get(5);
            long dayMillis = clone.getTimeInMillis();
            final int offset = DateUtils2.getFirstDayOffset(clone,
                                                            this.sundayFirst);
            Calendar previousMonth = (Calendar) clone.clone();
            previousMonth.add(2,
                              -1);
            // Counting back from the previous month's actual maximum makes the leading cells end
            // on its last day: offset 2 after a 31-day month gives 30 and 31.
            final int firstDay = previousMonth.getActualMaximum(5) - offset + 1;
            TableRow row = (TableRow) this.weekRows.getChildAt(2);
            row.setVisibility(0);
            final long referenceTime = this.calendarView.selectedDaysManager.getTime();
            DateUtils2.resetTime(previousMonth);
            previousMonth.set(5,
                              firstDay);
            long previousMillis = previousMonth.getTimeInMillis();
            
            for (int column = 0; column < 7; ++column) {
                TextView textView = (TextView) row.getChildAt(column);
                // Only current-month cells advance the clone, so after the loop it points at the
                // day that opens row 3.
                if (column >= offset) {
                    this.currentMonthStyle.bindDay(
                            textView,
                            dayMillis,
                            referenceTime);
                    clone.add(5, 1);
                    dayMillis = clone.getTimeInMillis();
                } else {
                    this.otherMonthStyle.bindDay(
                            textView,
                            previousMillis,
                            referenceTime);
                    previousMonth.add(5, 1);
                    previousMillis = previousMonth.getTimeInMillis();
                }
            }
            clone.setTimeInMillis(dayMillis);
            // The walk is still inside the current month, so row 3 starts with current-month
            // styling.
            previousMonthDay = false;
        } else {
            // Leading cells before firstColumn become INVISIBLE without moving the clone or day
            // counter; once day passes the month's actual maximum, counting restarts at 1 and
            // later cells take otherMonthStyle.
            int day = clone.get(5);
            long dayMillis = clone.getTimeInMillis();
            TableRow row = (TableRow) this.weekRows.getChildAt(2);
            final long referenceTime = this.calendarView.selectedDaysManager.getTime();
            final int firstColumn = DateUtils2.getWeekdayColumn(clone,
                                                                this.sundayFirst);
            final int actualMaximum = clone.getActualMaximum(5);
            int inMonth = 1;
            
            for (int column = 0; column < 7; ++column) {
                TextView textView = (TextView) row.getChildAt(column);
                if (day > actualMaximum) {
                    day = 1;
                    inMonth = 0;
                }
                if (column >= firstColumn && inMonth != 0) {
                    this.currentMonthStyle.bindDay(
                            textView,
                            dayMillis,
                            referenceTime);
                } else {
                    if (inMonth != 0) {
                        textView.setVisibility(4);
                        continue;
                    }
                    this.otherMonthStyle.bindDay(
                            textView,
                            dayMillis,
                            referenceTime);
                }
                clone.add(5, 1);
                dayMillis = clone.getTimeInMillis();
                ++day;
            }
            
            // With the XOR below, the result is true when the month's last day came inside row 2,
            // even exactly in column 6 where day ends at maximum + 1, and false when row 3
            // continues the current month.
            if (day > actualMaximum) {
                previousMonthDay = false;
            } else {
                previousMonthDay = inMonth != 0;
            }
            clone.setTimeInMillis(dayMillis);
            previousMonthDay ^= true;
        }

        clone.get(5);

        long timeInMillis = clone.getTimeInMillis();
        boolean lastWeekSelected = false;
        // Computed only while still in the current month: true when selectedDay's week of month is
        // that month's last, which then blanks every cell after the month ends.
        if (!previousMonthDay) {
            Calendar selected = (Calendar) clone.clone();
            selected.set(5, this.selectedDay);
            lastWeekSelected = (selected.get(4) == selected.getActualMaximum(4));
        }
        final long referenceTime = this.calendarView.selectedDaysManager.getTime();
        // month holds the month of the next cell to draw, so each step can notice crossing a month
        // boundary.
        int month = clone.get(2);
        boolean hideRest = false;
        // Rows 3 to 7: the remaining weeks
        for (int j = 3; j < 8; ++j) {
            TableRow tableRow = (TableRow) this.weekRows.getChildAt(j);
            tableRow.setVisibility(0);
            // While rows are skipped neither flag changes, so once this holds for row 3 every
            // later row is GONE as well.
            if (previousMonthDay && !hideRest && this.selectedDay == 1) {
                tableRow.setVisibility(8);
                continue;
            }
            for (int k = 0; k < 7; ++k) {
                final TextView textView = (TextView) tableRow.getChildAt(k);
                // INVISIBLE (4) rather than GONE keeps the cell's space, so hidden cells leave the
                // row's seven columns in place.
                if (hideRest) {
                    textView.setVisibility(4);
                } else {
                    if (!previousMonthDay) {
                        this.currentMonthStyle.bindDay(
                                textView,
                                timeInMillis,
                                referenceTime);
                    } else {
                        this.otherMonthStyle.bindDay(
                                textView,
                                timeInMillis,
                                referenceTime);
                    }
                    // The copy advances one calendar day per cell, gives timeInMillis and is used
                    // to notice a month change.
                    clone.add(5, 1);
                    timeInMillis = clone.getTimeInMillis();
                    // The check follows the advance, so a change applies from the first cell of
                    // the new month: the first crossing switches to otherMonthStyle, and hideRest
                    // follows at once when lastWeekSelected is set, or at a crossing made after
                    // the walk had already left the current month.
                    if (month != clone.get(2)) {
                        month = clone.get(2);
                        if (previousMonthDay) {
                            hideRest = true;
                        }
                        if (lastWeekSelected) {
                            hideRest = true;
                        }
                        previousMonthDay = true;
                    }
                }
            }
        }
    }
    
    /**
     * getShortWeekdays is indexed by Calendar's day constants, Sunday at 1 to Saturday at 7 with
     * index 0 unused, so Monday-first order takes 2 to 7 then 1; labels follow the default locale
     * and all use otherMonthColor.
     */
    public final void fillWeekdayHeaders()
    {
        String[] labels;
        final String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        if (!this.sundayFirst) {
            labels = new String[] {
                    shortWeekdays[2],
                    shortWeekdays[3],
                    shortWeekdays[4],
                    shortWeekdays[5],
                    shortWeekdays[6],
                    shortWeekdays[7],
                    shortWeekdays[1], };
        } else {
            labels = new String[] {
                    shortWeekdays[1],
                    shortWeekdays[2],
                    shortWeekdays[3],
                    shortWeekdays[4],
                    shortWeekdays[5],
                    shortWeekdays[6],
                    shortWeekdays[7], };
        }
        final TableRow tableRow = (TableRow) this.weekRows.getChildAt(0);
        for (int i = 0; i < 7; ++i) {
            ((TextView) tableRow.getChildAt(i)).setText(labels[i]);
            ((TextView) tableRow.getChildAt(i)).setTextColor(this.calendarView.getCalendarColors()
                                                                              .otherMonthColor);
        }
    }
}
