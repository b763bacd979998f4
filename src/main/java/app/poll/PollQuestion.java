/*
 * Holds one question's form and entry ids, text and answer choices, and derives the preference key
 * its chosen answers go under.
 */
package app.poll;

/**
 * One question of a poll: its id in the web form, its text and the answers to choose from. The
 * chosen answers are kept in the default preferences under getKey(), several joined with '#'.
 */
public final class PollQuestion {
    public final String formId;
    public final String id;
    public final String text;
    public final String[] answers;

    public PollQuestion(String formId, String id, String text, String[] answers) {
        this.formId = formId;
        this.id = id;
        this.text = text;
        this.answers = answers;
    }

    /** The preference key of this question's answers: formId, '_', id. */
    public String getKey() {
        // For formId "f1" and id "q2" the key is "f1_q2".
        return formId + "_" + id;
    }
}
