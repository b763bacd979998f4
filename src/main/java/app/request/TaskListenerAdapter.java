/*
 * Base for ProgressTask callbacks in which start, setCallback and onResult are final no-ops, so
 * subclasses cannot override them.
 */
package app.request;

import task.callback.TaskRunner;

@SuppressWarnings("WeakerAccess")
public abstract class TaskListenerAdapter<Param, Result, Progress> implements TaskRunner.ProgressTask<Param, Result> {

    @Override public final void start() { }

    @Override public final void setCallback(TaskCallbacks<Param, Result> callbacks) { }

    @Override @Deprecated public final void onResult(Param param, Result result) { }


}
