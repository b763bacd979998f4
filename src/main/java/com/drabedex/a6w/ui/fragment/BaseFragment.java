/*
 * Base fragment for the main activity's pages. createHelper builds the NavigationHost from this
 * fragment, its lifecycle registry and the hosting activity. Many methods forward to one
 * implementation each: the host accessors return the same helper, and the string getters go
 * through getLocalizedString. The title and subtitle setters go through setScreenTitle and
 * setScreenSubtitle, the device-type setters through setDeviceType, the refreshes through
 * onScreenResumed and the readiness checks through isReady. Title and subtitle stay in fields, so
 * onScreenResumed can show them again.
 */
package com.drabedex.a6w.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.HashSet;

import analytics.StatusDescriber;
import app.ids.ResourceIds;
import app.layout.TabletLayoutListener;
import app.main.BaseMainActivity;
import app.navigation.NavigationHost;
import app.prefs3.DeviceChecks;

/**
 * The screen every page of the main activity extends. Its host (a NavigationHost, under the
 * several accessor names the screens use) gives the screen its dialogs, fragment changer, tasks
 * and localized strings. A screen sets its toolbar title and subtitle and the device types it
 * supports when it is created; it applies the device layout from onResume through
 * onScreenResumed. The methods under other names below are the names the screens call.
 */
public abstract class BaseFragment<Param, Result> extends app.fragments.BaseFragment<Param, Result, NavigationHost>
        implements StatusDescriber {

    /**
     * GONE matches neither layout check, so a screen whose only type is GONE gets the phone
     * layout.
     */
    public enum DeviceType { PHONE, TABLET, GONE }

    /**
     * Starts empty; with no types set, onScreenResumed picks the phone layout.
     */
    public final HashSet<DeviceType> deviceTypes = new HashSet<>();
    public String screenTitle;
    public String screenSubtitle;

    @Override
    public NavigationHost createHelper(Bundle savedInstanceState) {
        // Precondition: the hosting activity is a BaseMainActivity, otherwise this cast throws.
        return new NavigationHost(this, lifecycleRegistry, (BaseMainActivity) getActivity(), savedInstanceState);
    }

    // Host access

    public final NavigationHost getNavigationHost() { return helper; }
    public final NavigationHost getServices() { return helper; }
    public final NavigationHost getComponents() { return helper; }
    public final NavigationHost getComponent() { return helper; }
    public final NavigationHost getController() { return helper; }
    public final NavigationHost getContainer() { return helper; }
    public final NavigationHost getStringProvider() { return helper; }
    public final NavigationHost getStrings() { return helper; }
    public final NavigationHost getMainActivity() { return helper; }
    public final NavigationHost getBaseActivity() { return helper; }
    public final NavigationHost getAppActivity() { return helper; }

    public final Param getParameter() { return getParams(); }
    public final Param getArgument() { return getParams(); }

    // Localized strings, through the host's string resolver

    public final String getLocalizedString(int id) { return helper.getString(id); }
    public final String getResString(int id) { return getLocalizedString(id); }
    public final String loadString(int id) { return getLocalizedString(id); }
    public final String resolveString(int id) { return getLocalizedString(id); }
    public final String getStringById(int id) { return getLocalizedString(id); }
    public final String getStringResource(int id) { return getLocalizedString(id); }

    // Title, used for status reports too

    /**
     * The screen's name in status reports; null skips the report.
     */
    public String getTitle(Context context) { return null; }

    @Override
    public String describe(Context context) { return getTitle(context); }

    public final void setScreenTitle(String title) {
        // Kept so that onScreenResumed can show it again; shown now through showError.
        screenTitle = title;
        showError(title);
    }

    /**
     * setTitle(String) and setTitle(DeviceType...) differ only by argument type: the first sets
     * the title, the second the device types.
     */
    public final void setTitle(String title) { setScreenTitle(title); }

    public final void setScreenSubtitle(String subtitle) {
        // Kept even when null, and onScreenResumed passes it to showInfo every time, null
        // included, unlike the title.
        screenSubtitle = subtitle;
        showInfo(subtitle);
    }

    public final void setSubtitle(String subtitle) { setScreenSubtitle(subtitle); }
    public final void setHeader(String subtitle) { setScreenSubtitle(subtitle); }
    public final void setHeaderView(String subtitle) { setScreenSubtitle(subtitle); }
    public final void setActionView(String subtitle) { setScreenSubtitle(subtitle); }
    public final void updateTitle(String subtitle) { setScreenSubtitle(subtitle); }
    public final void loadData(String subtitle) { setScreenSubtitle(subtitle); }

    // Device types

    public final void setDeviceType(DeviceType... types) {
        // Replaces the whole set rather than adding to it. Duplicates collapse, and a call with no
        // arguments clears the set.
        deviceTypes.clear();
        deviceTypes.addAll(Arrays.asList(types));
    }

    public final void setDeviceTypes(DeviceType... types) { setDeviceType(types); }
    public final void setSupportedDevices(DeviceType... types) { setDeviceType(types); }
    public final void setSupportedDeviceTypes(DeviceType... types) { setDeviceType(types); }
    public final void setTitle(DeviceType... types) { setDeviceType(types); }

    /**
     * Called by the screen from onResume: shows its title and subtitle again and asks the activity
     * for the layout of its device types. On a TV device the tablet layout needs TABLET; elsewhere
     * PHONE selects it. GONE selects neither.
     */
    public final void onScreenResumed() {
        if (screenTitle != null) showError(screenTitle);
        showInfo(screenSubtitle);
        // Activities that do not implement the listener get no layout call.
        if (getActivity() instanceof TabletLayoutListener) {
            TabletLayoutListener listener = (TabletLayoutListener) getActivity();
            // For example, a TV with types {PHONE} gets the phone layout, while a phone with
            // {PHONE} gets the tablet layout.
            DeviceType tabletType = DeviceChecks.isTvDevice(getActivity()) ? DeviceType.TABLET : DeviceType.PHONE;
            if (deviceTypes.contains(tabletType)) listener.showTabletLayout();
            else listener.showPhoneLayout();
        }
    }

    public final void refreshScreen() { onScreenResumed(); }
    public final void refreshState() { onScreenResumed(); }
    public final void updateScreen() { onScreenResumed(); }
    public final void updateToolbar() { onScreenResumed(); }

    // Readiness: attached to a live activity and not being removed

    public boolean isReady() { return isAlive(); }
    /**
     * isReady is not final, so every alias follows a subclass's override.
     */
    public final boolean isUiReady() { return isReady(); }
    public final boolean isScreenActive() { return isReady(); }
    public final boolean isFragmentActive() { return isReady(); }
    public final boolean isAttached() { return isReady(); }
    public final boolean isViewAvailable() { return isReady(); }

    // Messages

    /**
     * duration is a Snackbar length (-1 short, 0 long); without the activity's coordinator layout
     * a toast shows the message.
     */
    public final void showMessage(int duration, String message) {
        // Nothing is shown once the fragment is detached from its activity.
        if (getActivity() == null) return;
        View anchor = getActivity().findViewById(ResourceIds.cxMainCoordinatorLayout);
        // The Snackbar takes duration as given. The toast fallback makes only LENGTH_SHORT a short
        // toast and turns any other value into a long one.
        if (anchor != null) Snackbar.make(anchor, message, duration).show();
        else Toast.makeText(getActivity(), message, duration == Snackbar.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Another name for showMessage; it is unrelated to PhotoHistoryEvent's three-argument
     * showResult.
     */
    public final void showResult(int duration, String message) { showMessage(duration, message); }
}
