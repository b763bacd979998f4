/*
 * Concrete ProgressDialogTask with NullValue input and a Boolean result, adding no members.
 */
package app.settings;

import app.ui.input.ProgressDialogTask;
import task.callback.NullValue;

public final class ResultCallback extends ProgressDialogTask<NullValue, Boolean> {

}
