/*
 * Operation subtype that adds a Progress type parameter but no new members.
 */
package app.dispatch;

public abstract class ProgressOperation<Param, Result, Service, Progress> extends Operation<Param, Result, Service> {
}
