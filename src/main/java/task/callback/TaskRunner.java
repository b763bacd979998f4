/*
 * A task runner executes with any parameters or submits a result callback, each returning a
 * TaskManager handle; a ProgressTask is started and hands progress and result to TaskCallbacks.
 */
package task.callback;

import app.request.TaskCallbacks;
import app.request.TaskManager;

public interface TaskRunner<Param, Result> {

    TaskManager.TaskHandle execute(Object... params);

    TaskManager.TaskHandle submit(ResultCallback callback);

    interface ResultCallback<P, T> {
        void onResult(P progress, T result);
    }

    interface ProgressTask<P, T> extends ResultCallback<P, T> {

        void start();

        void setCallback(TaskCallbacks<P, T> callback);

        void notifyResult(TaskCallbacks<P, T> callback, P progress, T result);
    }
}
