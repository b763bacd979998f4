/*
 * One check whether an owner can still take results; used by GuardedCallback.
 */
package app.fragments;

public interface Liveness {
    boolean isAlive();
}
