/*
 * Lists guides as screen 32. The loader comes from the host activity's state helper, the request
 * points at guideUrl over HTTP, and a tap on a video guide moves on to screen 33 through
 * GuideBaseFragment. Like BaseGuideActivity, it copies create, pause, resume and destroy into its
 * own LifecycleTracker and builds a NavigationHost in onCreate, which onSaveInstanceState then
 * uses. On resume it picks a tablet or phone layout from allowedFormFactors and
 * DeviceChecks.isTvDevice.
 */
package app.guide;

import android.os.Bundle;
import android.view.View;

import androidx.activity.AppHelper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.fragments.ScreenId;
import app.guide2.GuideConfig;
import app.guide2.GuideLoader;
import app.ids.DrawableIds;
import app.ids.StringIds2;
import app.layout.TabletLayoutListener;
import app.main.BaseMainActivity;
import app.navigation.MainFragmentChanger;
import app.navigation.NavigationHost;
import app.notification.compat.AppUtils;
import app.prefs3.DeviceChecks;
import app.request.TaskListener;

import com.drabedex.android.app.LifecycleTracker;

import java.util.Arrays;
import java.util.HashSet;

@ScreenId(32)
public class GuideFragment extends GuideBaseFragment {

  /** Where the guide files are served; a setting, so that a test can point it at this machine. */
  public static String guideUrl = "https://cdn.example/guide/a6w/";

  public final LifecycleTracker lifecycle = new LifecycleTracker();
  /**
   * Starts empty. onCreate replaces it with a set that holds only PHONE, and onResume tests that
   * set.
   */
  public HashSet<BaseFragment.DeviceType> allowedFormFactors = new HashSet<BaseFragment.DeviceType>();

  @Override
  public final String getTitle() {
    return AppUtils.getString(StringIds2.yj_DoeftppzcAwzKvl, getActivity());
  }

  @Override
  public final TaskListener createLoader() {
    BaseMainActivity activity = (BaseMainActivity) getActivity();
    // Throws ClassCastException if the host is not a BaseMainActivity.
    return activity.helper.stateHelper.create(GuideLoader.class);
  }

  @Override
  public final GuideConfig getRequest() {
    final GuideConfig.Protocol protocol = GuideConfig.Protocol.HTTP;
    final GuideConfig request = new GuideConfig(0);
    // guideUrl is read each time a request is built, so a change to it affects only requests built
    // afterwards.
    request.url = guideUrl;
    request.protocol = protocol;
    return request;
  }

  /**
   * A text guide tap has no effect on this screen.
   */
  @Override
  public final void onTextGuideClick() {

  }

  @Override
  public final void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The background is set here rather than in onCreate because the view only exists after
    // onCreateView has run; getView is still checked for null.
    final int backgroundRes = DrawableIds.r6l_kluqpnwlq_sutxvfydol;
    final View rootView = getView();
    if (rootView != null) {
      rootView.setBackgroundResource(backgroundRes);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    lifecycle.state = LifecycleTracker.State.CREATED;
    lifecycle.notifyObservers();

    super.onCreate(savedInstanceState);

    presenter = new NavigationHost(this, lifecycle, ((BaseMainActivity) getActivity()), savedInstanceState);

    getActivity().setTitle(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_Geremt, getActivity()));
    allowedFormFactors = new HashSet<BaseFragment.DeviceType>(Arrays.asList(new BaseFragment.DeviceType[]{BaseFragment.DeviceType.PHONE}));

    ActionBar actionBar = (((AppCompatActivity) getActivity()).getSupportActionBar());
    if (actionBar != null) {
      // Clears any subtitle already on the shared action bar, such as the author that
      // BaseGuideActivity sets.
      actionBar.setSubtitle(null);
    }

    getActivity();
    AppHelper.log(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_GeremtEir, getActivity()));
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

    // Traced with the set from onCreate: when isTvDevice reports false, PHONE is present, so
    // showTabletLayout runs. When it reports true (a TV, or a large or bigger screen), TABLET is
    // absent, so showPhoneLayout runs.
    if (getActivity() instanceof TabletLayoutListener) {
      if (DeviceChecks.isTvDevice(getActivity())) {
        if (allowedFormFactors.contains(BaseFragment.DeviceType.TABLET)) {
          ((TabletLayoutListener) getActivity()).showTabletLayout();
        } else {
          ((TabletLayoutListener) getActivity()).showPhoneLayout();
        }
      } else {
        if (allowedFormFactors.contains(BaseFragment.DeviceType.PHONE)) {
          ((TabletLayoutListener) getActivity()).showTabletLayout();
        } else {
          ((TabletLayoutListener) getActivity()).showPhoneLayout();
        }
      }
    }

    MainFragmentChanger.applyWindowFlags(false, getActivity());
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (presenter != null) {
      presenter.saveFragmentStack(outState);
    }
  }
}
