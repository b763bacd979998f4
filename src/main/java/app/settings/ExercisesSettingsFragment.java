/*
 * Builds the exercises settings screen. If default SharedPreferences holds no
 * "abhSETTINGS_EXERCISES" entry, onCreate writes that entry and starts the tutorial activity.
 * onCreateView binds four list rows and two toggles to fixed keys, seeding each from default
 * SharedPreferences with its own default, and hides the tutorial rows for certain device makers.
 * The tutorial row's click listener is attached only between onResume and onPause.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;
import app.fragments.ScreenId;
import app.ids.Layout;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import com.drabedex.a6w.tutorial.ExercisesTutorialActivity;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TogglePreference;

/**
 * Screen 7 is the id BaseSettingsFragment requests for its exercises row.
 */
@ScreenId(7)
public class ExercisesSettingsFragment extends BaseTitledFragment {
  public TogglePreference firstToggle, secondToggle;
  /**
   * Opens screen 13; it is set on the tutorial row in onResume and removed in onPause.
   */
  public final OnPreferenceClickListener dialogClickListener = new OnPreferenceClickListener() {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
      getNavigationHost().fragmentChanger.showFragmentById(13);
      return true;
    }
  };
  public ListPreference firstList, secondList, thirdList, fourthList;
  public Preference tutorialPreference;

  @Override
  public final String getTitle(Context context) {
    // With "Settings" and "Exercises" as the two strings, the title reads "Settings - Exercises".
    return AppUtils.getString(StringIds2.SETTINGS_TITLE, context) + " - " + AppUtils.getString(StringIds2.EXERCISES_TITLE_SUFFIX, context);
  }

  @Override
  public final int getTitleResId() {
    return StringIds2.TITLE_EXERCISES;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppConfig config = AppConfig.INSTANCE;
    // Show the exercises tutorial only on the first visit.
    if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).contains("abhSETTINGS_EXERCISES")) {
      // contains tests only whether the key is present, so any stored value, even false, counts as
      // already shown.
      Context activity = getActivity();
      // commit writes synchronously, so the entry exists before the tutorial starts and a
      // re-created fragment does not launch it again.
      PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("abhSETTINGS_EXERCISES", true).commit();
      Intent intent = new Intent();
      intent.setClass(activity, ExercisesTutorialActivity.class);
      // Passes config.tutorialExtra under the extra name "abh".
      intent.putExtra("abh", config.tutorialExtra);
      activity.startActivity(intent);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.LAYOUT_EXERCISES_SETTINGS, container, false);
    {
      // Each list gets its key before its value, and the value is read from that same key. The
      // defaults when the key is absent are "0" here, "1" for aal, "0" for aam and "5" for acj.
      firstList = view.findViewById(ResourceIds.FIRST_LIST_PREF);
      firstList.setKey("aaz");
      firstList.setTitle(AppUtils.getString(StringIds2.FIRST_LIST_TITLE, getActivity()));
      firstList.setEntries(AppUtils.getStringArray(Layout.FIRST_LIST_ENTRIES, getActivity()));
      firstList.setEntryValues(AppUtils.getStringArray(Layout.FIRST_LIST_VALUES, getActivity()));
      firstList.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aaz", "0"));
    }
    {
      secondList = view.findViewById(ResourceIds.SECOND_LIST_PREF);
      secondList.setKey("aal");
      secondList.setTitle(AppUtils.getString(StringIds2.SECOND_LIST_TITLE, getActivity()));
      secondList.setEntries(AppUtils.getStringArray(Layout.SECOND_LIST_ENTRIES, getActivity()));
      secondList.setEntryValues(AppUtils.getStringArray(Layout.SECOND_LIST_VALUES, getActivity()));
      secondList.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aal", "1"));
    }
    {
      thirdList = view.findViewById(ResourceIds.THIRD_LIST_PREF);
      thirdList.setKey("aam");
      thirdList.setTitle(AppUtils.getString(StringIds2.THIRD_LIST_TITLE, getActivity()));
      thirdList.setEntries(AppUtils.getStringArray(Layout.THIRD_LIST_ENTRIES, getActivity()));
      thirdList.setEntryValues(AppUtils.getStringArray(Layout.THIRD_LIST_VALUES, getActivity()));
      thirdList.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aam", "0"));
    }

    {
      // The tutorial row gets no key and no stored value; it only navigates, through the listener
      // attached in onResume.
      tutorialPreference = view.findViewById(ResourceIds.TUTORIAL_PREF);
      tutorialPreference.setTitle(AppUtils.getString(StringIds2.TUTORIAL_TITLE, getActivity()));

    }
    {
      fourthList = view.findViewById(ResourceIds.FOURTH_LIST_PREF);
      fourthList.setKey("acj");
      fourthList.setTitle(AppUtils.getString(StringIds2.FOURTH_LIST_TITLE, getActivity()));
      // Only this list carries an additional summary.
      fourthList.setAdditionalSummary(AppUtils.getString(StringIds2.FOURTH_LIST_SUMMARY, getActivity()));
      fourthList.setEntries(AppUtils.getStringArray(Layout.FOURTH_LIST_ENTRIES, getActivity()));
      fourthList.setEntryValues(AppUtils.getStringArray(Layout.FOURTH_LIST_VALUES, getActivity()));
      fourthList.setValue(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("acj", "5"));
    }

    {
      firstToggle = view.findViewById(ResourceIds.FIRST_TOGGLE_PREF);
      firstToggle.setKey("aca");
      // An absent key defaults to checked for aca and unchecked for acb.
      firstToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("aca", true));
      firstToggle.setTitle(AppUtils.getString(StringIds2.FIRST_TOGGLE_TITLE, getActivity()));
      firstToggle.setSummary(AppUtils.getString(StringIds2.FIRST_TOGGLE_SUMMARY, getActivity()));
    }
    {
      secondToggle = view.findViewById(ResourceIds.SECOND_TOGGLE_PREF);
      secondToggle.setKey("acb");
      secondToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("acb", false));
      secondToggle.setTitle(AppUtils.getString(StringIds2.SECOND_TOGGLE_TITLE, getActivity()));
      secondToggle.setSummary(AppUtils.getString(StringIds2.SECOND_TOGGLE_SUMMARY, getActivity()));
    }

    // && binds tighter than ||, so the null check guards only the first comparison. The other
    // comparisons still work because equalsIgnoreCase on a literal returns false for a null
    // argument.
    if (Build.MANUFACTURER != null &&
            "Amazon".equalsIgnoreCase(Build.MANUFACTURER) ||
            "Amazon".equalsIgnoreCase(Build.BRAND) ||
            "Nokia".equalsIgnoreCase(Build.MANUFACTURER) ||
            "Nokia".equalsIgnoreCase(Build.BRAND)) {
      // Both the tutorial row and its summary row are hidden, leaving no visible entry point to
      // screen 13 on these devices.
      tutorialPreference.setVisibility(View.GONE);
      view.findViewById(ResourceIds.TUTORIAL_SUMMARY_PREF).setVisibility(View.GONE);
    }

    // FOCUS_VIEW must exist in the layout, or requestFocus throws on null.
    view.findViewById(ResourceIds.FOCUS_VIEW).requestFocus();
    return view;
  }

  @Override
  public final void onPause() {
    // The listener is cleared before super.onPause so the row cannot navigate while the fragment
    // is paused.
    tutorialPreference.setOnPreferenceClickListener(null);
    super.onPause();
  }

  @Override
  public final void onResume() {
    tutorialPreference.setOnPreferenceClickListener(dialogClickListener);
    super.onResume();
  }
}
