/*
 * Shared state for a screen's helper: its lifecycle tracker, dialog manager, fragment manager, tag
 * and handler. saveFragmentStack casts the helper to NavigationHost, so any helper that saves a
 * stack must also be one.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

import java.util.ArrayList;

import app.navigation.NavigationHost;

public abstract class BaseHelper {
    public LifecycleTracker lifecycleRegistry;
    public DialogManagerImpl dialogManager;
    public FragmentManager fragmentManager;
    public String tag;
    public Handler handler;

    public final boolean isResumed() {
        return lifecycleRegistry.state.isResumed();
    }

    public final void saveFragmentStack(final Bundle outState) {
        final BaseFragmentChanger fragmentChanger = ((NavigationHost) this).fragmentChanger;

        // Only a top-level changer with a non-empty stack saves it
        if (fragmentChanger != null && fragmentChanger.parent == null && !fragmentChanger.stack.isEmpty()) {
            // A copy of the stack is written, so later stack changes do not alter the saved
            // bundle.
            outState.putParcelableArrayList("ARG_FRAGMENT_STACK", new ArrayList<>(fragmentChanger.stack));
        }
    }
}
