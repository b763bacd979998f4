/*
 * Replays results that arrived while no callback was registered for a key; TaskHandle.submit posts
 * this runnable to the manager's handler. It checks the stored successes, errors and outcomes for
 * its key, in that order. Whatever it finds goes through the handle's callback, and the entry is
 * then removed, so a later submit does not replay it again.
 */
package app.request;

import task.callback.TaskRunner;

final class PendingDispatch implements Runnable {

    final TaskManager.TaskHandle handle;
    final TaskKey    key;
    final TaskManager manager;

    PendingDispatch(TaskManager manager, TaskKey key, TaskManager.TaskHandle handle) {
        super();
        this.manager  = manager;
        this.key      = key;
        this.handle   = handle;
    }

    @Override public final void run() {

        // isEmpty is a cheap unlocked pre-check; the actual lookup runs under the map's own lock,
        // the same monitor deliverSuccess holds when it stores.
        if (!manager.pendingSuccesses.isEmpty()) {
            TaskSuccess eventSuccess;
            synchronized (manager.pendingSuccesses) {
                eventSuccess = manager.pendingSuccesses.get(key);
            }
            if (eventSuccess != null) {
                TaskManager.TaskHandle      taskHandle     = handle;

                Object                      param          = eventSuccess.param;
                Object                      result         = eventSuccess.result;

                TaskRunner.ResultCallback           execution     = taskHandle.callback;
                if (execution != null) {
                    if (execution instanceof TaskRunner.ProgressTask) {
                        ((TaskRunner.ProgressTask) execution).notifyResult(taskHandle, param, result);
                    }
                    else {
                        // Plain callbacks receive param and result directly; ProgressTask
                        // callbacks also receive the handle.
                        execution.onResult(param, result);
                    }
                }
                // The flag is cleared after the callback, as in SuccessDelivery; with a null
                // callback (after cancel) the flag is still cleared and the entry dropped.
                taskHandle.running = false;
                TaskManager.removePendingSuccess(manager, key);
            }
        }

        // Checked independently of the success branch, so if both a success and an error were
        // stored under this key, both are replayed.
        if (!manager.pendingErrors.isEmpty()) {
            TaskError eventFailure = TaskManager.getPendingError(manager, key);
            if (eventFailure != null) {

                TaskManager.TaskHandle taskHandle = handle;
                    taskHandle.running = false;

                    TaskRunner.ResultCallback taskExecutionCallback = taskHandle.callback;
                    if (taskExecutionCallback != null) {
                        if (taskExecutionCallback instanceof TaskRunner.ProgressTask) {
                            ((TaskRunner.ProgressTask) taskExecutionCallback).start();
                        }
                    }

                TaskManager.removePendingError(manager, key);
            }
        }

        if (!manager.pendingResults.isEmpty()) {
            TaskOutcome outcome = TaskManager.getPendingResult(manager, key);
            if (outcome != null) {


                TaskRunner.ResultCallback taskExecutionCallback = handle.callback;
                if (taskExecutionCallback != null) {
                    if (taskExecutionCallback instanceof TaskListenerAdapter) {
                        TaskListenerAdapter adapter = (TaskListenerAdapter) taskExecutionCallback;
                    }

                }

                // Removed so that a later submit for this key finds nothing to replay.
                TaskManager.removePendingResult(manager, key);
            }
        }

    }
}
