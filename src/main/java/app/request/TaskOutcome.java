/*
 * Empty generic type; TaskManager stores instances of it per key in pendingResults.
 */
package app.request;

@SuppressWarnings("WeakerAccess")
public final class TaskOutcome<Param, Result> {
}
