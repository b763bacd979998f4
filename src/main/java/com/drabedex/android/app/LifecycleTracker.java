/*
 * Holds one shared lifecycle state and a list of listeners with no duplicates. The owner assigns
 * state and then calls notifyObservers, which passes the new state to every listener. A dialog
 * manager added through registerDialogManager also gets the current state at once. destroy sends
 * DESTROYED one last time and then drops every listener.
 */
package com.drabedex.android.app;

import java.util.ArrayList;

/**
 * Lifecycle state of an activity or fragment, set by its owner's callbacks and published to the
 * listeners (changers, task managers, dialog managers, the intent manager) by notifyObservers.
 */
public final class LifecycleTracker
{
    /**
     * isResumed, isActive and isForeground all make the same test: each is true only for RESUMED,
     * so CREATED, PAUSED and DESTROYED all read as inactive.
     */
    public enum State
    {
        CREATED, RESUMED, PAUSED, DESTROYED;

        public final boolean isResumed()
        {
            return this == RESUMED;
        }

        public final boolean isActive()
        {
            return this == RESUMED;
        }

        public final boolean isForeground()
        {
            return this == RESUMED;
        }
    }

    /**
     * Public and assigned directly by the owner; listeners learn of a new value only when
     * notifyObservers runs after the assignment.
     */
    public State state = State.CREATED;
    public final ArrayList<ChangerLifecycleListener> listeners = new ArrayList<>();

    public final void addListener(ChangerLifecycleListener listener)
    {
        // Duplicates are detected with equals, so a listener added twice is still notified once
        // per change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * A host's dialog manager learns the current state at once and every later change.
     */
    public final void registerDialogManager(ChangerLifecycleListener dialogManager)
    {
        addListener(dialogManager);
        dialogManager.onLifecycleChanged(state);
    }

    /**
     * Iterates over a copy, so a listener may add or remove listeners while it is notified.
     */
    public final void notifyObservers()
    {
        for (ChangerLifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onLifecycleChanged(state);
        }
    }

    public final void destroy()
    {
        state = State.DESTROYED;
        notifyObservers();
        // Cleared only after the final notification, so every listener sees DESTROYED; a later
        // notifyObservers reaches nobody until listeners are added again.
        listeners.clear();
    }
}
