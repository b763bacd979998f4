/*
 * Exposes a dialog manager; ParamDialogFragment casts its activity to this to report results.
 */
package dialog2;

public interface DialogManagerProvider {
    DialogManager getDialogManager();
}
