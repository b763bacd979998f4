/*
 * Lets the user pick a duration in minutes and seconds in a dialog holding a Timer view, and
 * stores it as one long in milliseconds under the preference key. onViewPrepared configures the
 * Timer each time the dialog view is ready: it hides the hour and millisecond pickers, applies the
 * max and min limits and hints, and loads either the committed time or the values saved while the
 * dialog was open. onDialogClosed reads the pickers back, clamps the result into the min/max
 * range, commits it and notifies the change listener. The hour, minutes, seconds and millis fields
 * hold the committed time and the pending fields hold picker values to reload after recreation;
 * the four unit setters keep both, the open picker and the summary in step.
 */
package com.drabedex.preference;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.customview.view.AbsSavedState;

import app.battery.LegacyDialogBuilder;
import app.battery.ViewPreparedListener;
import app.resources4.StringResources;
import app.time.Duration;

import com.drabedex.preference.time.Timer;

import java.util.Locale;

public class TimerPreference extends DialogPreference implements ViewPreparedListener
{
    /**
     * The constructor fixes both at true, so the minute and second pickers are always shown.
     */
    public final boolean showMinutes;
    public final boolean showSeconds;
    public int hour;
    public Timer timer;
    public int minutes;
    /**
     * Millisecond part of the committed time; it has no visible picker but still counts toward the
     * stored value and the summary.
     */
    public int millis;
    public int seconds;
    /**
     * Picker values captured by onSaveInstanceState while the dialog was showing; onViewPrepared
     * loads them instead of the committed time when dialogRestored is set.
     */
    public int pendingHour;
    public int pendingMillis;
    public int pendingMinutes;
    public int pendingSeconds;
    /**
     * Upper and lower limits in milliseconds; 0 means no limit, since each check tests for != 0.
     */
    public long maxSelectionMillis;
    public long minSelectionMillis;
    /**
     * Extra text shown after the max hint, or on its own when no max is set.
     */
    public String additionalMaxText;

