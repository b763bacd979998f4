/*
 * Task runner that can also be released; TaskHandle.release simply calls cancel.
 */
package app.request;

import listeners.Releasable;

import task.callback.TaskRunner;

public interface TaskCallbacks<Param, Result> extends TaskRunner<Param, Result>, Releasable {

    @Deprecated
    void cancel();

}
