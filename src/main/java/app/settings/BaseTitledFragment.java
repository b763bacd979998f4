/*
 * Base for titled settings fragments: each subclass supplies a title resource, which becomes the
 * activity title once the activity exists. The fragment also reports a phone device type and
 * notifies an ActivityListener host on resume.
 */
package app.settings;

import android.os.Bundle;

import app.activities.ActivityListener;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.StringIds2;
import app.prefs3.DeviceChecks;

public abstract class BaseTitledFragment<Param, Result> extends BaseFragment<Param, Result> {
    public abstract int getTitleResId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On TV the title gets a prefix, except when AppGlobals.shownScreenId is 8.
        if (DeviceChecks.isTvDevice(getActivity()) && 8 != com.google.android.play.core.appupdate.AppGlobals.shownScreenId) {
            getActivity().setTitle(loadString(StringIds2.tk_bkejobtdzm_jykgxbqb) + ": " + loadString(getTitleResId()));
        } else {
            getActivity().setTitle(loadString(getTitleResId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, independent of the TV check later used for the title.
        setDeviceType(DeviceType.PHONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hosts that do not implement ActivityListener get no notification.
        if (getActivity() instanceof ActivityListener) {
            ((ActivityListener) getActivity()).onFragmentResumed();
        }

    }
}
