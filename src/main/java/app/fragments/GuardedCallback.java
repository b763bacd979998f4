/*
 * Delivers a task result to onGuardedResult only while its Liveness reports alive. Both delivery
 * paths first remove the callback from the ProgressReporter, so finished work leaves the tracker
 * even when its screen is gone; a null liveness means nothing is ever delivered.
 */
package app.fragments;

import app.request.TaskCallbacks;

import app.progress.ProgressReporter;

import task.callback.TaskRunner;

public abstract class GuardedCallback<P, T> implements TaskRunner.ProgressTask<P, T> {
    public final ProgressReporter tracker;
    public final Liveness liveness;

    public GuardedCallback(final Liveness liveness, final ProgressReporter tracker) {
        this.liveness = liveness;
        this.tracker = tracker;
    }

    public abstract void onGuardedResult(final P progress, final T result);

    @Override
    public final void start() {
    }

    @Override
    public final void onResult(final P progress, final T result) {
        // Removes this object, while notifyResult removes the callback it is given.
        tracker.remove(this);
        if (liveness != null && liveness.isAlive()) onGuardedResult(progress, result);
    }

    @Override
    public final void setCallback(TaskCallbacks<P, T> callback) {
        tracker.add(callback);
    }

    @Override
    public final void notifyResult(TaskCallbacks<P, T> callback, P progress, T result) {
        tracker.remove(callback);
        if (liveness != null && liveness.isAlive()) onGuardedResult(progress, result);
    }
}
