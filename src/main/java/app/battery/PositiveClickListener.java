/*
 * On a click, sets the builder's resultCode to BUTTON_POSITIVE (-1), dismisses the builder's
 * dialog and hands that dialog to the builder's onDismiss, with the code already in place.
 */
package app.battery;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the positive button in a LegacyDialogBuilder dialog, like PositiveClickListener2 does for
 * CustomDialogBuilder.
 */
public final class PositiveClickListener implements View.OnClickListener
{
    public final LegacyDialogBuilder builder;

    public PositiveClickListener(LegacyDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v)
    {
        builder.resultCode = DialogInterface.BUTTON_POSITIVE;
        // If dismiss throws, the stack trace is printed and execution continues, so onDismiss is
        // still reached.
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
