package app.rating;

import android.content.Context;

import androidx.appcompat.app.x_2;

/**
 * Argument order is theme resource id first, then context.
 */
public class RatingDialogBase extends x_2 {

    public RatingDialogBase(int themeResId, Context context) {
        super(themeResId, context);
    }
}
