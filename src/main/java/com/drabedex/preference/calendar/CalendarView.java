/*
 * A vertical LinearLayout that inflates a month grid with back and forward arrows and tracks
 * selected days as normalized millisecond timestamps. The constructor builds a CalendarDrawer that
 * paints day TextViews into the table, plus style, ValueHolder, DayTagHelper and
 * TimeSource/DayMatcher helpers that each keep a back-reference to this view. setSelectedDays
 * replaces the selection, records its min and max in the SelectionRange, builds recurrences
 * through addRepeatedDays, and then calls refreshDays, which retags every day cell before
 * applySelectedDays paints the selected ones. The arrow listeners shift currentCalendar by one
 * month and redraw the grid and title.
 */
package com.drabedex.preference.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.drabedex.preference.ColorResources;
import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ViewIds;

import app.time.DateUtils2;
import app.transition.compat.ValueHolder;

import calendar.AlarmItem;
import calendar.CalendarColors;
import calendar.CalendarDrawer;
import calendar.RepeatMode;

import color.ColorScheme;

import recurrence.IntervalRecurrence;
import recurrence.MonthlyRecurrence;
import recurrence.Recurrence;

import selection.DayMatcher;
import selection.SelectionRange;
import selection.TimeSource;

import selectable.SelectableDay;

