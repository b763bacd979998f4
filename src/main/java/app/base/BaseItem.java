/*
 * Abstract root type that leaves every ItemProvider method to its subclasses.
 */
package app.base;

public abstract class BaseItem implements ItemProvider {
}
