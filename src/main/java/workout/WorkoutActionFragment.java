/*
 * A single method with no arguments and no result.
 */
package workout;

/**
 * A screen whose action DialogActionHandler confirms ("as"). No screen of this app shows that dialog.
 */
public interface WorkoutActionFragment {
    void confirm();
}
