/*
 * Shows one guide's video details. It copies its own lifecycle events into a LifecycleTracker and
 * builds a NavigationHost from that tracker and the host BaseMainActivity. It puts the guide's
 * summary and author on the action bar and logs a screen event. Back presses and saved state both
 * go through the host's fragment stack, so onCreate must run before onBackPressed, which does not
 * check for a null presenter.
 */
package app.guide;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.AppHelper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.datastore.preferences.protobuf.e_2;
import androidx.fragment.app.FragmentActivity;

import analytics2.EventLogger;
import app.fragments.BackHandler;
import app.activities.ActivityListener;
import app.ids.ColorResources;
import app.ids.StringIds2;
import app.main.BaseMainActivity;
import app.navigation.MainFragmentChanger;
import app.navigation.NavigationHost;
import app.notification.compat.AppUtils;

import com.drabedex.android.app.LifecycleTracker;

import guides.GuideVideoDetailsFragment;

public class BaseGuideActivity extends GuideVideoDetailsFragment implements BackHandler {

  public NavigationHost presenter;
  public final LifecycleTracker lifecycle = new LifecycleTracker();

  @Override
  public final boolean onBackPressed() {
    // Returns what popFragment reports, so the caller learns whether this screen used up the back
    // press.
    return presenter.fragmentChanger.popFragment();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The tracker moves to CREATED and its observers are told before super.onCreate, so any
    // observer called during the superclass setup already sees the created state.
    lifecycle.state = LifecycleTracker.State.CREATED;
    lifecycle.notifyObservers();

    super.onCreate(savedInstanceState);

    // The cast throws ClassCastException when the host is not a BaseMainActivity. The host also
    // gets the saved Bundle, which onSaveInstanceState fills through saveFragmentStack.
    this.presenter = new NavigationHost(this, lifecycle, ((BaseMainActivity) getActivity()), savedInstanceState);

    String title = guide.summary;
    AppCompatActivity activity = ((AppCompatActivity) getActivity());
    if (activity != null && activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setTitle(title);
    }

    title = guide.author;
    activity = ((AppCompatActivity) getActivity());
    if (activity != null && activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setSubtitle(title);
    }

    FragmentActivity context = getActivity();
    AppHelper.log(AppUtils.getString(StringIds2.Spgsow_VjdzzGbzxv, getActivity()));
    final String screenName = AppUtils.getString(StringIds2.Spgsow_VjdzzGbzxv, getActivity());
    final String param1 = guide.author;
    final String param2 = guide.videoId;
    Bundle v = e_2.bundleOf(param1, param2);
    // The event name is "cx_" plus the screen name with spaces turned into underscores and then
    // lower-cased, so a name "Guide Video" gives "cx_guide_video".
    EventLogger.logEvent(context, "cx_" + screenName.replace(" ", "_").toLowerCase(), v);
    AppHelper.log(screenName + ": " + param1 + " - " + param2);
  }

  @Override
  public final void onDestroy() {
    lifecycle.destroy();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    lifecycle.state = LifecycleTracker.State.PAUSED;
    lifecycle.notifyObservers();
    super.onPause();
  }

  @Override
  public final void onResume() {
    lifecycle.state = LifecycleTracker.State.RESUMED;
    lifecycle.notifyObservers();
    super.onResume();

    if (getActivity() != null && getActivity() instanceof ActivityListener) {
      ((ActivityListener) getActivity()).onActivityResumed();
    }

    // This screen passes true here, while GuideFragment passes false.
    MainFragmentChanger.applyWindowFlags(true, getActivity());

    final Window window = getActivity().getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // A status bar colour only shows when the window draws system bar backgrounds and the status
    // bar is not translucent, so both flags change before the colour is set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(getResources().getColor(ColorResources.r6l_ccbbvswlq));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (presenter != null) {
      presenter.saveFragmentStack(outState);
    }
  }
}
