/*
 * Whenever any shared preference changes, whatever the key, turns Firebase Analytics collection on
 * or off to match the fragment's toggle state. The fragment must be attached, since its activity
 * supplies the context.
 */
package app.about;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsPrefListener
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public final AboutFragment fragment;

  public AnalyticsPrefListener(AboutFragment paramAboutFragment)
  {
    this.fragment = paramAboutFragment;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString)
  {
    FirebaseAnalytics.getInstance(this.fragment.getActivity()).setAnalyticsCollectionEnabled(this.fragment.toggle.checked);
  }
}