    public TimerPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        minSelectionMillis = 0;
        maxSelectionMillis = 0;
        showMinutes = true;
        showSeconds = true;
        setDialogLayoutResource(LayoutIds.preference_dialog_timer);
        dialogBuilder.forceListLayout = true;
        setOnBindDialogViewListener(this);

        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        int height = size.y;
        // Compact padding applies only when both sides fit within 320x480: a 320x480 screen gets
        // it, while 480x800 returns early.
        if (width > 320 || height > 480)
            return;
        dialogBuilder.compactPadding = true;
    }

    /**
     * Joins the non-zero parts of the Duration with single spaces, each as the number plus its
     * short unit label lowercased in the default locale; the day and hour labels switch to the
     * singular form at exactly 1. A duration of 1 hour, 2 minutes and 5 seconds yields three
     * parts, and one with no non-zero part yields "0" plus the seconds label.
     */
    public static String formatDuration(long timeInMillis, Context context)
    {
        Duration duration = new Duration(timeInMillis);
        StringBuilder textBuilder = new StringBuilder();
        Locale locale = Locale.getDefault();

        if (duration.days > 0)
        {
            if (duration.days == 1)
                textBuilder.append(duration.days + " " + context.getString(StringResources.cx_utils_calendar_short_day).toLowerCase(locale));
            else
                textBuilder.append(duration.days + " " + context.getString(StringResources.cx_utils_calendar_short_days).toLowerCase(locale));
        }
        if (duration.hours > 0)
        {
            if (textBuilder.length() > 0)
                textBuilder.append(" ");
            if (duration.hours == 1)
                textBuilder.append(duration.hours + " " + context.getString(StringResources.cx_utils_calendar_short_hour).toLowerCase(locale));
            else
                textBuilder.append(duration.hours + " " + context.getString(StringResources.cx_utils_calendar_short_hours).toLowerCase(locale));
        }
        if (duration.minutes > 0)
        {
            if (textBuilder.length() > 0)
                textBuilder.append(" ");
            if (duration.minutes == 1)
                textBuilder.append(duration.minutes + " " + context.getString(StringResources.cx_utils_calendar_short_minutes).toLowerCase(locale));
            else
                textBuilder.append(duration.minutes + " " + context.getString(StringResources.cx_utils_calendar_short_minutes).toLowerCase(locale));
        }
        if (duration.seconds > 0)
        {
            if (textBuilder.length() > 0)
                textBuilder.append(" ");
            textBuilder.append(duration.seconds + " " + context.getString(StringResources.cx_utils_calendar_short_seconds).toLowerCase(locale));
        }
        if (duration.millis != 0)
        {
            if (textBuilder.length() > 0)
                textBuilder.append(" ");
            textBuilder.append(duration.millis + " " + context.getString(StringResources.cx_utils_calendar_short_milliseconds).toLowerCase(locale));
        }
        if (textBuilder.length() == 0)
        {
            textBuilder.append("0 " + context.getString(StringResources.cx_utils_calendar_short_seconds).toLowerCase(locale));
        }
        return textBuilder.toString();
    }

    @Override
    public final void onViewPrepared(View view)
    {
        // The dialog layout's root is a LinearLayout whose first child must be the Timer.
        timer = (Timer) ((LinearLayout) view).getChildAt(0);
        timer.findViewById(ViewIds.timer_layHours).setVisibility(View.GONE);
        timer.hourPicker.setVisibility(View.GONE);
        timer.findViewById(ViewIds.timer_layMinutes).setVisibility(showMinutes ? View.VISIBLE : View.GONE);
        timer.minutesPicker.setVisibility(showMinutes ? View.VISIBLE : View.GONE);
        timer.findViewById(ViewIds.timer_laySeconds).setVisibility(showSeconds ? View.VISIBLE : View.GONE);
        timer.secondsPicker.setVisibility(showSeconds ? View.VISIBLE : View.GONE);
        timer.findViewById(ViewIds.timer_layMillis).setVisibility(View.GONE);
        timer.millisPicker.setVisibility(View.GONE);

        if (maxSelectionMillis != 0)
        {
            // The hint shows the max truncated to whole seconds: 90500 ms becomes 90000 ms.
            String formatDuration = formatDuration((int) (maxSelectionMillis / 1000L) * 1000L, getContext());
            if (TextUtils.isEmpty(additionalMaxText))
                timer.appendMaxAllowedValue(formatDuration);
            else
                timer.appendMaxAllowedValue(new StringBuilder().append(formatDuration).append(" ").append(additionalMaxText).toString());

            // Picker caps are coarse. Below one minute the seconds cap is exact (45000 gives 0
            // min, 45 s); otherwise the minute cap is max/60000 with a floor of 2 minutes and
            // seconds up to 59, so 90000 allows up to 2:59 and 300000 up to 5:59. onDialogClosed
            // clamps anything above the exact max.
            if (maxSelectionMillis < 60000)
            {
                timer.setMaxMinutes(0);
                timer.setMaxSeconds((int) (maxSelectionMillis / 1000L));
            }
            else {
                long maxVal = maxSelectionMillis;
                if (maxSelectionMillis <= 120000)
                    maxVal = 120000;
                timer.setMaxMinutes((int) (maxVal / 60000L));
                timer.setMaxSeconds(59);
            }
        }
        else if (!TextUtils.isEmpty(additionalMaxText)) {
            timer.appendMaxAllowedValue(additionalMaxText);
        }

        if (minSelectionMillis != 0)
        {
            View timerView = timer;
            String minValueText = formatDuration((int) (minSelectionMillis / 1000L) * 1000L, getContext());
            Display display = ((WindowManager) timerView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The minimum value hint is left out on small screens
            if (size.x > 320 || size.y > 480)
            {
                TextView minAllowedValue = (TextView) timerView.findViewById(ViewIds.timer_txtMinAllowedValue);
                minAllowedValue.setVisibility(View.VISIBLE);
                // Appends to the label's existing text instead of replacing it.
                minAllowedValue.setText((String) minAllowedValue.getText() + " " + minValueText);
            }
        }

        // onRestoreInstanceState sets dialogRestored when it rebuilds an open dialog; clearing it
        // below makes later openings show the committed time.
        if (dialogRestored)
        {
            timer.setHour(pendingHour);
            timer.setMinutes(pendingMinutes);
            timer.setSeconds(pendingSeconds);
            timer.setMillis(pendingMillis);
        }
        else {
            timer.setHour(hour);
            timer.setMinutes(minutes);
            timer.setSeconds(seconds);
            timer.setMillis(millis);
        }

        dialogRestored = false;
    }

    public int getHour()
    {
        return hour;
    }

    /**
     * Reads the stored value directly, 0 when nothing is stored, regardless of the in-memory
     * fields.
     */
    public long getLastKnownTimeInMillis()
    {
        return sharedPreferences.getLong(key, 0L);
    }

    public int getMillis()
    {
        return millis;
    }

    public int getMinutes()
    {
        return minutes;
    }

    public int getSeconds()
    {
        return seconds;
    }

    public long getTimeInMillis()
    {
        return (getTimeInSeconds() * 1000L) + millis;
    }

    /**
     * Counts hours, minutes and seconds only: 1 h 2 min 5 s gives 3725, which getTimeInMillis
     * turns into 3725000 plus millis.
     */
    public int getTimeInSeconds()
    {
        return 3600 * hour + 60 * minutes + seconds;
    }

    @Override
    @SuppressLint({"ApplySharedPref"})
    public final void onDialogClosed(boolean positiveResult)
    {
        if (positiveResult)
        {
            // The hour comes from the hidden hour picker, which still holds the value
            // onViewPrepared gave it.
            hour = timer.hourPicker.getValue();
            minutes = timer.getMinutes();
            seconds = timer.getSeconds();
            millis = timer.getMillis();
            // Both limit checks use this value taken before clamping: with max 60000, picking 1:30
            // gives 90000, so the time becomes 60000 and a toast names the limit.
            long timeInMillis = getTimeInMillis();
            if ((maxSelectionMillis != 0) && (timeInMillis > maxSelectionMillis))
            {
                setTimeInMillis(maxSelectionMillis);
                Toast.makeText(getContext(), getContext().getString(StringIds.cx_preferences_timer_maxValueReached) + ": " + Duration.formatMillis(true, maxSelectionMillis), Toast.LENGTH_LONG).show();
            }
            if ((minSelectionMillis != 0) && (timeInMillis < minSelectionMillis))
            {
                setTimeInMillis(minSelectionMillis);
                Toast.makeText(getContext(), getContext().getString(StringIds.cx_preferences_timer_smallerValueThanMinValueSet) + ": " + Duration.formatMillis(true, minSelectionMillis), Toast.LENGTH_LONG).show();
            }
            SharedPreferences preferences = sharedPreferences;
            // commit writes synchronously, so the stored value is already updated when the change
            // listener runs below.
            preferences.edit().putLong(key, getTimeInMillis()).commit();
            updateSummary();
            if (onChangeListener != null)
                onChangeListener.onSharedPreferenceChanged(preferences, key);
        }
    }

    public final void updateSummary()
    {
        // Rebuilds the total from the fields; 0 h 1 min 30 s gives 90000 ms for formatDuration.
        long hours = getHour() * 3600000L;
        long minutes = getMinutes() * 60000L;
        long seconds = getSeconds() * 1000L;
        long millis = getMillis();
        setSummary(formatDuration(hours + minutes + seconds + millis, getContext()));
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The stored value is loaded only when all four fields are zero, so a time set through the
        // setters before attachment wins; a stored 0 leaves the fields as they are.
        if ((hour == 0) && (minutes == 0) && (seconds == 0) && (millis == 0))
        {
            long lastKnownTimeInMillis = sharedPreferences.getLong(key, 0L);
            if (lastKnownTimeInMillis != 0)
                setTimeInMillis(lastKnownTimeInMillis);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable)
    {
        // Only an exact SavedState is unpacked; anything else goes to the parent.
        if ((parcelable != null) && (parcelable.getClass().equals(SavedState.class)))
        {
            SavedState savedState = (SavedState) parcelable;
            Parcelable superState = savedState.getSuperState();
            super.onRestoreInstanceState(superState);
            hour = savedState.hour;
            minutes = savedState.minutes;
            seconds = savedState.seconds;
            millis = savedState.millis;
            pendingHour = savedState.pickerHour;
            pendingMinutes = savedState.pickerMinutes;
            pendingSeconds = savedState.pickerSeconds;
            pendingMillis = savedState.pickerMillis;
            updateSummary();
            // Reopens the dialog only when the parent state is exactly DialogPreference.SavedState
            // and marks it as showing.
            if ((superState != null) && (superState.getClass().equals(DialogPreference.SavedState.class)))
            {
                DialogPreference.SavedState dialogSavedState = (DialogPreference.SavedState) superState;
                if (dialogSavedState.dialogShowing)
                {
                    // Set before the dialog is rebuilt so that onViewPrepared, when it runs for
                    // the new view, loads the pending picker values instead of the committed ones.
                    dialogRestored = true;
                    LegacyDialogBuilder dialog = dialogBuilder;
                    Bundle bundle = dialogSavedState.dialogState;
                    dialog.dismissed = false;
                    dialog.create(bundle);
                    dialog.dialog.show();
                }
            }
        }
        else
        {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.hour = hour;
        savedState.minutes = minutes;
        savedState.seconds = seconds;
        savedState.millis = millis;
        // Picker values are captured only while the dialog shows; otherwise they are saved as 0,
        // and restore uses them only when it reopens a showing dialog.
        if (dialogBuilder.isShowing())
        {
            savedState.pickerHour = timer.hourPicker.getValue();
            savedState.pickerMinutes = timer.getMinutes();
            savedState.pickerSeconds = timer.getSeconds();
            savedState.pickerMillis = timer.getMillis();
        }
        return savedState;
    }

    /** With the dark app theme the dialog's button panel takes the theme's background. */
    public void setUseDarkAppTheme(boolean useDarkAppTheme)
    {
        dialogBuilder.useThemeButtonBackground = useDarkAppTheme;
    }

    public void setAdditionalMaxValueText(String maxValue)
    {
        additionalMaxText = maxValue;
    }

    /**
     * Each unit setter updates the open Timer if the dialog view exists, then both the pending and
     * committed value, then the summary.
     */
    public void setHour(int hour)
    {
        if (timer != null)
            timer.setHour(hour);

        pendingHour = hour;
        this.hour = hour;
        updateSummary();
    }

    /**
     * Passing 0 turns the limit off.
     */
    public void setMaxSelectionTimeInMillis(long maxValue)
    {
        if (maxValue == 0)
            maxSelectionMillis = 0;
        else
            maxSelectionMillis = maxValue;
    }

    public void setMaxSelectionTimeInSeconds(int seconds)
    {
        // Multiplies as long, so 90 seconds becomes 90000 without int overflow on large inputs.
        setMaxSelectionTimeInMillis(seconds * 1000L);
    }

    public void setMillis(long milliseconds)
    {
        if (timer != null)
            timer.setMillis(milliseconds);

        // Narrowed to int, so values beyond int range wrap.
        millis = (int) milliseconds;
        pendingMillis = (int) milliseconds;
        updateSummary();
    }

    public void setMinSelectionTimeInMillis(long minValue)
    {
        if (minValue == 0)
            minSelectionMillis = 0;
        else
            minSelectionMillis = minValue;
    }

    public void setMinSelectionTimeInSeconds(int minValue)
    {
        setMinSelectionTimeInMillis(minValue * 1000L);
    }

    public void setMinutes(int minutes)
    {
        if (timer != null)
            timer.setMinutes(minutes);
        pendingMinutes = minutes;
        this.minutes = minutes;
        updateSummary();
    }

    public void setSeconds(int seconds)
    {
        if (timer != null)
            timer.setSeconds(seconds);

        pendingSeconds = seconds;
        this.seconds = seconds;
        updateSummary();
    }

    /**
     * Splits the value through Duration and calls the four setters; each refreshes the summary,
     * which is final only after setMillis.
     */
    public void setTimeInMillis(long timeInMillis)
    {
        Duration duration = new Duration(timeInMillis);
        setHour(duration.hours);
        setMinutes(duration.minutes);
        setSeconds(duration.seconds);
        setMillis(duration.millis);
    }

    public void setTimeInSeconds(int seconds)
    {
        setTimeInMillis(seconds * 1000L);
    }

    /**
     * Parcel order: super state, then hour, minutes, seconds, millis, then the four picker values;
     * the parcel constructor reads in the same order.
     */
    public static class SavedState extends AbsSavedState
    {
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel parcel)
            {
                return new SavedState(parcel, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader)
            {
                return new SavedState(parcel, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };

        public int hour;
        public int minutes;
        public int millis;
        public int pickerHour;
        public int pickerMillis;
        public int pickerMinutes;
        public int pickerSeconds;
        public int seconds;

        @TargetApi(24)
        public SavedState(Parcel parcel, ClassLoader classLoader)
        {
            super(parcel, classLoader);
            hour = parcel.readInt();
            minutes = parcel.readInt();
            seconds = parcel.readInt();
            millis = parcel.readInt();
            pickerHour = parcel.readInt();
            pickerMinutes = parcel.readInt();
            pickerSeconds = parcel.readInt();
            pickerMillis = parcel.readInt();
        }

        public SavedState(Parcelable parcelable)
        {
            super(parcelable);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags)
        {
            dest.writeParcelable(getSuperState(), flags);
            dest.writeInt(hour);
            dest.writeInt(minutes);
            dest.writeInt(seconds);
            dest.writeInt(millis);
            dest.writeInt(pickerHour);
            dest.writeInt(pickerMinutes);
            dest.writeInt(pickerSeconds);
            dest.writeInt(pickerMillis);
        }
    }
}
