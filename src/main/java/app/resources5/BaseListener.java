/*
 * Maps the stepper's Step callbacks onto page hooks: verifyStep calls getHeader and selection
 * calls onShow, with empty defaults a page overrides as needed.
 */
package app.resources5;

import android.content.Context;

import com.stepstone.stepper.Step;

/**
 * A page of the plan wizard. When the stepper checks the page before moving on, the page stores
 * its choice (getHeader); when the page comes into view, onShow runs.
 */
public interface BaseListener extends Step {
    default String pageTitle(Context context) {
        return null;
    }

    default void onShow() {
    }

    default BaseHeader getHeader() {
        return null;
    }

    default void onReady() {
    }

    @Override
    default Object verifyStep() {
        // The header is discarded and null is always returned, so the default never reports a
        // failed check.
        getHeader();
        return null;
    }

    @Override
    default void onStepSelected() {
        onShow();
    }
}
