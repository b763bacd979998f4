/*
 * Carries a failed page check's message and numeric code as fixed values.
 */
package app.resources5;

/**
 * A wizard page's failed check: the stepper keeps the page shown.
 */
public final class StepError {
    public final String message;
    public final int code;

    public StepError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
