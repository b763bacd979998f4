/*
 * On a click, records BUTTON_NEUTRAL (-3) in the builder's resultCode, closes the builder's dialog
 * and then calls the builder's onDismiss directly; the code is set before that call.
 */
package app.battery;

import android.content.DialogInterface;
import android.view.View;

/**
 * Handles the neutral button in a LegacyDialogBuilder dialog, like NeutralClickListener2 does for
 * CustomDialogBuilder.
 */
public final class NeutralClickListener implements View.OnClickListener
{
    public final LegacyDialogBuilder builder;

    public NeutralClickListener(LegacyDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v)
    {
        builder.resultCode = DialogInterface.BUTTON_NEUTRAL;
        // Any exception from dismiss is printed and swallowed, so the onDismiss call after it is
        // never skipped.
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
