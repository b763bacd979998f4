/*
 * On a click, stores BUTTON_NEGATIVE (-2) as the builder's result code, dismisses the builder's
 * dialog and then calls the builder's onDismiss itself, so the code is already set when onDismiss
 * runs.
 */
package app.battery;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the negative button in a LegacyDialogBuilder dialog, like NegativeClickListener2 does for
 * CustomDialogBuilder.
 */
public final class NegativeClickListener implements View.OnClickListener
{
    public final LegacyDialogBuilder builder;

    public NegativeClickListener(LegacyDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v)
    {
        builder.resultCode = DialogInterface.BUTTON_NEGATIVE;
        // A failing dismiss is only logged, so onDismiss below runs either way.
        try
        {
            builder.dialog.dismiss();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        builder.onDismiss(builder.dialog);
    }
}
