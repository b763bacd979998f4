package app.form;

/**
 * Marks the owner of a FormSubmission; the submission reports nothing back through it.
 */
public interface FormSubmitListener {
}
