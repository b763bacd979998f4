// Stand-in for the stepper library's step (not served here): a page the stepper asks to verify
// before it moves on. verifyStep returns an error, or null when the step may be left.
package com.stepstone.stepper;

public interface Step {
    default Object verifyStep() {
        return null;
    }

    default void onStepSelected() {
    }

    /** The step failed its check and stays shown. */
    default void onReselected() {
    }
}
