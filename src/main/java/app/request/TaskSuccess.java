/*
 * Immutable record of a finished request: key and param copied from the TaskRequest, plus its
 * result.
 */
package app.request;

@SuppressWarnings("WeakerAccess")
public final class TaskSuccess<Param, Result> {

    public final Param   param;
    public final Result result;
    public final TaskKey    key;

    public TaskSuccess(TaskRequest<Param, Result> taskRequest, Result result) {
           this.key    = taskRequest.key;
           this.param  = taskRequest.param;
           this.result = result;
    }

}
