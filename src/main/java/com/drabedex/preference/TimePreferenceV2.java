/*
 * Lets the user pick a time of day with a Material time picker and keeps the chosen hour and
 * minute as two ints in the preference's shared preferences, under the key plus "_hour_" and
 * "_minutes_". The constructor loads the stored values, or with no key the current time plus one
 * minute, and installs a click listener that opens the picker. Confirming the picker copies its
 * values into the fields, persists them, notifies the change listener, remembers the picker's
 * input mode and refreshes the summary. Saved instance state carries both the committed time and
 * the picker's unconfirmed time, so an open picker can be reopened after recreation.
 */
package com.drabedex.preference;

import app.notification.compat.AppUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

public class TimePreferenceV2 extends Preference
{
    /**
     * Last picker built by showTimePicker; it stays set after the picker is dismissed, so
     * onSaveInstanceState checks isAdded to tell whether it is still showing.
     */
    public MaterialTimePicker timePickerDialog;
    public int minutes;
    public int hour;
    /**
     * Theme resource handed to the picker builder; it stays 0 until setTimePickerDialogTheme is
     * called.
     */
    public int timePickerTheme;

    public TimePreferenceV2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The fallback time is one minute ahead of now; at 23:59 the add rolls over to hour 0,
        // minute 0.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);
        if (!TextUtils.isEmpty(key))
        {
            // Values are read under the key plus "_hour_" and "_minutes_" (key "wake" reads
            // "wake_hour_"), the same keys the positive button writes.
            setHour(sharedPreferences.getInt(key + "_hour_", calendar.get(Calendar.HOUR_OF_DAY)));
            setMinutes(sharedPreferences.getInt(key + "_minutes_", calendar.get(Calendar.MINUTE)));
        }
        else
        {
            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinutes(calendar.get(Calendar.MINUTE));
        }
        setOnPreferenceClickListener(new OnPreferenceClickListener()
        {
            @Override
            public final boolean onPreferenceClick(Preference preference)
            {
                showTimePicker(hour, minutes);
                return true;
            }
        });
    }

    /**
     * The input mode lives in the default shared preferences rather than in sharedPreferences,
     * with one entry per preference key.
     */
    private String getInputModePreferenceKey()
    {
        return getKey() + "_inputMode";
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinutes()
    {
        return minutes;
    }

    public final void updateSummary()
    {
        setSummary(AppUtils.formatTime(hour, minutes, DateFormat.is24HourFormat(getContext())));
    }

    /**
     * Takes the time to show as arguments instead of reading the fields, so a restore can reopen
     * the picker on values the user had not confirmed yet. The context must be a FragmentActivity,
     * since its fragment manager shows the picker.
     */
    public final void showTimePicker(int hour, int minutes)
    {
        // Falls back to the clock face when no mode was saved for this key.
        int savedInputMode = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getInputModePreferenceKey(), MaterialTimePicker.INPUT_MODE_CLOCK);

        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        // Time format: 1 for the 24-hour clock, 0 for the 12-hour clock
        builder.setTimeFormat(DateFormat.is24HourFormat(getContext()) ? 1 : 0);
        builder.setHour(hour);
        builder.setMinute(minutes);
        builder.setTitleText(getTitle());
        builder.setTheme(timePickerTheme);
        builder.setInputMode(savedInputMode);
        builder.setNegativeButtonText(StringIds.cx_button_close);
        MaterialTimePicker dialog = builder.build();

        timePickerDialog = dialog;
        dialog.addOnPositiveButtonClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // Fields change only on confirm; closing with the negative button leaves the
                // committed time and the stored input mode as they were.
                TimePreferenceV2.this.hour = timePickerDialog.getHour();
                TimePreferenceV2.this.minutes = timePickerDialog.getMinute();
                if (isPersistent())
                {
                    sharedPreferences.edit()
                            .putInt(key + "_hour_", TimePreferenceV2.this.hour)
                            .putInt(key + "_minutes_", TimePreferenceV2.this.minutes)
                            .apply();
                }
                if (onChangeListener != null)
                    onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);

                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().
                        putInt(getInputModePreferenceKey(), timePickerDialog.getInputMode()).
                        apply();

                updateSummary();
            }
        });

        timePickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "TIMEPICKER_TAG");
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable)
    {
        // Only an exact SavedState instance is unpacked; any other state, including what
        // ConditionalTimePreference saves, goes to the parent untouched.
        if (parcelable != null && parcelable.getClass().equals(SavedState.class))
        {
            SavedState savedState = (SavedState) parcelable;
            super.onRestoreInstanceState(savedState.getSuperState());
            hour = savedState.hour;
            minutes = savedState.minutes;
            updateSummary();
            // Reopens with the picker's own values, which may differ from the committed hour and
            // minutes.
            if (savedState.dialogShowing)
                showTimePicker(savedState.dialogHour, savedState.dialogMinutes);
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable parcelable = super.onSaveInstanceState();
        // ConditionalTimePreference keeps only the parent's state, so it never restores its time
        // fields or a showing picker.
        if (this instanceof ConditionalTimePreference)
            return parcelable;

        SavedState savedState = new SavedState(parcelable);
        savedState.hour = hour;
        savedState.minutes = minutes;

        if (timePickerDialog != null)
        {
            savedState.dialogHour = timePickerDialog.getHour();
            savedState.dialogMinutes = timePickerDialog.getMinute();
            // A picker counts as showing only while its fragment is added and shown as a dialog.
            savedState.dialogShowing = timePickerDialog.isAdded() && timePickerDialog.getShowsDialog();

            // The picker is dismissed on save; onRestoreInstanceState builds a new one from
            // dialogHour and dialogMinutes when dialogShowing was true.
            timePickerDialog.dismissAllowingStateLoss();
        }
        return savedState;
    }

    public void setHour(int hour)
    {
        this.hour = hour;
        updateSummary();
    }

    /**
     * Takes the local hour and minute of the instant in the default time zone and drops seconds,
     * so 14:37:50 gives 14 and 37.
     */
    public void setHourAndMinutes(long timeInMillis)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        updateSummary();
    }

    public void setMinutes(int minutes)
    {
        this.minutes = minutes;
        updateSummary();
    }

    public void setTimePickerDialogTheme(int theme)
    {
        this.timePickerTheme = theme;
    }

    /**
     * Write and read order must match: super state first, then dialogShowing as 1 or 0, hour,
     * minutes, dialogHour, dialogMinutes.
     */
    public static class SavedState extends AbsSavedState
    {
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader classLoader)
            {
                return new SavedState(in, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };

        public boolean dialogShowing;
        public int dialogHour;
        public int dialogMinutes;

        public int hour;
        public int minutes;

        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader)
        {
            super(source, loader);
            dialogShowing = source.readInt() == 1;
            hour = source.readInt();
            minutes = source.readInt();
            dialogHour = source.readInt();
            dialogMinutes = source.readInt();
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags)
        {
            // Written with writeParcelable so the AbsSavedState parcel constructor reads it back
            // first.
            dest.writeParcelable(getSuperState(), flags);
            dest.writeInt(dialogShowing ? 1 : 0);
            dest.writeInt(hour);
            dest.writeInt(minutes);
            dest.writeInt(dialogHour);
            dest.writeInt(dialogMinutes);
        }
    }
}
