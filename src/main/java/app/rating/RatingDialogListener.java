/*
 * Callback that holds the dialog, letting onClick reach the dialog's views through RatingState.
 */
package app.rating;

public final class RatingDialogListener implements RatingDialog.RatingState.Callback {
    public final RatingDialog dialog;

    public RatingDialogListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
