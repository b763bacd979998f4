/*
 * Completion callback for MediaScannerConnection.scanFile that ignores the scanned path and URI.
 */
package app.workout3;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