import painter.CurrentMonthStyle;
import painter.DayTagHelper;
import painter.OtherMonthStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {
    public CalendarColors calendarColors;
    public final Calendar currentCalendar;
    /**
     * Day cells of the adjacent month, indexed by dayOfMonth - 1, used whenever a lookup is not
     * for the current month.
     */
    public TextView[] previousCalendarDays;
    public final CurrentMonthStyle currentMonthDayPainter;
    /**
     * Day cells of the displayed month, indexed by dayOfMonth - 1.
     */
    public TextView[] calendarDays;
    public final RepeatMode repeatMode;
    public final OtherMonthStyle otherMonthDayPainter;
    public final TextView monthTitle;
    /**
     * Boxed Long timestamps; selectDay skips duplicates, but setSelectedDays adds whatever it is
     * given.
     */
    public final ArrayList selectedDays;
    public final ValueHolder selectionHelper;
    public final DayTagHelper dayTagHelper;
    public final CalendarDrawer dayPainterManager;
    public final int startYear;
    public final int startMonth;
    public final TimeSource selectedDaysManager;
    /**
     * One Recurrence per timestamp passed to addRepeatedDays, removed again by deselectDay.
     */
    public final ArrayList repeatedDays;
    /**
     * Calendar.YEAR and 0-based Calendar.MONTH of currentCalendar, re-read after every arrow
     * click.
     */
    public int currentYear;
    public int currentMonth;

    static {
        DAYS_START_INDEX = 0;
    }

    public static final int DAYS_START_INDEX;

    /**
     * Static bridge so the anonymous arrow listeners can reach the private setMonthName.
     */
    public static void updateMonthName(CalendarView view, Calendar calendar) {
        view.setMonthName(calendar);
    }

    private void setMonthName(Calendar calendar) {
        TextView textView = this.monthTitle;
        Date date = new Date(calendar.getTimeInMillis());
        // "LLLL" is the standalone full month name, followed by the four-digit year, formatted in
        // the default locale.
        String format = new SimpleDateFormat("LLLL yyyy").format(date);
        textView.setText(format);
    }

    /**
     * Normalizes each timestamp and appends a recurrence anchored at it. CYCLIC mode adds an
     * IntervalRecurrence with a period of 0 days and limited 0; MONTHLY mode adds a
     * MonthlyRecurrence with monthStep 0 and the anchor's DAY_OF_MONTH (field 5); any other mode
     * adds nothing. repeatMode is final and set to CYCLIC in the constructor, so in this class
     * only the first branch runs.
     */
    public final void addRepeatedDays(long[] timestamps) {
        RepeatMode mode = this.repeatMode;
        final RepeatMode cyclic = RepeatMode.CYCLIC;
        ArrayList repeatedDaysList = this.repeatedDays;

        if (mode == cyclic) {
            int n = timestamps.length;
            for (int i = 0; i < n; ++i) {
                long timestamp = timestamps[i];
                IntervalRecurrence rec = new IntervalRecurrence();
                final Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timestamp);
                DateUtils2.normalize(cal);
                rec.period = 0 * 86400000L;
                rec.limited = 0;
                rec.anchorTime = cal.getTimeInMillis();
                cal.get(5);
                repeatedDaysList.add(rec);
            }
        } else if (mode == RepeatMode.MONTHLY) {
            int n = timestamps.length;
            for (int i = 0; i < n; ++i) {
                long timestamp = timestamps[i];
                MonthlyRecurrence rec = new MonthlyRecurrence();
                final Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(timestamp);
                DateUtils2.normalize(cal);
                rec.monthStep = 0;
                rec.anchorTime = cal.getTimeInMillis();
                int dayOfMonth = cal.get(5);
                rec.dayOfMonth = dayOfMonth;
                repeatedDaysList.add(rec);
            }
        }
    }

    public final void selectDay(long timestamp) {
        ArrayList selected = this.selectedDays;
        // Compares by boxed Long value, so selecting the same timestamp twice adds neither a
        // second entry nor a second recurrence.
        if (!selected.contains(Long.valueOf(timestamp))) {
            selected.add(timestamp);

            long[] arr = new long[1];
            arr[0] = timestamp;

            this.addRepeatedDays(arr);
        }
    }

    public final TextView getPreviousMonthDay(int dayOfMonth) throws NoCalendarDayException {
        TextView day;
        // getMaximum(DAY_OF_MONTH) is the calendar-wide maximum, 31 for Gregorian, so days 1..31
        // pass here whatever month is shown, and a null cell still throws.
        if (dayOfMonth <= 0 || dayOfMonth > this.currentCalendar.getMaximum(5)) {
            throw new NoCalendarDayException(dayOfMonth);
        }

        day = previousCalendarDays[dayOfMonth - 1];
        if (day == null) {
            throw new NoCalendarDayException(dayOfMonth);
        }
        return day;
    }

    public final TextView getCurrentMonthDay(int dayOfMonth) throws NoCalendarDayException {
        TextView day;
        // getActualMaximum uses the real length of currentCalendar's month, so in a 28-day
        // February a request for day 30 throws.
        if (dayOfMonth <= 0 || dayOfMonth > this.currentCalendar.getActualMaximum(5)) {
            throw new NoCalendarDayException(dayOfMonth);
        }

        day = calendarDays[dayOfMonth - 1];
        if (day == null) {
            throw new NoCalendarDayException(dayOfMonth);
        }
        return day;
    }

    /**
     * Never returns null: a missing cell or a cell without a tag yields a fresh AlarmItem with
     * active = true, which is not attached to any view, so changes to it are lost.
     */
    public final AlarmItem getDayTag(final int dayOfMonth, final boolean isCurrentMonth) {
        TextView dayView;
        try {
            dayView = isCurrentMonth ? getCurrentMonthDay(dayOfMonth) : getPreviousMonthDay(dayOfMonth);
        } catch (NoCalendarDayException ignored) {
            AlarmItem item = new AlarmItem();
            item.active = true;
            return item;
        }

        AlarmItem tag = (AlarmItem) dayView.getTag();
        if (tag == null) {
            tag = new AlarmItem();
            tag.active = true;
        }
        return tag;
    }

    public final void refreshDays() {
        // Loops over 31 days for both grids; days past the month's end resolve to the detached
        // default tags from getDayTag.
        final int maxDays = currentCalendar.getMaximum(5);
        final long currentTime = selectedDaysManager.currentTime();

        for (int day = 1; day <= maxDays; ++day) {
            AlarmItem currentItem = getDayTag(day, true);
            dayTagHelper.updateDayTag(currentItem, currentTime);
            AlarmItem otherItem = getDayTag(day, false);
            dayTagHelper.updateDayTag(otherItem, currentTime);
        }
        // Selection paint runs after every tag has been updated, so it is the last styling
        // applied.
        applySelectedDays();
    }

    public CalendarColors getCalendarColors() {
        return calendarColors;
    }

    public TextView[] getCalendarDays() {
        return calendarDays;
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public CurrentMonthStyle getCurrentMonthDayPainter() {
        return currentMonthDayPainter;
    }

    public OtherMonthStyle getOtherMonthDayPainter() {
        return otherMonthDayPainter;
    }

    public TextView[] getPreviousCalendarDays() {
        return previousCalendarDays;
    }

    /**
     * Returns the live list rather than a copy; callers that modify it change this view's
     * recurrences.
     */
    public List<Recurrence> getRepeatedDays() {
        ArrayList res = repeatedDays;
        if (res == null) {
            res = new ArrayList<Recurrence>();
        }
        return res;
    }

    public long[] getSelectedDays() {
        ArrayList selected = selectedDays;
        if (selected == null) {
            return new long[0];
        }

        // Sorts the stored list in place as a side effect, so stored [300, 100] becomes [100, 300]
        // and the method returns {100, 300}.
        Collections.sort(selected);
        int size = selected.size();
        long[] res = new long[size];

        for (int i = 0; i < size; ++i) {
            res[i] = (Long) selected.get(i);
        }
        return res;
    }

    public List<Long> getSelectedDaysList() {
        ArrayList res = selectedDays;
        if (res == null) {
            res = new ArrayList<Long>();
        } else {
            // Also sorts in place and hands back the live list itself.
            Collections.sort(res);
        }
        return res;
    }

    /**
     * Paints each selected timestamp that ValueHolder.isValid accepts with dayColor. Month
     * membership is decided by Calendar.MONTH alone against currentMonth. A cell is painted only
     * when its tag is inactive and its timeMillis equals the selected timestamp exactly, so the
     * default active tags from getDayTag are never painted.
     */
    public final void applySelectedDays() {
        int i = 0;
        while (i < selectedDays.size()) {
            ValueHolder day = selectionHelper;
            if (day.isValid((Long) selectedDays.get(i))) {
                int color = getCalendarColors().dayColor;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis((long) selectedDays.get(i));
                int dayOfMonth = cal.get(5);

                CalendarView cv = (CalendarView) day.calendarView;
                boolean isCurrentMonth;
                if (cv.currentMonth == cal.get(2)) {
                    isCurrentMonth = true;
                } else {
                    isCurrentMonth = false;
                }
                AlarmItem tag = cv.getDayTag(dayOfMonth, isCurrentMonth);

                if (!tag.active && tag.timeMillis == (long) selectedDays.get(i)) {
                    // enabled records current versus adjacent month, and the lookup below uses it
                    // to choose which grid holds tag.id.
                    tag.enabled = isCurrentMonth;
                    tag.repeating = false;
                    tag.vibrate  = true;
                    try {
                        TextView dayView;
                        CalendarView calendarView = (CalendarView) day.calendarView;
                        int dayNumber = tag.id;
                        if (!tag.active) {
                            if (tag.enabled) {
                                dayView = calendarView.getCurrentMonthDay(dayNumber);
                            } else {
                                dayView = calendarView.getPreviousMonthDay(dayNumber);
                            }
                            ValueHolder.paintDayView(color, dayView, true);
                        } else {
                            throw new NoCalendarDayException(0);
                        }
                    } catch (NoCalendarDayException ignored) {
                    }
                }
            }
            ++i;
        }
    }

    /**
     * ONE_HOUR is 3,600,000 ms, so for day D the entries D, D + 3,600,000 and D - 3,600,000 are
     * removed.
     */
    public final void deselectDay(final long day) {
        final long ONE_HOUR = 60L * 60000L;
        ArrayList selected = selectedDays;
        // also drop entries shifted by one hour
        selected.remove(day);
        selected.remove(day + ONE_HOUR);
        selected.remove(day - ONE_HOUR);

        long[] targets = new long[]{day, day + ONE_HOUR, day - ONE_HOUR};

        ArrayList recurrences = repeatedDays;
        // Iterates backwards so that removing index i does not shift entries that are still to be
        // checked; break stops after one removal per recurrence.
        for (int i = recurrences.size() - 1; i >= 0; --i) {
            for (int j = 0; j < 3; ++j) {
                if (((Recurrence) recurrences.get(i)).matches(targets[j]).matched) {
                    recurrences.remove(i);
                    break;
                }
            }
        }
    }

    public void setCalendarDays(TextView[] calendarDays) {
        this.calendarDays = calendarDays;
    }

    /**
     * Resolves each resource id from the scheme into a color int and replaces calendarColors, then
     * recolors only the title and the weekday headers; day cells keep their current paint until
     * they are redrawn.
     */
    public void setColors(ColorScheme colorScheme) {
        Context context = getContext();
        CalendarColors colors = new CalendarColors();

        colors.headerColor = context.getResources().getColor(colorScheme.headerColor());
        colors.selectedColor = context.getResources().getColor(colorScheme.selectedColor());
        colors.todayColor = context.getResources().getColor(colorScheme.todayColor());
        colors.weekendColor = context.getResources().getColor(colorScheme.weekendColor());
        colors.dayColor = context.getResources().getColor(colorScheme.dayColor());
        colors.otherMonthColor = context.getResources().getColor(colorScheme.otherMonthColor());
        colors.textColor = context.getResources().getColor(colorScheme.textColor());
        calendarColors = colors;

        monthTitle.setTextColor(colors.headerColor);
        dayPainterManager.fillWeekdayHeaders();
    }

    public void setPreviousCalendarDays(TextView[] prevDayViews) {
        previousCalendarDays = prevDayViews;
    }

    public void setSelectableDay(SelectableDay selectionMatcher) {
    }

    public void setSelectedDays(long[] days) {
        // Null or empty input returns early and leaves the existing selection untouched rather
        // than clearing it.
        if (days == null || days.length == 0) {
            return;
        }

        selectedDays.clear();

        TimeSource dayManager = selectedDaysManager;
        // Zero serves as the "unset" sentinel for minTime; the loop below relies on it.
        dayManager.selectionRange.minTime = 0L;
        dayManager.selectionRange.maxTime = 0L;

        repeatedDays.clear();

        final Calendar cal = Calendar.getInstance();
        int i = 0;

        while (i < days.length) {
            cal.setTimeInMillis(days[i]);
            DateUtils2.normalize(cal);
            // Writes the normalized value back into the caller's array, which addRepeatedDays then
            // reads.
            days[i] = cal.getTimeInMillis();
            selectedDays.add(days[i]);

            Context context = getContext();
            DateUtils2.persist(cal.getTimeInMillis(), context);
            long selectedDay = (Long) selectedDays.get(i);

            // For input {t2, t1} with t1 < t2, the first pass sets max = min = t2; the second
            // leaves max at t2 and sets min to t1.
            if (selectedDay >= dayManager.selectionRange.maxTime) {
                dayManager.selectionRange.maxTime = (Long) selectedDays.get(i);
            }
            selectedDay = (Long) selectedDays.get(i);

            if (selectedDay <= dayManager.selectionRange.minTime || dayManager.selectionRange.minTime == 0L) {
                dayManager.selectionRange.minTime = (Long) selectedDays.get(i);
            }
            ++i;
        }

        addRepeatedDays(days);
        refreshDays();
    }

    /**
     * Switches the drawer to show the adjacent month with the given start day, redraws the headers
     * and the current month, and then reapplies the selection so that selected days get their
     * color again after the redraw.
     */
    public void setStartDay(int day) {
        CalendarDrawer calDrawer = dayPainterManager;
        calDrawer.showPreviousMonth = true;
        calDrawer.selectedDay = day;

        Calendar cal = calDrawer.calendarView.getCurrentCalendar();
        calDrawer.fillWeekdayHeaders();
        calDrawer.fillMonth(cal);

        applySelectedDays();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.OnClickListener backClickListener;
        View.OnClickListener forwardClickListener;

        // repeatMode is final, so every recurrence this view builds is an IntervalRecurrence.
        repeatMode = RepeatMode.CYCLIC;

        backClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CalendarView cv = CalendarView.this;
                // Field 2 is MONTH; Calendar.add carries over the year, so stepping back from
                // January reaches December of the previous year, and currentYear (field 1) is
                // re-read.
                cv.currentCalendar.add(2, -1);
                cv.currentMonth = cv.currentCalendar.get(2);
                cv.currentYear = cv.currentCalendar.get(1);
                cv.dayPainterManager.fillMonth(cv.currentCalendar);
                updateMonthName(cv, cv.currentCalendar);
            }
        };

        forwardClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CalendarView cv = CalendarView.this;
                cv.currentCalendar.add(2, 1);
                cv.currentMonth = cv.currentCalendar.get(2);
                cv.currentYear = cv.currentCalendar.get(1);
                cv.dayPainterManager.fillMonth(cv.currentCalendar);
                updateMonthName(cv, cv.currentCalendar);
            }
        };

        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        selectedDays = new ArrayList<Long>();
        repeatedDays = new ArrayList<Recurrence>();

        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // With attachToRoot set to true, inflate returns this view itself, so the LinearLayout
        // cast holds and findViewById searches the inflated children.
        LinearLayout parent = (LinearLayout) inflater.inflate(LayoutIds.preference_control_calendar, this, true);
        TableLayout layProperCalendar = (TableLayout) parent.findViewById(ViewIds.calendar_layCalendar);

        ImageView imageBack = (ImageView) parent.findViewById(ViewIds.calendar_imgBack);
        ImageView imageNext = (ImageView) parent.findViewById(ViewIds.calendar_imgForward);
        imageBack.setOnClickListener(backClickListener);
        imageNext.setOnClickListener(forwardClickListener);

        TextView monthTitle = (TextView) parent.findViewById(ViewIds.calendar_txtMonth);
        this.monthTitle = monthTitle;

        Calendar calendar = Calendar.getInstance();
        this.currentCalendar = calendar;

        Context context2 = getContext();
        CalendarColors colors = new CalendarColors();

        colors.headerColor = context2.getResources().getColor(ColorResources.cxCalendar_normalyDay);
        colors.selectedColor = context2.getResources().getColor(ColorResources.cxCalendar_todayDay);
        colors.todayColor = context2.getResources().getColor(ColorResources.cxCalendar_otherDay);
        colors.weekendColor = context2.getResources().getColor(ColorResources.cxCalendar_passedDay);
        // dayColor, which applySelectedDays uses to paint selections, comes from the selected-day
        // color resource.
        colors.dayColor = context2.getResources().getColor(ColorResources.cxCalendar_selectedDay);
        colors.otherMonthColor = context2.getResources().getColor(ColorResources.cxCalendar_repeatedDay);
        colors.textColor = context2.getResources().getColor(ColorResources.cxCalendar_weekDayName);
        this.calendarColors = colors;

        // These helpers receive this before construction finishes; currentCalendar and
        // calendarColors are already set, but selectedDaysManager is not yet.
        this.currentMonthDayPainter = new CurrentMonthStyle(this);
        this.otherMonthDayPainter = new OtherMonthStyle(this);
        this.selectionHelper = new ValueHolder(this);
        this.dayTagHelper = new DayTagHelper(this);

        CalendarDrawer dayPainterManager = new CalendarDrawer();
        dayPainterManager.selectedDay = 1;
        dayPainterManager.showPreviousMonth = false;
        dayPainterManager.sundayFirst = false;
        // The drawer needs calendarView, the table and both styles set before the fillMonth call
        // at the end of the constructor.
        dayPainterManager.calendarView = this;
        dayPainterManager.weekRows = layProperCalendar;
        dayPainterManager.currentMonthStyle = getCurrentMonthDayPainter();
        dayPainterManager.otherMonthStyle = getOtherMonthDayPainter();
        this.dayPainterManager = dayPainterManager;

        TimeSource selectedDaysManager = new TimeSource();
        selectedDaysManager.calendarView = this;

        DayMatcher dayMatcher = new DayMatcher();
        dayMatcher.timeSource = selectedDaysManager;
        dayMatcher.calendarView = this;
        selectedDaysManager.matcher = dayMatcher;

        selectedDaysManager.selectionRange = new SelectionRange();
        this.selectedDaysManager = selectedDaysManager;

        // The title is set while the calendar still holds the current date.
        setMonthName(this.currentCalendar);
        calendar.get(5);
        this.currentYear = calendar.get(1);
        this.startYear = calendar.get(1);
        this.currentMonth = calendar.get(2);
        this.startMonth = calendar.get(2);

        // currentCalendar is this same object, so after moving it to day 1 the arrow month steps
        // never clamp, as adding a month to the 31st would.
        calendar.set(5, 1);
        DateUtils2.normalize(calendar);
        dayPainterManager.fillWeekdayHeaders();
        dayPainterManager.fillMonth(calendar);
    }
}
