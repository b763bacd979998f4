/*
 * Host callback for message dialogs: boolean button results or selected item codes.
 */
package dialog2;

import androidx.fragment.app.DialogFragment;

public interface OnDialogResultListener {
    void onDialogResult(boolean positive, DialogFragment dlg);

    void onItemSelected(int item, MessageDialogFragment fragment);
}
