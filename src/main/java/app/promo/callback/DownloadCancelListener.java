/*
 * Lets the user stop a download: cancelling the progress dialog clears the task's running flag,
 * which the download loop checks after each chunk.
 */
package app.promo.callback;

import android.content.DialogInterface;

public final class DownloadCancelListener implements DialogInterface.OnCancelListener
{

   public final FileDownloadTask task;

   public DownloadCancelListener(FileDownloadTask task)
   {
      this.task = task;
   }

   @Override
   public final void onCancel(DialogInterface dialog)
   {
      task.running = false;
   }
}
