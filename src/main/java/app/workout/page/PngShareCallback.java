/*
 * Handles a permission result for sharing the page. When granted, it captures the page layout as
 * PNG without a media scan and hands the file to ShareIntentCallback, which opens a chooser;
 * otherwise it shows the failure message.
 */
package app.workout.page;

import android.graphics.Bitmap;

import app.ids.StringIds2;

import permission.ui.PermissionRequestCallback;

public final class PngShareCallback implements PermissionRequestCallback.ResultListener {
  public final PhotoHistoryEvent host;

  public PngShareCallback(PhotoHistoryEvent host) {
    this.host = host;
  }

  @Override
  public final void onResult(boolean granted) {
    if (granted) {
      new BitmapSaver(this.host.getContext(), this.host.viewHolder.layout).saveBitmap(this.host.getFileName(), Bitmap.CompressFormat.PNG, true, new ShareIntentCallback(this));
    } else {
      PhotoHistoryEvent host = this.host;
      host.showResult(host.getStringProvider().getString(StringIds2.tk_grjsm_emcny), null, false);
    }
  }
}
