/*
 * Marker interface: a dialog manager is also a receiver of dialog results.
 */
package dialog2;

public interface DialogManager extends DialogResultListener {

}
