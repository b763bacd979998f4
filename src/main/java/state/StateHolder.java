/*
 * Contract for state that can be reset and reports enabled and ready.
 */
package state;

public interface StateHolder {
    public void reset();
    boolean isEnabled();
    boolean isReady();


}
