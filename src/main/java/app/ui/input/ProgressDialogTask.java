/*
 * Shows a modal progress dialog when a callback is set and dismisses it on start, on result and on
 * result notification, ignoring any exception from dismissal. Assign context, title and message
 * before setCallback runs.
 */
package app.ui.input;

import android.app.ProgressDialog;
import android.content.Context;

import app.request.TaskCallbacks;
import task.callback.TaskRunner;

public abstract class ProgressDialogTask<P, T> implements TaskRunner.ProgressTask<P, T> {

  public Context context;
  public String title;
  public String message;

  public ProgressDialog dialog;

  @Override
  public final void start() {
    try{
      if(dialog != null) dialog.dismiss();
    } catch (Exception e){}
  }

  @Override
  public final void onResult(P o, T o2) {
    try {
      if(dialog != null) dialog.dismiss();
    } catch (Exception e){}
  }

  @Override
  public final void setCallback(TaskCallbacks<P, T> callback) {
    // Overwrites dialog without dismissing any dialog it held before.
    dialog = ProgressDialog.show(context, title, message);
  }

  @Override
  public final void notifyResult(TaskCallbacks<P, T> callbacks, P o, T o2) {
    try{
      if(dialog != null) dialog.dismiss();
    } catch (Exception e){}
  }
}
