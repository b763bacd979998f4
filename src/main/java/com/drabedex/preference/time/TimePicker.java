/*
 * A deprecated LinearLayout that lets the user pick a time of day with two number pickers, one for
 * the hour and one for the minute, plus an AM/PM button and a set-now button, starting at the
 * current hour and minute. The hour picker's range follows is24HourMode: 0–23 with the AM/PM
 * button hidden, or 1–12 with it shown. The public hour field keeps the 24-hour value that
 * setHour, the set-now button and set24TimeMode work from, while the minute lives only in
 * minutesPicker. The AM/PM labels come from DateFormatSymbols and are shared through static fields
 * on Hour12.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ViewIds;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;

import app.time.Hour12;

import java.text.DateFormatSymbols;
import java.util.Calendar;

@Deprecated
public class TimePicker extends LinearLayout {
    public final NumberPicker hourPicker;
    public final NumberPicker minutesPicker;
    public final TextView amPmButton;
    public final String amText;
    public final String pmText;
    /**
     * Field initializers run after super() returns and before the rest of the constructor, so hour
     * and is24HourMode are already set when the constructor's mode branch reads them.
     */
    public int hour = Calendar.getInstance()
                               .get(Calendar.HOUR_OF_DAY);
    public boolean is24HourMode = DateFormat.is24HourFormat(getContext());
    public boolean isPm = false;
    public View.OnClickListener amPmChangedListener;

    public TimePicker(Context context, AttributeSet attrs) {
        // attrs is not forwarded, so the superclass gets null instead of the XML attributes.
        super(context, null);
        int min = Calendar.getInstance()
                          .get(Calendar.MINUTE);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns the root, so layout is this view and the
        // lookups below search its children.
        ViewGroup layout  = (ViewGroup) layoutInflater.inflate(LayoutIds.preference_control_timepicker_material, this, true);

        // AM/PM labels are cached in Hour12 after the first lookup
        if (Hour12.amString == null) {
            String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
            Hour12.amString = amPmStrings[0];
            Hour12.pmString = amPmStrings[1];
        }
        amText = Hour12.amString;
        // This is checked on its own because amString can be set while pmString is still null;
        // both are then refilled from the same pair, where index 0 is AM and index 1 is PM.
        if (Hour12.pmString == null) {
            String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
            Hour12.amString = amPmStrings[0];
            Hour12.pmString = amPmStrings[1];
        }
        pmText = Hour12.pmString;

        KeyboardView kbv  = layout.findViewById(ViewIds.timepicker_keyboard);
        hourPicker = layout.findViewById(ViewIds.timepicker_npHour);
        minutesPicker = layout.findViewById(ViewIds.timepicker_npMinutes);
        amPmButton = layout.findViewById(ViewIds.timepicker_btnAmPm);
        TextView setNowButton = layout.findViewById(ViewIds.timepicker_btnSetNow);

        setNowButton.setOnClickListener(setNowListener);

        // Example: at 15:40 in 24-hour mode the hour picker runs 0–23 and shows 15, and the AM/PM
        // button is removed from layout.
        if(is24HourMode) {
            hourPicker.setMin(0);
            hourPicker.setMax(23);
            hourPicker.setSelectedValue(hour);
            amPmButton.setVisibility(View.GONE);
        }
        else {
            Hour12 hour12 = Hour12.fromTwentyFourHour(hour);
            isPm = hour12.isAm;
            hourPicker.setMin(1);
            hourPicker.setMax(12);
            hourPicker.setSelectedValue(hour12.hour);
            updateAmPmText();
        }

        // The minute range is the same in both modes, so it is set outside the mode branch.
        minutesPicker.setMin(0);
        minutesPicker.setMax(59);
        minutesPicker.setSelectedValue(min);

        amPmButton.setOnClickListener(amPmToggleListener);
    }

    /**
     * Reads a single Calendar so the hour and the minute come from the same moment. setHour also
     * updates the AM/PM state and label in 12-hour mode, and invalidate makes both pickers redraw.
     */
    private View.OnClickListener setNowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Calendar calendar = Calendar.getInstance();

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            setHour(hour);
            setMinutes(calendar.get(Calendar.MINUTE));

            hourPicker.invalidate();
            minutesPicker.invalidate();
        }
    };

    /**
     * Each click sets the button text from isPm as it was before the flip, then inverts isPm, then
     * passes the clicked view to amPmChangedListener if one is registered.
     */
    private View.OnClickListener amPmToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isPm) {
                amPmButton.setText(pmText);
            }
            else {
                amPmButton.setText(amText);
            }

            isPm = !isPm;

            if(amPmChangedListener != null) {
                amPmChangedListener.onClick(v);
            }
        }
    };

    public int getMinutes() {
        return minutesPicker.getSelectedIndex();
    }

    /**
     * h is a 24-hour value and is stored as is. In 12-hour mode only its converted 12-hour form
     * reaches the picker.
     */
    public void setHour(int h) {
        hour = h;

        if(is24HourMode) {
            hourPicker.setSelectedValue(h);
        }
        else {
            Hour12 hour12 = Hour12.fromTwentyFourHour(h);
            hourPicker.setSelectedValue(hour12.hour);
            isPm = hour12.isAm;
            updateAmPmText();
        }
    }

    public void setMinutes(int min) {
        minutesPicker.setSelectedValue(min);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void set24TimeMode(boolean value) {
        // Each branch rebuilds the hour picker only when the mode really changes. is24HourMode is
        // assigned last, so the checks inside still see the previous mode.
        if(value) {
            if (! is24HourMode) {
                amPmButton.setVisibility(View.GONE);

                hourPicker.setMin(0);
                hourPicker.setMax(23);

                // The AM/PM rules below take the 12-hour value of hour.
                int h = Hour12.fromTwentyFourHour(hour).hour;

                if(h == 12 && isPm) {
                    h = 0;
                }
                else if(h == 12 && !isPm) {
                    h = 12;
                }
                else if(!(h > 0 && h < 12 && isPm)){
                    h = h + 12;
                }

                hourPicker.setSelectedValue(h);
            }
        }
        else {
            if (is24HourMode) {
                amPmButton.setVisibility(View.VISIBLE);

                // Switching to 12-hour mode converts from the stored 24-hour hour, not from the
                // picker's current selection.
                Hour12 hour12 = Hour12.fromTwentyFourHour(hour);
                hourPicker.setMin(1);
                hourPicker.setMax(12);
                hourPicker.setSelectedValue(hour12.hour);
                isPm = hour12.isAm;
                updateAmPmText();
            }
        }

        is24HourMode = value;
    }

    /**
     * The listener is called after every toggle of the AM/PM button, after isPm has changed.
     */
    public void setOnAmPmChangedListener(View.OnClickListener onClickListener){
        amPmChangedListener = onClickListener;
    }

    public final void updateAmPmText() {
        if(isPm) {
            amPmButton.setText(amText);
        }
        else {
            amPmButton.setText(pmText);
        }
    }
}
