/*
 * Handles a permission result for saving the page as an image. When granted, it captures the page
 * layout as JPEG with a media scan and passes the file to FileCallback; otherwise it shows the
 * failure message.
 */
package app.workout.page;

import android.graphics.Bitmap;

import app.ids.StringIds2;

import permission.ui.PermissionRequestCallback;

public final class ImageShareCallback implements PermissionRequestCallback.ResultListener {
  public final PhotoHistoryEvent host;

  public ImageShareCallback(PhotoHistoryEvent host) {
    this.host = host;
  }

  @Override
  public final void onResult(boolean granted) {
    if (granted) {
      new BitmapSaver(this.host.getContext(), this.host.viewHolder.layout).saveBitmap(this.host.getFileName(), Bitmap.CompressFormat.JPEG, false, new FileCallback(this));
    } else {
      PhotoHistoryEvent host = this.host;
      host.showResult(host.getString(StringIds2.tk_grjsm_emcny), null, false);
    }
  }
}
