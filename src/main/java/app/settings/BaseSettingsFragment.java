/*
 * Shows the top-level settings list: seven rows open other screens by numeric id when clicked, and
 * one toggle stored under key "acp" calls the onToggleChanged hook whenever it is switched on
 * while the fragment is resumed. bindPreferences runs from onCreateView, wires the rows and
 * assigns toggle. onResume and onPause then attach and detach the change listener, so the view
 * must exist before either of them runs. Subclasses override bindPreferences and onToggleChanged
 * to add behaviour.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TogglePreference;

public class BaseSettingsFragment extends BaseFragment implements OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Assigned in bindPreferences and null before the view is created; its key "acp" is the key
   * onSharedPreferenceChanged matches.
   */
  public TogglePreference toggle;

  @Override
  public final String getTitle(Context context) {
    return AppUtils.getString(StringIds2.SETTINGS_TITLE, context);
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    // Compares the clicked row's id to each mapped id in turn. For example, PREF_ITEM_3, titled
    // with TITLE_EXERCISES, requests screen 7, the id ExercisesSettingsFragment declares with
    // @ScreenId. An id with no branch navigates nowhere.
    if (preference.getId() == ResourceIds.PREF_ITEM_1)
      getNavigationHost().fragmentChanger.showFragmentById(17);
    else if (preference.getId() == ResourceIds.PREF_ITEM_2)
      getNavigationHost().fragmentChanger.showFragmentById(8);
    else if (preference.getId() == ResourceIds.PREF_ITEM_3)
      getNavigationHost().fragmentChanger.showFragmentById(7);
    else if (preference.getId() == ResourceIds.PREF_ITEM_5)
      getNavigationHost().fragmentChanger.showFragmentById(6);
    else if (preference.getId() == ResourceIds.PREF_ITEM_6)
      getNavigationHost().fragmentChanger.showFragmentById(16);
    else if (preference.getId() == ResourceIds.PREF_ITEM_7)
      getNavigationHost().fragmentChanger.showFragmentById(4);
    // True is returned for every row, so the click counts as handled even when nothing navigated.
    return true;
  }

  public void bindPreferences(ViewGroup layout) {
    {
      // findViewById results are used without a null check, so the inflated layout must contain
      // every id here or binding throws.
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_1);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_1, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_2);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_2, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_3);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.TITLE_EXERCISES, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_4);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_4, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_5);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_5, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_6);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_6, getActivity()));
    }
    {
      Preference p = layout.findViewById(ResourceIds.PREF_ITEM_7);
      p.setOnPreferenceClickListener(this);
      p.setTitle(AppUtils.getString(StringIds2.PREF_TITLE_7, getActivity()));
    }
    // toggle receives only its key here; its change listener is attached later, in onResume.
    toggle = layout.findViewById(ResourceIds.TOGGLE_SUBSCRIPTION_PREF);
    toggle.setKey("acp");
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setScreenTitle(AppUtils.getString(StringIds2.SCREEN_TITLE, getActivity()));
    setHeader(null);
    setDeviceType(BaseFragment.DeviceType.PHONE);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the view for the framework to attach;
    // binding happens before returning, so toggle is set by the time onResume runs.
    ViewGroup inflatedLayout = (ViewGroup) inflater.inflate(LayoutIds.LAYOUT_SETTINGS, container, false);
    bindPreferences(inflatedLayout);
    return inflatedLayout;
  }

  @Override
  public final void onPause() {
    // Detaching before super.onPause means a toggle change while paused never reaches
    // onToggleChanged.
    toggle.setOnPreferenceChangedListener(null);
    super.onPause();
  }

  @Override
  public final void onResume() {
    // Reattached on each resume, matching the detach in onPause.
    toggle.setOnPreferenceChangedListener(this);
    super.onResume();
    refreshState();
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // equals is called on the toggle's key, so a null key simply fails the match; switching the
    // toggle off calls nothing.
    if (toggle.getKey().equals(key)) {
      if (toggle.checked) {
        onToggleChanged();
      }
    }
  }

  // Called when the toggle's preference changes and it is switched on.
  public void onToggleChanged() {
  }
}
