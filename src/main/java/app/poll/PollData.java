/*
 * Bundles a poll's form id and questions with a map of extra entry answers that starts empty and
 * is filled after construction.
 */
package app.poll;

import java.util.HashMap;

/**
 * A poll: the web form its answers go to, its questions, and extra answers sent with them (key =
 * form entry id).
 */
public final class PollData {
    public final String formId;
    public final PollQuestion[] questions;
    public final HashMap<String, String> extraAnswers = new HashMap<>();

    public PollData(String formId, PollQuestion[] questions) {
        this.formId = formId;
        this.questions = questions;
    }
}
