/*
 * AppCompatDialog base that takes the theme first and passes it to the superclass after the
 * context.
 */
package app.rating;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class RatingDialogBase extends AppCompatDialog {

    public RatingDialogBase(int themeResId, Context context) {
        super(context, themeResId);
    }
}
