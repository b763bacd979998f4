/*
 * Pairs a found value with whether it was an exact match or a fallback.
 */
package app.tts3;

public final class MatchResult<T> {
    public final T value;
    public final boolean exact;

    public MatchResult(T locale, boolean strictMatch) {
        this.value = locale;
        this.exact = strictMatch;
    }
}
