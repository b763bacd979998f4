package progressable;

import app.request.TaskCallbacks;

import com.drabedex.view.progressable.ProgressableLayout;

import app.progress.ProgressReporter;

import task.callback.TaskRunner;

/**
 * Used together with {@link ProgressableLayout}
 */
public abstract class ProgressableCallback<P, T> implements TaskRunner.ProgressTask<P, T> {
    public final ProgressReporter listener;

    public ProgressableCallback(ProgressableLayout progressableLayout) {
        this.listener = progressableLayout;
    }

    @Override
    public final void start() {

    }

    @Override
    public final void onResult(P param, T result) {
    }

    /**
     * Does nothing when the layout passed to the constructor was null.
     */
    @Override
    public final void setCallback(TaskCallbacks<P, T> callback) {
        if (listener != null) {
            listener.setCallback(callback);
        }
    }

    /**
     * Detaches the callback from the layout before passing the result on. With a null layout,
     * onResult2 still runs.
     */
    @Override
    public final void notifyResult(TaskCallbacks<P, T> callback, P parameters, T t) {
        if (listener != null) {
            listener.removeCallback(callback);
        }
        onResult2(parameters, t);
    }

    public abstract void onResult2(P parameters, T t);
}
