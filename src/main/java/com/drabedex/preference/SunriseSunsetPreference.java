/*
 * Implements a dialog preference in which the user picks dawn, sunrise, sunset or dusk at a
 * location, with an optional signed offset of hours and minutes. The choice and coordinates are
 * saved in SharedPreferences under names built from the key. Coordinates come from two text
 * fields, checked by text watchers, or from GPS fixes. Each valid pair makes SunCalculator relabel
 * the four option buttons and schedules a delayed Geocoder lookup on a background thread. setKey
 * must run first, because it loads the stored values and creates the calendar that the time
 * formatting reads.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.drabedex.preference.R.DrawableIds;
import com.drabedex.preference.R.StringIds;
import com.drabedex.preference.R.ViewIds;
import com.drabedex.ui.picker.listener.PickerChangedListener;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.view.PositionCallback;
import com.solar.calc.SunCalculator;
import com.solar.calc.model.GeoLocation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Two copies of the state are kept. savedLatitude, savedLongitude, selectedOption, tempMinutes,
 * tempHours and savedAddSubtractSign are the committed values. latitude, longitude, tempOption,
 * minutes, hours and addSubtractSign are the values being edited in the dialog. onDialogClosed
 * copies one set into the other.
 */
public final class SunriseSunsetPreference extends DialogPreference implements PositionCallback {
    protected SunriseSunsetPreference() {
        super(null, null);
    }

