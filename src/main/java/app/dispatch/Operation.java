/*
 * Abstract unit of work that turns a Param into a Result using an assigned Service.
 */
package app.dispatch;

public abstract class Operation<Param, Result, Service> {
    public Service service;

    public abstract Result process(Param param) throws Exception;
}
