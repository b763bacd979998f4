/*
 * Callback pair for a screen being shown and being hidden.
 */
package app.fragments;

public interface VisibilityListener {
    void onShow();

    void onHide();
}
