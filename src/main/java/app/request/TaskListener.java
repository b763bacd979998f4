/*
 * Adds a Progress type parameter to TaskCallbacks without adding any methods.
 */
package app.request;

public interface TaskListener<Param, Result, Progress> extends TaskCallbacks<Param, Result> {

}
