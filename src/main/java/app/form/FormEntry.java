/*
 * A mutable key/value pair; a null in either field makes the whole post fail.
 */
package app.form;

/**
 * One answer of a form submission: the question's id and the answer text.
 */
public final class FormEntry {
    public String key;
    public String value;
}
