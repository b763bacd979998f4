/*
 * Wires the main activity, or one of its fragments, to a dialog manager, a MainFragmentChanger and
 * a WorkoutActivityPresenter. The activity constructor builds the root: its dialog manager is
 * tagged "root" and its changer has no parent. The fragment constructor links its dialog manager
 * and changer to those of the activity's helper. That helper must therefore already exist and be a
 * NavigationHost.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.StringResolver;

import com.drabedex.a6w.application.A6wApplication;
import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import java.util.HashMap;

import app.fragments.BaseHelper;
import app.main.BaseMainActivity;
import app.update.AppUpdateModule;
import app.update.PagerHost;
import app.workout3.WorkoutActivityPresenter;

import dialog2.DialogTag;

public final class NavigationHost extends BaseHelper implements PagerHost {
    public final BaseMainActivity activity;
    public final AppUpdateModule appComponent;
    public final MainFragmentChanger fragmentChanger;
    public final WorkoutActivityPresenter stateHelper;

    /**
     * Casts activity.helper to NavigationHost, so this throws ClassCastException if the activity's
     * helper is another BaseHelper. Its tag is the fragment's class name.
     */
    public NavigationHost(Fragment fragment, LifecycleTracker autoReset,
                          BaseMainActivity activity, Bundle bundle) {
        this.handler = new Handler();
        this.tag = fragment.getClass().getName();
        this.lifecycleRegistry = autoReset;
        this.fragmentManager = activity.getSupportFragmentManager();
        DialogManagerImpl dialogManager = activity.helper.dialogManager;
        String hostTag = this.tag;

        // Child dialog manager linked to the activity's dialog manager
        DialogManagerImpl dialogManagerImpl = new DialogManagerImpl();
        dialogManagerImpl.counter = 0;
        dialogManagerImpl.resultListeners = new HashMap();
        dialogManagerImpl.pendingResults = new HashMap();
        dialogManagerImpl.host = this;
        dialogManagerImpl.parent = dialogManager;
        dialogManagerImpl.fragmentManager = this.fragmentManager;
        // The parent's tag is cloned and nested under this host's tag, so a child's tag carries
        // the chain back to "root".
        DialogTag dialogTag = dialogManager.tag.clone();
        dialogManagerImpl.tag = new DialogTag(hostTag, dialogTag);
        autoReset.registerDialogManager(dialogManagerImpl);
        // Attaches the child to the parent only if this host is already resumed when it is built.
        if (isResumed()) {
            dialogManager.addChild(dialogManagerImpl);
        }
        // Assigned only after the manager is fully set up and registered with the
        // LifecycleTracker.
        this.dialogManager = dialogManagerImpl;
        this.appComponent = A6wApplication.instance.components;
        this.activity = activity;
        BaseHelper baseHelper = activity.helper;
        this.fragmentChanger = new MainFragmentChanger(
                this, ((NavigationHost) baseHelper).fragmentChanger, bundle);
        this.stateHelper = new WorkoutActivityPresenter(
                activity.dbService, autoReset, bundle, fragment);
    }

    /**
     * Root host for the activity itself; its dialog manager gets no parent.
     */
    public NavigationHost(BaseMainActivity activity, LifecycleTracker autoReset, Bundle bundle) {
        this.handler = new Handler();
        this.lifecycleRegistry = autoReset;
        this.tag = "root";
        this.fragmentManager = activity.getSupportFragmentManager();

        DialogManagerImpl dialogManagerImpl = new DialogManagerImpl();
        dialogManagerImpl.counter = 0;
        dialogManagerImpl.resultListeners = new HashMap();
        dialogManagerImpl.pendingResults = new HashMap();
        dialogManagerImpl.host = this;
        dialogManagerImpl.fragmentManager = this.fragmentManager;
        dialogManagerImpl.tag = new DialogTag("root");
        autoReset.registerDialogManager(dialogManagerImpl);
        this.dialogManager = dialogManagerImpl;
        this.appComponent = A6wApplication.instance.components;
        this.activity = activity;
        // The null parent marks this changer as the top of the chain that fragment hosts link to.
        this.fragmentChanger = new MainFragmentChanger(this, null, bundle);
        // The presenter is tied to the activity here, whereas fragment hosts pass their fragment.
        this.stateHelper = new WorkoutActivityPresenter(
                activity.dbService, autoReset, bundle, activity);
    }

    @Override
    public final StringResolver getPager() {
        // Throws ClassCastException if the component's pager is not a StringResolver.
        return (StringResolver) this.appComponent.pager;
    }

    @Override
    public final Context getContext() {
        return this.appComponent.getContext();
    }

    /**
     * Makes the same StringResolver cast as getPager and resolves the string with the activity as
     * context.
     */
    public final String getString(int i) {
        return ((StringResolver) this.appComponent.pager).getString(i, this.activity);
    }
}
