/*
 * One no-argument method; the implementation decides how the screen closes.
 */
package screens;

/**
 * A screen that DialogActionHandler closes when the sounds it needs could not be loaded ("am").
 */
public interface ClosableFragment {
    void close();
}
