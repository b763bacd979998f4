/*
 * Settings screen for a weekly reminder: an on/off toggle, a summary of the next alarm time,
 * shortcut rows for the exact-alarm and notification permissions, and seven day rows that each
 * hold a checkbox and a time. onCreateView loads the day checkboxes from a bitmask and the per-day
 * times from ReminderPrefs. onResume attaches this fragment as listener on the toggle and day rows
 * and refreshes every row, and onPause detaches those listeners again. Checkbox changes rewrite
 * the bitmask, and changes reported for key "a" or a day key recompute the summary through
 * AlarmScheduler. All of this is skipped while isReady() is false.
 */
package app.alarm.settings;

import app.notification.compat.AppUtils;
import app.notification.compat.FeatureGate;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.alarm.AlarmScheduler;
import app.dialog2.TitledMessageFragment;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.prefs3.ReminderPrefs;
import app.resources5.BaseHeader;
import app.resources5.BaseListener;
import app.settings.ResultDispatcher;
import app.time.DateUtils2;
import com.drabedex.preference.ConditionalTimePreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TimePreferenceV2;
import com.drabedex.preference.TogglePreference;

import java.util.Calendar;

public class AlarmPrefsFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener, ConditionalTimePreference.OnConditionChangedListener, BaseListener {
   public TogglePreference alarmToggle;
   public Preference timePref;
   public Preference exactAlarmPref;
   public Preference notifyPref;
   public ConditionalTimePreference[] dayPrefs;

   public static final int DEFAULT_FLAG = 0;

   /**
    * Registered as a field initializer because AndroidX requires launchers to be registered before
    * the fragment is created; the permission result is handed to ResultDispatcher with the code 1.
    */
   public final ActivityResultLauncher<String> permissionLauncher = this.registerForActivityResult(
           new ActivityResultContracts.RequestPermission(), new ResultDispatcher(this, 1));

