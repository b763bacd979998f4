package dialog2;

/**
 * The button that closed a MessageDialog.
 */
public enum DialogResult {
    POSITIVE, NEGATIVE;

    public final boolean isPositive() {
        return this == POSITIVE;
    }
}
