/*
 * Adds show, hide and dismiss callbacks to the BaseListener contract.
 */
package app.resources5;

public interface VisibilityListener extends BaseListener {
    public void onShow();

    public void onHide();

    public void onDismiss();
}