    /**
     * Edited coordinates. They are written only when both fields parse to an in-range pair or a
     * GPS fix arrives, so they keep the last such pair while a field holds partial or bad text.
     */
    private double latitude;
    private double longitude;
    private RadioButton[] optionButtons;
    private EditText latitudeEdit;
    private EditText longitudeEdit;
    /**
     * Option picked in the open dialog. Its value, 0 to 3, indexes optionButtons, so it must not
     * be NONE when used as an index.
     */
    private SunriseSunsetOption tempOption;
    private int tempMinutes;
    private int tempHours;
    private int minutes;
    private int hours;
    /**
     * Obtained once in onBindDialogView and reused on later binds. It stays null if the system
     * service lookup gives nothing, and the GPS click listener then shows a toast instead.
     */
    private LocationManager locationManager;
    /**
     * Checks the latitude field as the user types. onTextChanged runs first and tries to update
     * the sun times; afterTextChanged then cleans up text that cannot be used. The sentinel
     * Double.MIN_VALUE means "no usable value" in both methods.
     */
    private TextWatcher latitudeWatcher = new TextWatcher() {
        public final void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(latitudeEdit.getText().toString())) {
                String string = editable.toString();
                double d = Double.MIN_VALUE;
                try {
                    d = Double.parseDouble(string);
                } catch (Exception e) {
                    // A lone "-" is kept because it is the start of a negative number. Any other
                    // text that doesn't parse is cleared, and clearing fires this watcher again
                    // with empty text, which takes the else branch below.
                    if (!"-".equals(string)) {
                        editable.clear();
                    }
                }
                // An out-of-range value such as 95 is replaced by the sentinel's text form, which
                // parses back to the sentinel. The listener is detached around setText so that
                // this replacement does not run the watcher again.
                if (d != Double.MIN_VALUE && !isValidLatitude(d)) {
                    d = Double.MIN_VALUE;
                    editable.clear();
                    latitudeEdit.removeTextChangedListener(this);
                    latitudeEdit.setText(Double.toString(Double.MIN_VALUE));
                    latitudeEdit.addTextChangedListener(this);
                }
                // Both unparseable and out-of-range input end here, so the option buttons are
                // disabled and show bare names with no times.
                if (d == Double.MIN_VALUE) {
                    setOptionButtonsEnabled(false);
                    resetOptionLabels();
                }
            } else {
                setOptionButtonsEnabled(false);
                resetOptionLabels();
            }
        }

        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        // Runs before afterTextChanged. Both fields are parsed, and a pair is used only when each
        // parses and is in range. An empty field skips all of this, leaving the buttons to
        // afterTextChanged.
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (!TextUtils.isEmpty(latitudeEdit.getText().toString())) {
                double d = Double.MIN_VALUE;
                double d2 = Double.MIN_VALUE;
                try {
                    // If this parse throws, the longitude parse is skipped, and both values stay
                    // at the sentinel.
                    d = Double.parseDouble(charSequence.toString());
                    d2 = Double.parseDouble(longitudeEdit.getText().toString());
                } catch (Exception e) {
                }
                // When either value is still the sentinel, the coordinates and labels are left as
                // they are and execution falls through to enable the buttons. afterTextChanged
                // then disables them again if this field's own text is unusable.
                if (!(d == Double.MIN_VALUE || d2 == Double.MIN_VALUE)) {
                    if (isValidLatitude(d) && isValidLongitude(d2)) {
                        latitude = d;
                        longitude = d2;
                        updateSunTimes(d, d2);
                    } else {
                        setOptionButtonsEnabled(false);
                        resetOptionLabels();
                        return;
                    }
                }
                setOptionButtonsEnabled(true);
            }
        }
    };
    /**
     * Mirror of latitudeWatcher for the longitude field, with the parse roles swapped: here the
     * typed text is the longitude and the latitude is read from its field. The same sentinel, "-"
     * and listener-detach rules apply.
     */
    private TextWatcher longitudeWatcher = new TextWatcher() {
        public final void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(longitudeEdit.getText().toString())) {
                String string = editable.toString();
                double d = Double.MIN_VALUE;
                try {
                    d = Double.parseDouble(string);
                } catch (Exception e) {
                    if (!"-".equals(string)) {
                        editable.clear();
                    }
                }
                if (d != Double.MIN_VALUE && !isValidLongitude(d)) {
                    d = Double.MIN_VALUE;
                    editable.clear();
                    longitudeEdit.removeTextChangedListener(this);
                    longitudeEdit.setText(Double.toString(Double.MIN_VALUE));
                    longitudeEdit.addTextChangedListener(this);
                }
                if (d == Double.MIN_VALUE) {
                    setOptionButtonsEnabled(false);
                    resetOptionLabels();
                }
            } else {
                setOptionButtonsEnabled(false);
                resetOptionLabels();
            }
        }

        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (!TextUtils.isEmpty(longitudeEdit.getText().toString())) {
                double d = Double.MIN_VALUE;
                double d2 = Double.MIN_VALUE;
                try {
                    d = Double.parseDouble(latitudeEdit.getText().toString());
                    d2 = Double.parseDouble(charSequence.toString());
                } catch (Exception e) {
                }
                if (!(d == Double.MIN_VALUE || d2 == Double.MIN_VALUE)) {
                    if (isValidLatitude(d) && isValidLongitude(d2)) {
                        latitude = d;
                        longitude = d2;
                        updateSunTimes(d, d2);
                    } else {
                        setOptionButtonsEnabled(false);
                        resetOptionLabels();
                        return;
                    }
                }
                setOptionButtonsEnabled(true);
            }
        }
    };
    private ImageView timerButton;
    private ImageView gpsButton;
    private View changeTimeLayout;
    private View gpsLayout;
    private TextView locationNameView;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the preference. It delays the locality lookup and delivers its result to the view.
     */
    private Handler handler = new Handler();
    /**
     * Each radio button carries its index, 0 to 3, as its tag, set in onBindDialogView.
     */
    private android.view.View.OnClickListener optionClickListener = new android.view.View.OnClickListener() {
        public final void onClick(View view) {
            // Only the edited option changes here. getSelectedOptionWithSampleTime reads the
            // committed savedLatitude, savedLongitude and selectedOption, together with the edited
            // offset fields.
            tempOption = SunriseSunsetOption.fromValue(((Integer) view.getTag()).intValue());
            setSummary(getSelectedOptionWithSampleTime());
        }
    };
    private ToggleButton addSubtractButton;
    /**
     * Date for which dawn, sunrise, sunset and dusk are computed. It is set by setKey to the
     * current time, or by either setCalendar overload.
     */
    private Calendar calendar;
    /**
     * Switches the dialog to GPS input. Location permission is requested from an Activity context
     * only when neither coarse nor fine location is granted.
     */
    private android.view.View.OnClickListener gpsClickListener = new android.view.View.OnClickListener() {
        public final void onClick(View view) {
            // 0 is PackageManager.PERMISSION_GRANTED. requestPermissions answers asynchronously,
            // so the fine-location check below sees the grant state as it was at the moment of the
            // click.
            if (getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0 && getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    String[] strArr = new String[2];
                    strArr[0] = "android.permission.ACCESS_FINE_LOCATION";
                    strArr[1] = "android.permission.ACCESS_COARSE_LOCATION";
                    activity.requestPermissions(strArr, 100);
                }
            }
            if (getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                if (locationManager != null) {
                    // With 0 ms and 0 m, every GPS fix is delivered. The updates are removed when
                    // the dialog closes or in onDetachedFromWindow.
                    locationManager.requestLocationUpdates("gps", 0, 0.0f, locationListener);
                    // Visibility 0 is VISIBLE and 8 is GONE. This is the same layout switch the
                    // timer button makes: it shows the change-time panel and only the selected
                    // option's radio button.
                    gpsButton.setVisibility(0);
                    timerButton.setVisibility(8);
                    gpsLayout.setVisibility(8);
                    changeTimeLayout.setVisibility(0);
                    for (int i2 = 0; i2 < 4; i2++) {
                        optionButtons[i2].setVisibility(8);
                    }
                    optionButtons[tempOption.getValue()].setVisibility(0);
                    return;
                }
                Toast.makeText(getContext(), StringIds.cx_preferences_sunrisesunset_GpsDisabled, Toast.LENGTH_LONG).show();
            }
        }
    };
    private NumberPicker minutesPicker;
    /**
     * The edited minute offset feeds formatOptionTime straight away, so the summary shows the
     * shifted time before the dialog closes.
     */
    private PickerChangedListener minutesListener = new PickerChangedListener() {
        public final void onValueChanged(boolean z) {
            minutes = minutesPicker.getSelectedValue();
            setSummary(getSelectedOptionWithSampleTime());
        }
    };
    private NumberPicker hoursPicker;
    /**
     * Same as minutesListener, but for the hour offset.
     */
    private PickerChangedListener hoursListener = new PickerChangedListener() {
        public final void onValueChanged(boolean z) {
            hours = hoursPicker.getSelectedValue();
            setSummary(getSelectedOptionWithSampleTime());
        }
    };
    /**
     * The name updater and the location listener are single instances, so removeCallbacks and
     * removeUpdates can find them by identity.
     */
    private LocationNameUpdater nameUpdater = new LocationNameUpdater();
    private LocationUpdateListener locationListener = new LocationUpdateListener();

    /**
     * Parcels both copies of the state so that an open dialog can be rebuilt after a configuration
     * change. The order of fields in writeToParcel must match the read order in the Parcel
     * constructor exactly.
     */
    public static class SavedState extends AbsSavedState {
        /**
         * Both createFromParcel overloads ignore any passed class loader and use SavedState's own.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel, SavedState.class.getClassLoader());
            }

            @Override
            public final SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return new SavedState(parcel, SavedState.class.getClassLoader());
            }

            @Override
            public final SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
        /**
         * Written and read as 1 or 0, since Parcel has no boolean writer used here.
         */
        boolean flag;
        double latitude;
        double longitude;
        int selectedOption;
        int minutes;
        int hours;
        double savedLatitude;
        double savedLongitude;
        int tempOption;
        int tempMinutes;
        int tempHours;

        @TargetApi(24)
        public SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel, classLoader);
            boolean z = true;
            // Any stored value other than 1 reads as false.
            if (parcel.readInt() != 1) {
                z = false;
            }
            this.flag = z;
            this.savedLatitude = parcel.readDouble();
            this.savedLongitude = parcel.readDouble();
            this.latitude = parcel.readDouble();
            this.longitude = parcel.readDouble();
            this.selectedOption = parcel.readInt();
            this.tempOption = parcel.readInt();
            this.tempMinutes = parcel.readInt();
            this.minutes = parcel.readInt();
            this.tempHours = parcel.readInt();
            this.hours = parcel.readInt();
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * The field order is flag, the committed coordinates, the edited coordinates, then each
         * option and offset as a committed/edited pair. Changing it requires the same change in
         * the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            int i2 = 0;
            super.writeToParcel(parcel, i);
            if (this.flag) {
                i2 = 1;
            }
            parcel.writeInt(i2);
            parcel.writeDouble(this.savedLatitude);
            parcel.writeDouble(this.savedLongitude);
            parcel.writeDouble(this.latitude);
            parcel.writeDouble(this.longitude);
            parcel.writeInt(this.selectedOption);
            parcel.writeInt(this.tempOption);
            parcel.writeInt(this.tempMinutes);
            parcel.writeInt(this.minutes);
            parcel.writeInt(this.tempHours);
            parcel.writeInt(this.hours);
        }
    }

    /**
     * Runs on the handler with the coordinates set just before it was posted. The Geocoder call
     * runs on a background thread and the result is shown through the handler.
     */
    final class LocationNameUpdater implements Runnable{
        double       longitude;
        double       latitude;

        /**
         * The coordinates are copied into locals before the thread starts. A later updateSunTimes
         * call that rewrites the fields therefore cannot change a lookup already in flight.
         */
        @Override
        public final void run() {
            final double lat = this.latitude;
            final double lon = this.longitude;
            // Geocoder.getFromLocation blocks on I/O, so it runs off the handler's thread.
            new Thread(new Runnable() {
                public void run() {
                    final String localityName = getLocalityName(lat, lon);
                    // View changes are posted back to the handler. A null or empty locality hides
                    // the label but keeps its space (INVISIBLE).
                    handler.post(new Runnable() {
                        public void run() {
                            if (TextUtils.isEmpty(localityName)) {
                                locationNameView.setVisibility(View.INVISIBLE);
                                return;
                            }
                            locationNameView.setVisibility(View.VISIBLE);
                            locationNameView.setText(localityName);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Receives GPS fixes requested by gpsClickListener. The provider and status callbacks do
     * nothing.
     */
    final class LocationUpdateListener implements LocationListener {
        @Override
        public final void onLocationChanged(Location location) {
            if (location != null) {
                // Like valid typed input, a fix writes latitude and longitude. onDialogClosed commits
                // those fields on a positive close.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The watchers are detached while both fields are rewritten. This stops a
                // half-updated pair, such as a new latitude with the old longitude, from being
                // validated and applied.
                latitudeEdit.removeTextChangedListener(latitudeWatcher);
                longitudeEdit.removeTextChangedListener(longitudeWatcher);
                latitudeEdit.setText(Double.toString(latitude));
                longitudeEdit.setText(Double.toString(longitude));
                latitudeEdit.addTextChangedListener(latitudeWatcher);
                longitudeEdit.addTextChangedListener(longitudeWatcher);
                updateSunTimes(latitude, longitude);
            }
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }


    private double savedLatitude;
    private double savedLongitude;
    private int addSubtractSign;
    private int savedAddSubtractSign;
    private SunriseSunsetOption selectedOption;

    /**
     * The numeric value of each option is its radio-button index and its tag, and it is the int
     * stored in preferences and parcels. NONE (-1) marks no selection.
     */
    public enum SunriseSunsetOption {
        NONE(-1),
        DAWN(0),
        SUNRISE(1),
        SUNSET(2),
        DUSK(3);

        private int value;

        private SunriseSunsetOption(int i) {
            this.value = i;
        }

        /**
         * Any integer outside 0 to 3, including the -1 written for NONE, maps back to NONE, so
         * NONE survives the preference and parcel round trips.
         */
        public static SunriseSunsetOption fromValue(int i) {
            switch (i) {
                case 0:
                    return DAWN;
                case 1:
                    return SUNRISE;
                case 2:
                    return SUNSET;
                case 3:
                    return DUSK;
                default:
                    return NONE;
            }
        }

        /**
         * Returns the same numbers the constructor stores in value.
         */
        public int getValue() {
            switch (this) {
                case DAWN:
                    return 0;
                case SUNRISE:
                    return 1;
                case SUNSET:
                    return 2;
                case DUSK:
                    return 3;
                default:
                    return -1;
            }
        }
    }

    // Double.MIN_VALUE marks an unset coordinate
    private static double getDouble(SharedPreferences sharedPreferences, String str) {
        // SharedPreferences has no double type, so the 64 bits of the double are stored as a long.
        // When the key is missing, the default bits decode to the sentinel.
        return Double.longBitsToDouble(sharedPreferences.getLong(str, Double.doubleToLongBits(Double.MIN_VALUE)));
    }

    /**
     * Returns the editor so the caller can keep chaining. The long written here is what getDouble
     * decodes.
     */
    private static Editor putDouble(Editor editor, String str, double d) {
        return editor.putLong(str, Double.doubleToRawLongBits(d));
    }

    /**
     * Builds a label of the form "time - name". NONE gives an empty string. If the calculator has
     * no time for that event, the time part is empty and the label starts with " - ".
     */
    private String formatOption(SunCalculator sunCalculator, SunriseSunsetOption sunriseSunsetOption) {
        if (sunriseSunsetOption == SunriseSunsetOption.DAWN) {
            return formatOptionTime(sunriseSunsetOption, sunCalculator.getDawn(this.calendar)) + " - " + getContext().getString(StringIds.cx_preferences_sunrisesunset_Dawn);
        }
        if (sunriseSunsetOption == SunriseSunsetOption.SUNRISE) {
            return formatOptionTime(sunriseSunsetOption, sunCalculator.getSunrise(this.calendar)) + " - " + getContext().getString(StringIds.cx_preferences_sunrisesunset_Sunrise);
        }
        if (sunriseSunsetOption == SunriseSunsetOption.SUNSET) {
            return formatOptionTime(sunriseSunsetOption, sunCalculator.getSunset(this.calendar)) + " - " + getContext().getString(StringIds.cx_preferences_sunrisesunset_Sunset);
        }
        return sunriseSunsetOption == SunriseSunsetOption.DUSK ? formatOptionTime(sunriseSunsetOption, sunCalculator.getDusk(this.calendar)) + " - " + getContext().getString(StringIds.cx_preferences_sunrisesunset_Dusk) : "";
    }

    /**
     * A null time means the event doesn't occur on that date at that place. The matching button is
     * then unchecked and disabled. Otherwise it is enabled. The button array is null-checked
     * because this also runs for the summary before the dialog is bound.
     */
    private String formatOptionTime(SunriseSunsetOption sunriseSunsetOption, Calendar calendar) {
        if (calendar == null) {
            if (optionButtons != null) {
                optionButtons[sunriseSunsetOption.getValue()].setChecked(false);
                optionButtons[sunriseSunsetOption.getValue()].setEnabled(false);
            }
            return "";
        }
        if (optionButtons != null) {
            optionButtons[sunriseSunsetOption.getValue()].setEnabled(true);
        }
        // With no offset, only the event time is shown. The sign is ignored when both parts are
        // zero.
        if (this.minutes == 0 && this.hours == 0) {
            return formatTime(calendar);
        }
        String formatTime = formatTime(calendar);
        // The calculator's Calendar is shifted in place. With sign -1, 1 hour and 15 minutes, a
        // 06:30 sunrise shifts by -75 minutes and formats as "05:15 [06:30]", with the unshifted
        // time in brackets.
        calendar.add(Calendar.MINUTE, this.addSubtractSign * ((this.hours * 60) + this.minutes));
        return formatTime(calendar) + " [" + formatTime + "]";
    }

    /**
     * 24-hour hours and minutes, formatted in the default time zone, which is the same zone the
     * SunCalculator instances receive.
     */
    private static String formatTime(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(calendar.getTimeInMillis()));
    }

    private static boolean isValidLatitude(double d) {
        return d >= -90.0d && d <= 90.0d;
    }

    /**
     * Returns "" when the lookup throws IOException or finds no address. getLocality itself can be
     * null, and the caller treats null and "" alike.
     */
    private String getLocalityName(double d, double d2) {
        String str = "";
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        try {
            List fromLocation = geocoder.getFromLocation(d, d2, 1);
            if (fromLocation.size() > 0) {
                str = ((Address) fromLocation.get(0)).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    private static boolean isValidLongitude(double d) {
        return d >= -180.0d && d <= 180.0d;
    }

    /**
     * Has no null check, so it needs optionButtons built by onBindDialogView. Every caller here
     * runs after that point.
     */
    private void setOptionButtonsEnabled(boolean z) {
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setEnabled(z);
        }
    }

    /**
     * Latitude is checked before longitude, so when both are out of range only the latitude value
     * is shown in the toast. The sentinel case fails silently, without a toast.
     */
    private boolean validateLocation(double latitude, double longitude) {
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            resetOptionLabels();
            return false;
        } else if (isValidLatitude(latitude)) {
            if (isValidLongitude(longitude)) {
                return true;
            }
            // Duration 0 is Toast.LENGTH_SHORT. The toast text is the message followed by the
            // rejected number.
            Toast.makeText(getContext(), getContext().getString(StringIds.cx_preferences_sunrisesunset_WrongValue) + " " + longitude, 0).show();
            resetOptionLabels();
            return false;
        } else {
            Toast.makeText(getContext(), getContext().getString(StringIds.cx_preferences_sunrisesunset_WrongValue) + " " + latitude, 0).show();
            resetOptionLabels();
            return false;
        }
    }

    /**
     * Restores the four bare event names with no times. The null check makes it safe to reach from
     * summary updates before the dialog exists.
     */
    private void resetOptionLabels() {
        if (optionButtons != null) {
            optionButtons[0].setText(getContext().getString(StringIds.cx_preferences_sunrisesunset_Dawn));
            optionButtons[1].setText(getContext().getString(StringIds.cx_preferences_sunrisesunset_Sunrise));
            optionButtons[2].setText(getContext().getString(StringIds.cx_preferences_sunrisesunset_Sunset));
            optionButtons[3].setText(getContext().getString(StringIds.cx_preferences_sunrisesunset_Dusk));
        }
    }

    /**
     * The summary is left alone when the superclass's customSummary flag is set.
     */
    private void updateSummary() {
        if (!super.customSummary) {
            setSummary(getSelectedOptionWithSampleTime());
        }
    }

    /**
     * Relabels the four buttons for the given pair. formatOptionTime enables or disables each
     * button as a side effect, so the fallback check below must come after all four labels are
     * set.
     */
    protected final void updateSunTimes(double latitude, double longitude) {
        if (!validateLocation(latitude, longitude)) {
            return;
        }
        SunCalculator sunCalculator = new SunCalculator(new GeoLocation(latitude, longitude), TimeZone.getDefault());
        RadioButton[] radioButtonArr = this.optionButtons;
        radioButtonArr[0].setText(formatOption(sunCalculator, SunriseSunsetOption.DAWN));
        radioButtonArr = this.optionButtons;
        radioButtonArr[1].setText(formatOption(sunCalculator, SunriseSunsetOption.SUNRISE));
        radioButtonArr = this.optionButtons;
        radioButtonArr[2].setText(formatOption(sunCalculator, SunriseSunsetOption.SUNSET));
        radioButtonArr = this.optionButtons;
        radioButtonArr[3].setText(formatOption(sunCalculator, SunriseSunsetOption.DUSK));
        // If the edited option is NONE or its event doesn't occur, the first enabled button is
        // checked instead. If none is enabled, tempOption stays NONE.
        if (this.tempOption == SunriseSunsetOption.NONE || !this.optionButtons[this.tempOption.getValue()].isEnabled()) {
            this.tempOption = SunriseSunsetOption.NONE;
            for (int i = 0; i < 4; i++) {
                if (this.optionButtons[i].isEnabled()) {
                    this.tempOption = SunriseSunsetOption.fromValue(i);
                    this.optionButtons[i].setChecked(true);
                    break;
                }
            }
        }
        // The lookup is delayed by 1000 ms and the previous post is cancelled each time. While the
        // user types, only the last pair is looked up, one second after the final change.
        this.nameUpdater.latitude = latitude;
        this.nameUpdater.longitude = longitude;
        this.handler.removeCallbacks(this.nameUpdater);
        this.handler.postDelayed(this.nameUpdater, 1000);
    }

    /**
     * Wires the dialog's views to this preference. The order matters: the fields are filled before
     * the watchers are attached at the end, so the initial setText calls don't trigger validation.
     */
    @Override
    public final void onBindDialogView(View view) {
        this.dialog.dialogOpen = true;
        this.locationNameView = (TextView) view.findViewById(ViewIds.prfSunriseSunset_prfLocationName);
        final Button button = (Button) view.findViewById(ViewIds.prfSunriseSunset_prfGetLocation);
        final TextView textView = (TextView) view.findViewById(ViewIds.prfSunriseSunset_txtNoGpsPermissionInfo);
        // Runtime location permissions start at API 23. Below that, the GPS button is hidden and
        // an info text is shown instead.
        if (Build.VERSION.SDK_INT >= 23) {
            button.setOnClickListener(this.gpsClickListener);
        } else {
            button.setVisibility(8);
            textView.setVisibility(0);
        }
        // The array order 0 to 3 matches SunriseSunsetOption values, and each button's tag holds
        // its index for optionClickListener.
        this.optionButtons = new RadioButton[4];
        this.optionButtons[0] = (RadioButton) view.findViewById(ViewIds.prfSunriseSunset_radDawn);
        this.optionButtons[0].setTag(Integer.valueOf(0));
        this.optionButtons[0].setOnClickListener(this.optionClickListener);
        this.optionButtons[1] = (RadioButton) view.findViewById(ViewIds.prfSunriseSunset_radSunrise);
        this.optionButtons[1].setTag(Integer.valueOf(1));
        this.optionButtons[1].setOnClickListener(this.optionClickListener);
        this.optionButtons[2] = (RadioButton) view.findViewById(ViewIds.prfSunriseSunset_radSunset);
        this.optionButtons[2].setTag(Integer.valueOf(2));
        this.optionButtons[2].setOnClickListener(this.optionClickListener);
        this.optionButtons[3] = (RadioButton) view.findViewById(ViewIds.prfSunriseSunset_radDusk);
        this.optionButtons[3].setTag(Integer.valueOf(3));
        this.optionButtons[3].setOnClickListener(this.optionClickListener);
        new ImageButton(getContext(), null);
        this.hoursPicker = (NumberPicker) view.findViewById(ViewIds.prfSunriseSunset_pickerHours);
        this.hoursPicker.setMin(0);
        // The hour picker allows 0 or 1 and the minute picker allows 0 to 60. Their starting
        // values are the edited hours and minutes.
        this.hoursPicker.setMax(1);
        this.hoursPicker.setSelectedValue(this.hours);
        this.hoursPicker.setPickerChangedListener(this.hoursListener);
        this.minutesPicker = (NumberPicker) view.findViewById(ViewIds.prfSunriseSunset_pickerMinutes);
        this.minutesPicker.setMin(0);
        this.minutesPicker.setMax(60);
        this.minutesPicker.setSelectedValue(this.minutes);
        this.minutesPicker.setPickerChangedListener(this.minutesListener);
        this.gpsLayout = view.findViewById(ViewIds.prfSunriseSunset_layGps);
        this.changeTimeLayout = view.findViewById(ViewIds.prfSunriseSunset_layChangeTime);
        // The GPS and timer image buttons are created in code and passed to dialog.setup.
        // gpsButton starts GONE, and each button's click hides itself and shows the other.
        this.gpsButton = new ImageButton(getContext(), null);
        this.gpsButton.setImageResource(DrawableIds.baseline_gps_fixed_white_24);
        this.gpsButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                gpsButton.setVisibility(8);
                timerButton.setVisibility(0);
                gpsLayout.setVisibility(0);
                changeTimeLayout.setVisibility(8);
                for (int i = 0; i < 4; i++) {
                    optionButtons[i].setVisibility(View.VISIBLE);
                }
            }
        });
        this.gpsButton.setVisibility(8);
        this.dialog.setup(this.gpsButton);
        this.addSubtractButton = (ToggleButton) view.findViewById(ViewIds.prfSunriseSunset_btnAddSubtract);
        this.addSubtractButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Checked means add (+1) and unchecked means subtract (-1). The labels are
                // recomputed from the edited coordinates so the shifted times show at once.
                addSubtractSign = addSubtractButton.isChecked() ? 1 : -1;
                updateSunTimes(latitude, longitude);
            }
        });
        this.addSubtractButton.setChecked(this.addSubtractSign == 1);
        this.timerButton = new ImageButton(getContext(), null);
        this.timerButton.setImageResource(DrawableIds.baseline_av_timer_white_24);
        this.timerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                gpsButton.setVisibility(View.VISIBLE);
                timerButton.setVisibility(View.GONE);
                gpsLayout.setVisibility(View.GONE);
                changeTimeLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    optionButtons[i].setVisibility(8);
                }
                optionButtons[tempOption.getValue()].setVisibility(View.VISIBLE);
            }
        });
        this.dialog.setup(this.timerButton);
        this.latitudeEdit = (EditText) view.findViewById(ViewIds.prfSunriseSunset_edtLatitute);
        this.longitudeEdit = (EditText) view.findViewById(ViewIds.prfSunriseSunset_edtLongitude);
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) getContext().getSystemService("location");
        }
        // restoreDialog is set by onRestoreInstanceState when the dialog was open. In that case
        // the edited values are restored; otherwise the committed ones are loaded.
        if (this.restoreDialog) {
            this.optionButtons[this.tempOption.getValue()].setChecked(true);
            this.latitudeEdit.setText(Double.toString(this.latitude));
            this.longitudeEdit.setText(Double.toString(this.longitude));
        } else {
            // The committed coordinates are only filled in and computed when neither is the
            // sentinel.
            if (this.selectedOption != SunriseSunsetOption.NONE) {
                this.optionButtons[this.selectedOption.getValue()].setChecked(true);
            }
            if (!(this.savedLatitude == Double.MIN_VALUE || this.savedLongitude == Double.MIN_VALUE)) {
                this.latitudeEdit.setText(Double.toString(this.savedLatitude));
                this.longitudeEdit.setText(Double.toString(this.savedLongitude));
                updateSunTimes(this.savedLatitude, this.savedLongitude);
            }
        }
        // All four buttons are enabled or disabled according to the committed coordinates. This
        // replaces the per-button enabling that updateSunTimes applied just above.
        if (this.savedLatitude == Double.MIN_VALUE || this.savedLongitude == Double.MIN_VALUE || !isValidLatitude(this.savedLatitude) || !isValidLongitude(this.savedLongitude)) {
            setOptionButtonsEnabled(false);
        } else {
            setOptionButtonsEnabled(true);
        }
        this.latitudeEdit.addTextChangedListener(this.latitudeWatcher);
        this.longitudeEdit.addTextChangedListener(this.longitudeWatcher);
    }

    /**
     * Closing either way cancels a pending locality lookup and stops GPS updates. A positive close
     * copies the edited state into the committed fields and preferences. A negative close copies
     * the committed state back into the edited fields.
     */
    @Override
    protected final void onDialogClosed(boolean z) {
        this.handler.removeCallbacks(this.nameUpdater);
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
        if (z) {
            this.savedLatitude = this.latitude;
            this.savedLongitude = this.longitude;
            this.selectedOption = this.tempOption;
            this.tempMinutes = this.minutes;
            this.tempHours = this.hours;
            this.savedAddSubtractSign = this.addSubtractSign;
            Editor edit = this.sharedPreferences.edit();
            // Preference names are the key plus a suffix. The stored option is -1 for NONE.
            edit.putInt(this.key + "_option_", this.selectedOption.getValue());
            // Stored as hours*60 + minutes. For example, 1 hour and 15 minutes stores 75.
            edit.putInt(this.key + "_minutechange_", (this.tempHours * 60) + this.tempMinutes);
            putDouble(edit, this.key + "_latitude_", this.savedLatitude);
            putDouble(edit, this.key + "_longitude_", this.savedLongitude);
            edit.commit();
            // Coordinates are written even when unset or out of range. A long toast (duration 1)
            // and the summary then report the problem, and the change listener is not notified.
            if (this.savedLatitude == Double.MIN_VALUE || this.savedLongitude == Double.MIN_VALUE || !isValidLatitude(this.savedLatitude) || !isValidLongitude(this.savedLongitude)) {
                Toast.makeText(getContext(), StringIds.cx_preferences_sunrisesunset_CoordinatesWerentSet, 1).show();
                setSummary(getContext().getString(StringIds.cx_preferences_sunrisesunset_CoordinatesWerentSet));
            } else if (this.selectedOption == SunriseSunsetOption.NONE) {
                Toast.makeText(getContext(), StringIds.cx_preferences_sunrisesunset_CantCalculateTimeForLocation, 1).show();
                setSummary(getContext().getString(StringIds.cx_preferences_sunrisesunset_CantCalculateTimeForLocation));
            } else {
                updateSummary();
                // The listener is told about the change only when the coordinates are valid and an
                // option is selected.
                if (this.preferenceChangeListener != null) {
                    this.preferenceChangeListener.onSharedPreferenceChanged(this.sharedPreferences, this.key);
                }
            }
        } else {
            // Discards the dialog edits so that the next bind starts from the committed values.
            this.latitude = this.savedLatitude;
            this.longitude = this.savedLongitude;
            this.tempOption = this.selectedOption;
            this.minutes = this.tempMinutes;
            this.hours = this.tempHours;
            this.addSubtractSign = this.savedAddSubtractSign;
        }
    }

    public final GeoLocation getLocation() {
        return new GeoLocation(this.savedLatitude, this.savedLongitude);
    }

    /**
     * Signed offset in minutes. With sign -1, 1 hour and 15 minutes it returns -75, the value
     * setMinutesChange turns back into the same fields.
     */
    public final int getMinutesChange() {
        return this.savedAddSubtractSign * ((this.tempHours * 60) + this.tempMinutes);
    }

    /**
     * Uses the committed coordinates and option with the edited offset and the calendar's date. It
     * returns "" when the coordinates are unset, and validateLocation may show a toast when they
     * are out of range.
     */
    public final String getSelectedOptionWithSampleTime() {
        if (!validateLocation(this.savedLatitude, this.savedLongitude)) {
            return "";
        }
        return formatOption(new SunCalculator(new GeoLocation(this.savedLatitude, this.savedLongitude), TimeZone.getDefault()), this.selectedOption);
    }

    public final SunriseSunsetOption getSunriseSunsetOption() {
        return this.selectedOption;
    }

    /**
     * Stops GPS updates if the preference leaves the window while the dialog is still requesting
     * them.
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this.locationListener);
        }
    }

    /**
     * Only an exact SavedState is unpacked. Anything else, including null, goes straight to the
     * superclass.
     */
    @Override
    protected final void onRestoreInstanceState(Parcelable parcelable) {
        // The class is compared with equals rather than instanceof, so a subclass of SavedState
        // also goes to the superclass.
        if (parcelable == null || !parcelable.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState savedState = (SavedState) parcelable;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.savedLatitude = savedState.savedLatitude;
        this.savedLongitude = savedState.savedLongitude;
        this.latitude = savedState.latitude;
        this.longitude = savedState.longitude;
        this.selectedOption = SunriseSunsetOption.fromValue(savedState.selectedOption);
        this.tempOption = SunriseSunsetOption.fromValue(savedState.tempOption);
        this.tempMinutes = savedState.tempMinutes;
        this.minutes = savedState.minutes;
        this.tempHours = savedState.tempHours;
        this.hours = savedState.hours;
        updateSummary();
        // When the inner state shows the dialog was open, restoreDialog makes onBindDialogView
        // restore the edited values instead of the committed ones.
        if (savedState.getSuperState() != null && savedState.getSuperState().getClass().equals(DialogPreference.SavedState.class)) {
            DialogPreference.SavedState savedState2 = (DialogPreference.SavedState) savedState.getSuperState();
            if (savedState2 != null && savedState2.isDialogShowing) {
                this.restoreDialog = true;
                this.dialog.restoreState(savedState2.dialogState);
            }
        }
    }

    /**
     * Wraps the superclass state so onRestoreInstanceState can hand it back through getSuperState.
     */
    @Override
    protected final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(onSaveInstanceState);
        savedState.savedLatitude = this.savedLatitude;
        savedState.savedLongitude = this.savedLongitude;
        savedState.latitude = this.latitude;
        savedState.longitude = this.longitude;
        // Options are saved as their ints, so NONE becomes -1 and fromValue turns it back into
        // NONE.
        savedState.selectedOption = this.selectedOption.getValue();
        savedState.tempOption = this.tempOption.getValue();
        savedState.tempMinutes = this.tempMinutes;
        savedState.minutes = this.minutes;
        savedState.tempHours = this.tempHours;
        savedState.hours = this.hours;
        return savedState;
    }

    /**
     * Changes the existing calendar in place, so setKey or setCalendar(Calendar) must have run
     * first.
     */
    public final void setCalendar(long l) {
        this.calendar.setTimeInMillis(l);
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Resets the date to now and the committed offset to zero, then loads the committed
     * coordinates and option for the new key into both copies of the state. An empty key leaves
     * those fields untouched.
     */
    @Override
    public final void setKey(String str) {
        super.setKey(str);
        this.calendar = Calendar.getInstance();
        this.tempMinutes = 0;
        this.tempHours = 0;
        if (!TextUtils.isEmpty(this.key)) {
            this.savedLatitude = getDouble(this.sharedPreferences, this.key + "_latitude_");
            this.savedLongitude = getDouble(this.sharedPreferences, this.key + "_longitude_");
            this.latitude = this.savedLatitude;
            this.longitude = this.savedLongitude;
            // When no option is stored, SUNSET is the default.
            this.selectedOption = SunriseSunsetOption.fromValue(this.sharedPreferences.getInt(this.key + "_option_", SunriseSunsetOption.SUNSET.getValue()));
            this.tempOption = this.selectedOption;
        }
    }

    /**
     * A null location is ignored. Otherwise both the committed and edited copies take the
     * coordinates, which GeoLocation holds as boxed doubles.
     */
    public final void setLocation(GeoLocation geoLocation) {
        if (geoLocation == null) {
            return;
        }
        this.savedLatitude = geoLocation.latitude.doubleValue();
        this.latitude = this.savedLatitude;
        this.savedLongitude = geoLocation.longitude.doubleValue();
        this.longitude = this.savedLongitude;
    }

    /**
     * Splits a signed total into a sign and magnitudes. For -75, the sign is -1, -75 % 60 is -15
     * so minutes becomes 15, and -75 / 60 is -1 so hours becomes 1. Zero counts as positive.
     */
    public final void setMinutesChange(int i) {
        this.savedAddSubtractSign = this.addSubtractSign = i >= 0 ? 1 : -1;
        this.minutes = Math.abs(i % 60);
        this.tempMinutes = this.minutes;
        this.hours = Math.abs(i / 60);
        this.tempHours = this.hours;
    }

    /**
     * Null is ignored and NONE becomes SUNSET, the same default setKey uses. Both copies are set.
     */
    public final void setSunriseSunsetOption(SunriseSunsetOption sunriseSunsetOption) {
        if (sunriseSunsetOption != null) {
            if (sunriseSunsetOption == SunriseSunsetOption.NONE) {
                sunriseSunsetOption = SunriseSunsetOption.SUNSET;
            }
            this.tempOption = sunriseSunsetOption;
            this.selectedOption = sunriseSunsetOption;
        }
    }
}
