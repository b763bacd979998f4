/*
 * A LinearLayout for entering a duration as hours, minutes, seconds and a quarter-second part,
 * built on the platform NumberPicker. The constructor inflates the layout, fills its labels from
 * string resources and sets the starting ranges: hours 0–23 at 0, minutes 0–59 at 5, seconds 0–59
 * at 0, and a millis picker whose positions 1–4 show 0, 250, 500 and 750. The millisecond getter
 * and setter map between picker positions and millisValues. Callers can lower the minute or second
 * maximum, hide the minutes, and append a maximum-allowed text to its label.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.StringIds;
import com.drabedex.preference.ViewIds;

public class Timer extends LinearLayout {
  /**
   * Indexed by the millis picker's value minus one, because that picker's positions start at 1.
   */
  public final int[] millisValues = { 0, 250, 500, 750 };
  public final NumberPicker secondsPicker, minutesPicker, hourPicker, millisPicker;

    public Timer(Context context, AttributeSet attrs) {
        super(context, null);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) layoutInflater.inflate(LayoutIds.preference_control_timer, this, true);

        hourPicker    = layout.findViewById(ViewIds.timer_npHour);
        minutesPicker = layout.findViewById(ViewIds.timer_npMinutes);
        secondsPicker = layout.findViewById(ViewIds.timer_npSeconds);
        millisPicker  = layout.findViewById(ViewIds.timer_npMillis);

        ((TextView) findViewById(ViewIds.timer_txtHours))          .setText(getContext().getString(StringIds.cx_utils_calendar_short_hours));
        ((TextView) findViewById(ViewIds.timer_txtMinutes))        .setText(getContext().getString(StringIds.cx_utils_calendar_short_minutes));
        ((TextView) findViewById(ViewIds.timer_txtSeconds))        .setText(getContext().getString(StringIds.cx_utils_calendar_short_seconds));
        ((TextView) findViewById(ViewIds.timer_txtMillis))         .setText(getContext().getString(StringIds.cx_preferences_timer_millis).toLowerCase());
        ((TextView) findViewById(ViewIds.timer_txtMaxAllowedValue)).setText(getContext().getString(StringIds.cx_preferences_timer_maxAllowedValue));
        ((TextView) findViewById(ViewIds.timer_txtMinAllowedValue)).setText(getContext().getString(StringIds.cx_preferences_timer_minAllowedValue));
        hourPicker.setMinValue(0);

        hourPicker.setMaxValue(23);

        hourPicker.setValue(0);

        minutesPicker.setMinValue(0);

        minutesPicker.setMaxValue(59);

        minutesPicker.setValue(5);

        secondsPicker.setMinValue(0);

        secondsPicker.setMaxValue(59);

        secondsPicker.setValue(0);

        // The displayed values are set before the range, and the range 1–4 has exactly four
        // positions, so each position shows one entry.
        millisPicker.setDisplayedValues(new String[] { "0", "250", "500", "750" });

        // Example: value 1 shows "0" and value 3 shows "500".
        millisPicker.setMinValue(1);

        millisPicker.setMaxValue(4);
    }

    /**
     * Display.getSize gives the screen size in pixels. The text is skipped only when both sides
     * are small: 320×480 returns early, while 480×320 in landscape still shows it.
     */
    public final void appendMaxAllowedValue(String maxAllowedValue) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display       display       = windowManager.getDefaultDisplay();
        Point         deviceSize    = new Point();

        display.getSize(deviceSize);

        // Small screens have no room for the extra text
        if ((deviceSize.x <= 320) && (deviceSize.y <= 480)) {
            return;
        }

        TextView maxAllowedLabel = (TextView) findViewById(ViewIds.timer_txtMaxAllowedValue);

        maxAllowedLabel.setVisibility(View.VISIBLE);

        String text = (String) maxAllowedLabel.getText();

        // Appends to whatever the label already holds, so each call adds another copy of the text
        // after a space.
        maxAllowedLabel.setText(text + " " + maxAllowedValue);
    }

    /**
     * Example: picker value 4 gives index 3, which is 750.
     */
    public int getMillis() {
        int value = millisPicker.getValue() - 1;

        return millisValues[value];
    }

    public int getMinutes() {
        return minutesPicker.getValue();
    }

    public int getSeconds() {
        return secondsPicker.getValue();
    }

    public void setHour(int h) {
        hourPicker.setValue(h);
    }

    /**
     * A maximum of 0 hides the minutes row and its picker instead of setting a 0–0 range.
     */
    public void setMaxMinutes(int maxMinutes) {
        if (maxMinutes == 0) {
            findViewById(ViewIds.timer_layMinutes).setVisibility(View.GONE);
            minutesPicker.setVisibility(View.GONE);
        } else {
            minutesPicker.setMaxValue(maxMinutes);
        }
    }

    public void setMaxSeconds(int maxSeconds) {
        secondsPicker.setMaxValue(maxSeconds);
    }

    /**
     * Only exact matches with 0, 250, 500 or 750 move the picker. For example, 300 leaves the
     * current selection unchanged.
     */
    public void setMillis(long millis) {
        for (int i = 0; i < millisValues.length; ++i) {
            if (millis == millisValues[i]) {
                millisPicker.setValue(i + 1);
            }
        }
    }

    public void setMinutes(int min) {
        minutesPicker.setValue(min);
    }

    public void setSeconds(int seconds) {
        // When the hour and minute pickers are both hidden, the minimum second becomes 1, so the
        // seconds picker can no longer show 0.
        if ((hourPicker.getVisibility() == View.GONE) && (minutesPicker.getVisibility() == View.GONE)) {
            secondsPicker.setMinValue(1);
        }

        // Only the upper bound is enforced here. Example: with a maximum of 30, an input of 45
        // selects 30.
        int val = (seconds > secondsPicker.getMaxValue()) ? secondsPicker.getMaxValue() : seconds;

        secondsPicker.setValue(val);
    }
}
