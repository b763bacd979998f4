/*
 * Releasable marker typed by parameter and result, with no methods of its own.
 */
package app.fragments;

import listeners.Releasable;

public interface ResultKey<Param, Result> extends Releasable {
}
