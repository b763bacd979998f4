/*
 * Runnable that TaskManager.deliverSuccess posts to pass a finished task's param and result to the
 * handle's current callback on the handler thread.
 */
package app.request;

import task.callback.TaskRunner;

final class SuccessDelivery implements Runnable {

    final TaskSuccess   success;
    final TaskManager.TaskHandle handle;

    SuccessDelivery(TaskManager.TaskHandle handle, TaskSuccess success) {
        super();
        this.handle  = handle;
        this.success = success;
    }

    @Override public final void run() {

        Object            param       = success.param;
        Object            result      = success.result;
        TaskRunner.ResultCallback callback    = handle.callback;
        if (callback != null) {
            if (callback instanceof TaskRunner.ProgressTask) {
                ((TaskRunner.ProgressTask) callback).notifyResult(handle, param, result);
            }
            else {
                callback.onResult(param, result);
            }
        }
        // Cleared only after the callback returns, so code inside the callback still sees the task
        // as running; with a null callback (set by cancel) the flag is just cleared.
        handle.running = false;

    }
}
