/*
 * Marker type fixing a fragment's parameter and result types; no methods.
 */
package app.fragments;

public interface FragmentParams<Param, Result> {
}
