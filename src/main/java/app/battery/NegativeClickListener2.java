/*
 * Click handler for a CustomDialogBuilder's negative button. It stores BUTTON_NEGATIVE, dismisses,
 * then calls the builder's onDismiss directly, so the result is still reported when dismiss()
 * throws; that exception is only printed.
 */
package app.battery;

import android.content.DialogInterface;
import android.view.View;

public final class NegativeClickListener2 implements View.OnClickListener
{
    public final CustomDialogBuilder builder;

    public NegativeClickListener2(CustomDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v)
    {
        builder.resultCode = DialogInterface.BUTTON_NEGATIVE;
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
