/*
 * Completion listener for media scans that ignores the scanned path and URI.
 */
package app.workout.page;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
  @Override
  public final void onScanCompleted(String path, Uri uri) {
  }
}
