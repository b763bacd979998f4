/*
 * Speech generation task that differs from its base only by swapping the progress dialog's
 * drawable after the base class has built the dialog.
 */
package app.cache;

import app.ids.DrawableIds;
import app.tts2.GenerateTtsTask;

public final class ProgressUpdateTask extends GenerateTtsTask {

  @Override
  public final void createProgressDialog() {
    super.createProgressDialog();
    progressDialog.setProgressDrawable(activityRef.get().getResources().getDrawable(DrawableIds.r6l_bne_qrjrqljm_udfsipvuag));
  }
}
