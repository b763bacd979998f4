/*
 * Builds the reminder-alarm settings screen. It has a master toggle, a row that shows the next
 * alarm, seven day rows that each hold a checkbox and an hour and minute, and two rows wired to
 * ExactAlarmClickListener and NotificationPermissionClickListener. onCreateView loads the day
 * bitmask and the per-day times from ReminderPrefs into the views. The fragment listens on the
 * toggle and the day rows only between onResume and onPause. Key "a" refreshes enabled states, the
 * summary and the permission rows, and may prompt for permission. Checkbox changes rebuild the
 * mask and save it under "abr", and the day keys "abs_0" to "abs_6" refresh the summary. When
 * isScreenActive() is false, no view is bound, and onPause, onResume and updateSummary return
 * early.
 */
package app.settings;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.alarm.AlarmScheduler;
import androidx.core.content.ContextCompat;
import app.dialog2.TitledMessageFragment;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.notification.compat.FeatureGate;
import app.prefs3.ReminderPrefs;
import app.time.DateUtils2;

import com.drabedex.preference.ConditionalTimePreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TimePreferenceV2;
import com.drabedex.preference.TogglePreference;

import java.util.Calendar;

@ScreenId(8)
public class AlarmFragment extends BaseTitledFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener, ConditionalTimePreference.OnConditionChangedListener {
    /**
     * Row whose summary updateSummary fills with the next alarm; it is enabled only while
     * alarmToggle is checked.
     */
    public Preference timePreference;
    /**
     * Its checked flag gates the screen: day rows are enabled, the next alarm is computed and
     * permission prompts appear only while it is true.
     */
    public TogglePreference alarmToggle;
    /**
     * Seven rows; index i matches bit i of the day mask and carries the key "abs_"+i.
     */
    public ConditionalTimePreference[] dayPreferences;
    /**
     * Visible only on API 31+ with sound enabled when AlarmManager cannot schedule exact alarms;
     * see updateExactAlarmVisibility.
     */
    public Preference exactAlarmPreference;
    /**
     * Visible only when sound is enabled and POST_NOTIFICATIONS is denied; see updateDayStates.
     */
    public Preference notificationPreference;

