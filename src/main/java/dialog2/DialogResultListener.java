/*
 * Callback that receives a dialog's tag, its input parameters and its result.
 */
package dialog2;

public interface DialogResultListener {
    void onResult(DialogTag tag, Object params, Object result);
}