   @Override
   public final String pageTitle(Context context) {
      return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gocuqognEmn, context) + " - " + AppUtils.getString(StringIds2.drciSnubjnbdThsm_etaswemsEir, context);
   }

   @Override
   public final void onConditionChanged() {
      // Starts from the stored mask, so only bits 0 to 6 change and any higher bits survive. For
      // example, a stored 5 (days 0 and 2) with days 0 and 1 checked and the rest unchecked
      // becomes 3.
      int dayMask = ReminderPrefs.getBrightnessLevel(this.getActivity());

      // One bit per weekday marks whether that day's reminder is switched on.
      for(int day = 0; day < 7; ++day) {
         if (this.dayPrefs[day].checkBox.isChecked()) {
            dayMask |= 1 << day;
         } else {
            dayMask &= ~(1 << day);
         }
      }

      // commit writes the mask synchronously under the key "abr" before the summary below is
      // recomputed.
      PreferenceManager.getDefaultSharedPreferences(this.getActivity()).edit().putInt("abr", dayMask).commit();
      this.updateTimeSummary();
   }

   @Override
   public final void onShow() {
   }

   public final void updateDayPrefs() {
      Preference notificationPref = this.notifyPref;
      // The notification shortcut also requires ReminderPrefs.isSoundEnabled to be true; otherwise
      // it stays hidden whatever the permission state.
      boolean soundEnabled = ReminderPrefs.isSoundEnabled(this.getContext());
      int visibility;
      // The shortcut to the notification permission is shown only while that permission is denied.
      if (soundEnabled && ContextCompat.checkSelfPermission(this.getContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      notificationPref.setVisibility(visibility);

      // Every day row and the time row follow the toggle. A day's inner time controls are enabled
      // only when its checkbox is checked, and they are left as they were while the toggle is off.
      for(int day = 0; day < 7; ++day) {
         this.timePref.setEnabled(this.alarmToggle.checked);
         this.dayPrefs[day].setEnabled(this.alarmToggle.checked);
         if (this.alarmToggle.checked) {
            ConditionalTimePreference dayPref = this.dayPrefs[day];
            dayPref.setEnabledToInnerLayout(dayPref.checkBox.isChecked());
         }
      }

   }

   public final void updateExactAlarmPref() {
      AlarmManager alarmManager = ContextCompat.getSystemService(this.getActivity(), AlarmManager.class);
      // Exact-alarm permission checks exist only from API 31, so on older versions the shortcut is
      // always hidden. On 31 and later it shows only while canScheduleExactAlarms() is false.
      if (Build.VERSION.SDK_INT >= 31) {
         boolean canSchedule = alarmManager.canScheduleExactAlarms();
         Preference pref = this.exactAlarmPref;
         int visibility = View.VISIBLE;
         if (canSchedule) {
            visibility = View.GONE;
         }

         pref.setVisibility(visibility);
      } else {
         this.exactAlarmPref.setVisibility(View.GONE);
      }

   }

   /**
    * Shows the grant dialog under the tag "n" only on API 31 and later, and only while exact
    * alarms are not yet allowed; otherwise it does nothing.
    */
   public final void showExactAlarmDialog() {
      if (Build.VERSION.SDK_INT >= 31) {
         AlarmManager alarmManager = ContextCompat.getSystemService(this.getActivity(), AlarmManager.class);
         if (!alarmManager.canScheduleExactAlarms()) {
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg, this.getActivity()), AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg_swgw_Akt31, this.getActivity()));
            dialog.positiveText = AppUtils.getString(StringIds2.cx_button_grant, this.getActivity());
            dialog.show(this.getActivity().getSupportFragmentManager(), "n");
         }
      }

   }

   /**
    * Picks one of four summaries: a disabled message when the toggle is off, or a no-alarm message
    * plus clearing the skip settings when scheduleNext returns 0. Otherwise it shows a fallback
    * string when FeatureGate is off, or the next alarm as weekday name, date and hour:minute.
    */
   public final void updateTimeSummary() {
      if (this.alarmToggle.checked) {
         // Called on every summary refresh. The result is treated as epoch milliseconds, with 0
         // meaning no upcoming alarm.
         long nextAlarm = AlarmScheduler.scheduleNext(this.getActivity().getApplicationContext());
         if (nextAlarm != 0L) {
            Context context = this.getContext();
            FeatureGate notificationGate = new FeatureGate(context);
            if (notificationGate.isEnabled()) {
               Calendar calendar = Calendar.getInstance();
               calendar.setTimeInMillis(nextAlarm);
               Preference summaryPref = this.timePref;
               StringBuilder summary = new StringBuilder();
               // The day name is capitalized and comes first, giving the shape "Day date H:MM".
               summary = summary.append(DateUtils2.capitalize(DateUtils2.getDayName(calendar, false)));
               summary.append(" ");
               FragmentActivity activity = this.getActivity();
               summary = summary.append(DateUtils2.formatDate(calendar.getTimeInMillis(), activity));
               summary.append(" ");
               // The minute is zero-padded but the hour is not, so 7:05 prints as "7:05".
               summary.append(calendar.get(Calendar.HOUR_OF_DAY));
               summary.append(":");
               if (calendar.get(Calendar.MINUTE) > 9) {
                  summary.append(calendar.get(Calendar.MINUTE));
               } else {
                  summary.append("0" + calendar.get(Calendar.MINUTE));
               }

               summaryPref.setSummary(summary.toString());
            } else {
               this.timePref.setSummary(this.resolveString(StringIds2.tk_pecuwo_bczukPvebwcbjwo));
            }
         } else {
            this.timePref.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_wpDbynSdsvwkrs, this.getActivity()));
            ReminderPrefs.clearSkipSettings(this.getActivity());
         }
      } else {
         this.timePref.setSummary(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_afujnypqDzmroasn, this.getActivity()));
      }

   }

   @Override
   public final BaseHeader getHeader() {
      return null;
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * When isReady() is false, the bare layout is returned and no fields are set. onPause and
    * onResume check the same flag before touching them.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Loop bound for reading the seven day bits and times; dayPrefs is sized to the same count.
      byte dayCount = 7;
      ViewGroup root = (ViewGroup)inflater.inflate(LayoutIds.r6l_paboneie_dztres_bnnqodzc, container, false);
      if (!this.isReady()) {
         return root;
      } else {
         int[] dayPrefIds = new int[]{ResourceIds.jrihswhaRehtmkvl_g1, ResourceIds.jrihswhaRehtmkvl_g2, ResourceIds.jrihswhaRehtmkvl_g3, ResourceIds.jrihswhaRehtmkvl_g4, ResourceIds.jrihswhaRehtmkvl_g5, ResourceIds.jrihswhaRehtmkvl_g6, ResourceIds.jrihswhaRehtmkvl_g7};
         this.alarmToggle = (TogglePreference)root.findViewById(ResourceIds.jrihswhaRehtmkvl_rcolufRfmdycli);
         this.alarmToggle.setTitle(AppUtils.getString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg, this.getActivity()));
         this.timePref = root.findViewById(ResourceIds.jrihswhaRehtmkvl_atldRfujnypqSvnTb);
         this.timePref.setTitle(AppUtils.getString(StringIds2.r6l_cnubjnbd_uvrkRtaswemsSzeTv, this.getActivity()));
         this.exactAlarmPref = root.findViewById(ResourceIds.r6l_cnubjnbdRldceqtf_ysnInzizjkAcngacIonp);
         this.exactAlarmPref.setSummary(this.resolveString(StringIds2.tk_gocuqogn_qldceqtf_noiclzRdtzhurg_swgw_Akt31));
         this.exactAlarmPref.setOnPreferenceClickListener(new ExactAlarmListener(this));
         this.notifyPref = root.findViewById(ResourceIds.r6l_cnubjnbdRldceqtf_ysnEnvmklNikvuwmjuqpnn);
         this.notifyPref.setSummary(this.resolveString(StringIds2.tk_gocuqogn_mvkcwvrodrpvt_dyev_Agv33));
         this.notifyPref.setOnPreferenceClickListener(new NotificationPermissionListener(this));
         this.dayPrefs = new ConditionalTimePreference[7];
         // Names are read by day index, so dayNames must hold at least seven entries in the same
         // order as the day layouts.
         String[] dayNames = com.google.android.play.core.appupdate.AppGlobals.weekdayNames();

         for(int index = 0; index < this.dayPrefs.length; ++index) {
            this.dayPrefs[index] = (ConditionalTimePreference)root.findViewById(dayPrefIds[index]);
            // Keys abs_0 to abs_6 are what onSharedPreferenceChanged matches to refresh the
            // summary.
            this.dayPrefs[index].setKey("abs_" + index);
            this.dayPrefs[index].setTitle(dayNames[index]);
         }

         int dayMask = ReminderPrefs.getBrightnessLevel(this.getActivity());

         for(int day = 0; day < dayCount; ++day) {
            // Shift binds tighter than &, so this tests bit day of the mask; a mask of 5 checks
            // days 0 and 2.
            this.dayPrefs[day].setTimeChecked((1 << day & dayMask) > 0);
            TimePreferenceV2 timePreference = this.dayPrefs[day];
            int hour = ReminderPrefs.getBreakHour(day, this.getActivity());
            int minutes = ReminderPrefs.getBreakMinute(day, this.getActivity());
            timePreference.setHour(hour);
            timePreference.setMinutes(minutes);
         }

         // Refresh only after all rows are loaded, because updateDayPrefs reads the checkboxes and
         // updateTimeSummary reads the toggle.
         this.updateDayPrefs();
         this.updateTimeSummary();
         this.updateExactAlarmPref();
         return root;
      }
   }

   @Override
   public final void onPause() {
      if (!this.isReady()) {
         super.onPause();
      } else {
         // Detaching the listeners means this fragment receives no change callbacks while paused;
         // onResume attaches them again.
         this.alarmToggle.setOnPreferenceChangedListener(null);

         for(int index = 0; index < this.dayPrefs.length; ++index) {
            this.dayPrefs[index].setOnPreferenceChangedListener(null);
            this.dayPrefs[index].setOnConditionChangedListener(null);
         }

         super.onPause();
      }
   }

   @Override
   public final void onResume() {
      if (!this.isReady()) {
         super.onResume();
      } else {
         this.alarmToggle.setOnPreferenceChangedListener(this);

         for(int index = 0; index < this.dayPrefs.length; ++index) {
            this.dayPrefs[index].setOnPreferenceChangedListener(this);
            this.dayPrefs[index].setOnConditionChangedListener(this);
         }

         // Rows are refreshed on every resume because permission grants and alarm state can change
         // while the fragment is paused.
         this.updateDayPrefs();
         this.updateTimeSummary();
         this.updateExactAlarmPref();
         super.onResume();
      }
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // Key "a" refreshes everything. When the toggle is on, it either requests the notification
      // permission (gate off and permission denied) or shows the exact-alarm dialog (gate on),
      // which itself does nothing if exact alarms are already allowed.
      if ("a".equals(key)) {
         this.updateDayPrefs();
         this.updateTimeSummary();
         if (this.alarmToggle.checked) {
            Context context = this.getContext();
            FeatureGate notificationGate = new FeatureGate(context);
            if (!notificationGate.isEnabled()) {
               if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
                  this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
               }
            } else {
               this.showExactAlarmDialog();
            }
         }
      } else {
         // Any other key refreshes the summary only if it is one of the abs_ day keys; the keys
         // are distinct, so at most one row matches.
         for(int index = 0; index < this.dayPrefs.length; ++index) {
            if (this.dayPrefs[index].getKey().equals(key)) {
               this.updateTimeSummary();
            }
         }

      }
   }
}
