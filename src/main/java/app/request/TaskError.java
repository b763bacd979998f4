/*
 * Immutable record of a failed request: it copies key and param from the TaskRequest and keeps the
 * thrown exception.
 */
package app.request;

@SuppressWarnings("WeakerAccess")
public final class TaskError<Param, Result> {
    public final Param     param;
    public final Exception exception;
    public final TaskKey   key;

    public TaskError(TaskRequest<Param, Result> taskRequest, Exception exception) {
        this.key       = taskRequest.key;
        this.param     = taskRequest.param;
        this.exception = exception;
    }
}
