/*
 * Runnable that TaskManager.deliverError posts to report a failed task on the manager's handler
 * thread. It marks the handle as no longer running and calls start() only when the callback is a
 * ProgressTask; other callback kinds get no call.
 */
package app.request;

import task.callback.TaskRunner;

final class FailureDelivery implements Runnable {

    final TaskError error;
    final TaskManager.TaskHandle handle;

    FailureDelivery(TaskManager.TaskHandle handle, TaskError error) {
        super();
        this.handle = handle;
        this.error  = error;
    }

    @Override public final void run() {

        Exception                   exception  = error.exception;

        TaskManager.TaskHandle      taskHandle = handle;
        taskHandle.running = false;

        TaskRunner.ResultCallback   outcomeCallback    = taskHandle.callback;
        if (outcomeCallback != null) {
            if (outcomeCallback instanceof TaskRunner.ProgressTask) {
                ((TaskRunner.ProgressTask) outcomeCallback).start();
            }
        }

    }
}
