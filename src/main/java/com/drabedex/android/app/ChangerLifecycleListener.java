/*
 * Callback through which a changer receives the host's lifecycle state changes.
 */
package com.drabedex.android.app;

public interface ChangerLifecycleListener
{
    void onLifecycleChanged(LifecycleTracker.State stage);
}
