/*
 * Mutable request handed to the service; the no-arg constructor always throws, so build it with
 * TaskRequest(int) and then set the fields.
 */
package app.request;

import app.dispatch.Operation;

@SuppressWarnings("WeakerAccess")
public final class TaskRequest<Param, Result> {
    public Param                                          param;
    public TaskKey                                        key;
    public Class<? extends Operation<Param, Result, ?>> taskClass;

    public TaskRequest() {
        throw null;
    }

    public TaskRequest(int i) {}
}