    /**
     * Registered while the field is initialised, because AndroidX only accepts
     * registerForActivityResult before the fragment is created; results go to
     * ResultDispatcher with 0.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 0));

    @Override
    public final String getTitle(Context context) {
        // Joins two localized strings with " - ".
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gocuqognEmn, context) + " - " + AppUtils.getString(StringIds2.drciSnubjnbdThsm_etaswemsEir, context);
    }

    @Override
    public final int getTitleResId() {
        return StringIds2.tk_gocuqogn_Rldceqtf;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        ViewGroup vg = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zvnkvcuc_smniiody, container, false);
        // When the screen is inactive, the bare layout is returned and no field below is assigned,
        // which is why onPause, onResume and updateSummary repeat this check before touching them.
        if(!isScreenActive())
            return vg;
        alarmToggle = (TogglePreference) vg.findViewById(ResourceIds.jrihswhaRehtmkvl_rcolufRfmdycli);
        alarmToggle.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg, getActivity()));

        timePreference = (Preference) vg.findViewById(ResourceIds.jrihswhaRehtmkvl_atldRfujnypqSvnTb);
        timePreference.setTitle(AppUtils.getString(StringIds2.r6l_cnubjnbd_uvrkRtaswemsSzeTv, getActivity()));

        // Ids of the seven day rows, in the same order as the names array and the bits of the day
        // mask.
        int[] ids = {ResourceIds.jrihswhaRehtmkvl_g1,
                ResourceIds.jrihswhaRehtmkvl_g2,
                ResourceIds.jrihswhaRehtmkvl_g3,
                ResourceIds.jrihswhaRehtmkvl_g4,
                ResourceIds.jrihswhaRehtmkvl_g5,
                ResourceIds.jrihswhaRehtmkvl_g6,
                ResourceIds.jrihswhaRehtmkvl_g7};
        dayPreferences = new ConditionalTimePreference[7];
        String[] names = com.google.android.play.core.appupdate.AppGlobals.weekdayNames();
        for(int i = 0; i < dayPreferences.length; ++i){
            dayPreferences[i] = (ConditionalTimePreference) vg.findViewById(ids[i]);
            // onSharedPreferenceChanged matches incoming keys against these "abs_0".."abs_6" keys
            // to refresh the summary.
            dayPreferences[i].setKey("abs_"+i);
            dayPreferences[i].setTitle(names[i]);

        }

        exactAlarmPreference = (Preference) vg.findViewById(ResourceIds.r6l_cnubjnbdRldceqtf_ysnInzizjkAcngacIonp);
        exactAlarmPreference.setSummary(getLocalizedString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg_swgw_Akt31));
        exactAlarmPreference.setOnPreferenceClickListener(new ExactAlarmClickListener(this));

        notificationPreference = (Preference) vg.findViewById(ResourceIds.r6l_cnubjnbdRldceqtf_ysnEnvmklNikvuwmjuqpnn);
        notificationPreference.setSummary(getLocalizedString(StringIds2.tk_gocuqogn_mvkcwvrodrpvt_dyev_Agv33));
        notificationPreference.setOnPreferenceClickListener(new NotificationPermissionClickListener(this));

        // one bit per weekday
        int days = ReminderPrefs.getBrightnessLevel(getActivity());
        for(int i  = 0; i < 7; ++i){
            // Bit i set means day i is checked. For days = 5 (binary 101), rows 0 and 2 are
            // checked and the rest unchecked. The > 0 test holds for bits 0..6 because 1 << 6 = 64
            // stays positive.
            dayPreferences[i].setTimeChecked(((1 << i) & days) > 0);
            TimePreferenceV2 time = dayPreferences[i];

            // Each day keeps its own hour and minute, read by the same index.
            int hour = ReminderPrefs.getBreakHour(i, getActivity());
            int min = ReminderPrefs.getBreakMinute(i, getActivity());
            time.setHour(hour);
            time.setMinutes(min);
        }

        // Refreshes enabled states and the notification row, then the summary, then the
        // exact-alarm row, all from the values just loaded.
        updateDayStates();
        updateSummary();
        updateExactAlarmVisibility();
        // With the alarm already on, the screen prompts on open: showPhonePermissionDialog when
        // FeatureGate is disabled. Otherwise it calls showExactAlarmDialog, which shows nothing
        // below API 31 or when exact alarms are already allowed.
        if(alarmToggle.checked) {
            if(!new FeatureGate(getContext()).isEnabled()){
                showPhonePermissionDialog();
            }else{
                showExactAlarmDialog();
            }
        }
        return vg;
    }
    @Override
    public final void onPause() {
        if(!isScreenActive()){
            super.onPause();
            return;
        }
        // Listeners are detached while paused, so changes made meanwhile do not reach the handlers
        // below.
        alarmToggle.setOnPreferenceChangedListener(null);
        for(int i = 0; i < dayPreferences.length; ++i){
            dayPreferences[i].setOnPreferenceChangedListener(null);
            dayPreferences[i].setOnConditionChangedListener(null);
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        if(!isScreenActive()) {
            super.onResume();
            return;
        }
        // Re-attaching and refreshing here picks up permission and exact-alarm changes made while
        // the fragment was not in front, for example in system settings.
        alarmToggle.setOnPreferenceChangedListener(this);
        for(int i = 0; i < dayPreferences.length; ++i){
            dayPreferences[i].setOnPreferenceChangedListener(this);
            dayPreferences[i].setOnConditionChangedListener(this);
        }
        updateSummary();
        updateDayStates();
        updateExactAlarmVisibility();

        super.onResume();
    }
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Key "a" refreshes all rows. If FeatureGate is disabled, it requests POST_NOTIFICATIONS
        // through permissionLauncher only when that permission is currently denied. Otherwise it
        // shows the exact-alarm dialog.
        if("a".equals(key)){
            updateDayStates();
            updateSummary();

            updateExactAlarmVisibility();
            if(alarmToggle.checked) {
                if(!new FeatureGate(getContext()).isEnabled()){
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }else{
                    showExactAlarmDialog();
                }
            }
            return;
        }else {
            // Any key from "abs_0" to "abs_6" only refreshes the summary; other keys are ignored.
            for (int i = 0; i < dayPreferences.length; ++i) {
                if (dayPreferences[i].getKey().equals(key)) {
                    updateSummary();
                }
            }
        }
    }

    @Override
    public final void onConditionChanged() {
        // Starts from the stored mask so bits above 6 survive; the loop sets or clears only bits
        // 0..6 from the checkboxes. Example: stored 0 with boxes 0 and 3 checked gives 1 | 8 = 9.
        int days = ReminderPrefs.getBrightnessLevel(getActivity());

        for(int i = 0; i < 7; ++i){
            if(dayPreferences[i].checkBox.isChecked())
                days |= (1 << i);
            else
                days &= ~(1 << i);
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // commit() writes synchronously, so the new mask is stored before updateSummary runs.
        sp.edit().putInt("abr", days).commit();
        updateSummary();
    }
    public final void updateSummary(){
        if(!isScreenActive())
            return;
        // With the alarm off, a fixed text is shown and scheduleNext is not called.
        if(!alarmToggle.checked) {
            timePreference.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_afujnypqDzmroasn, getActivity()));
            return;
        }
        // A result of 0 means there is no next alarm; any other value is used as epoch
        // milliseconds below.
        long alarm = AlarmScheduler.scheduleNext(getActivity().getApplicationContext());
        if(alarm != 0) {
            if(new FeatureGate(getContext()).isEnabled()) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(alarm);
                // Shows the capitalized day name, the formatted date, then the hour unpadded and
                // the minute padded to two digits. Hour 9 with minute 5 gives "9:05", and minute
                // 10 stays "10".
                timePreference.setSummary(
                        DateUtils2.capitalize(DateUtils2.getDayName(c, false))
                                + " "
                                + DateUtils2.formatDate(c.getTimeInMillis(), getActivity())
                                + " "
                                + c.get(Calendar.HOUR_OF_DAY)
                                + ":"
                                + (c.get(Calendar.MINUTE) > 9 ? c.get(Calendar.MINUTE) : "0" + c.get(Calendar.MINUTE)));
            }else{
                // When FeatureGate is disabled, a fixed string replaces the time even though an
                // alarm exists.
                timePreference.setSummary(getLocalizedString(StringIds2.tk_pecuwo_bczukPvebwcbjwo));
            }
        }else {
            // With no next alarm, a fixed summary is shown and ReminderPrefs.clearSkipSettings is
            // called.
            timePreference.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_wpDbynSdsvwkrs, getActivity()));
            ReminderPrefs.clearSkipSettings(getActivity());
        }

    }
    public final void updateDayStates(){
        // Needs bound views; it is reached only from paths past the isScreenActive check or from
        // listeners those paths registered.
        notificationPreference.setVisibility(ReminderPrefs.isSoundEnabled(getContext()) && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED ? View.VISIBLE : View.GONE);
        for(int i = 0; i < 7; ++i){
            timePreference.setEnabled(alarmToggle.checked);

            dayPreferences[i].setEnabled(alarmToggle.checked);
            // With the alarm off, only the row as a whole is disabled. The inner time layout
            // follows its checkbox only while the alarm is on.
            if(alarmToggle.checked)
                dayPreferences[i].setEnabledToInnerLayout(dayPreferences[i].checkBox.isChecked());
        }


    }
    public final void updateExactAlarmVisibility() {
        AlarmManager am = ContextCompat.getSystemService(getActivity(), AlarmManager.class);
        // canScheduleExactAlarms exists only from API 31 (S), so the version test must come first;
        // below it the row is always hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ReminderPrefs.isSoundEnabled(getContext())) {
            exactAlarmPreference.setVisibility(
                    am.canScheduleExactAlarms() ? View.GONE : View.VISIBLE
            );
        }else{
            exactAlarmPreference.setVisibility(View.GONE);
        }
    }

    public final void showExactAlarmDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager am = ContextCompat.getSystemService(getActivity(), AlarmManager.class);
            // The dialog appears only when exact alarms are not allowed. Its title reuses
            // alarmToggle's title and its message reuses exactAlarmPreference's summary string.
            if (!am.canScheduleExactAlarms()) {
                TitledMessageFragment message = TitledMessageFragment.newTitleAndMessage(
                        AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg, getActivity()),
                        AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg_swgw_Akt31, getActivity())
                );
                message.positiveText = AppUtils.getString(StringIds2.cx_button_grant, getActivity());
                message.show(getActivity().getSupportFragmentManager(), "n");
            }
        }
    }
    public final void showPhonePermissionDialog() {
        // Shown unconditionally; its message is the same string as notificationPreference's
        // summary.
        TitledMessageFragment message = TitledMessageFragment.newTitleAndMessage(
                AppUtils.getString(StringIds2.tk_doanqtsdzm_vhroasNxuqgixlspfhj, getActivity()),
                AppUtils.getString(StringIds2.tk_gocuqogn_mvkcwvrodrpvt_dyev_Agv33, getActivity())
        );
        message.positiveText = AppUtils.getString(StringIds2.cx_button_grant, getActivity());
        message.show(getActivity().getSupportFragmentManager(), "dg_a");
    }

    public static final int DEFAULT_INDEX = 0;
}
