/*
 * Receives the saved JPEG from BitmapSaver. On success it logs a share event with parameter File
 * and shows the page's success message followed by the absolute path. When the file is null it
 * shows the failure message instead.
 */
package app.workout.page;

import android.os.Bundle;

import androidx.activity.AppHelper;
import androidx.fragment.app.FragmentActivity;

import analytics2.EventLogger;

import app.ids.StringIds2;

import java.io.File;

public final class FileCallback implements BitmapSaver.SaveCallback {
  public final ImageShareCallback owner;

  public FileCallback(ImageShareCallback imageShareCallback) {
    this.owner = imageShareCallback;
  }

  @Override
  public final void onFileReady(File file) {
    ImageShareCallback imageShareCallback = this.owner;
    if (file != null) {
      FragmentActivity activity = imageShareCallback.host.getActivity();
      Bundle bundle = androidx.datastore.preferences.protobuf.e_2.bundleOf("parameter", "File");
      // The event name evaluates to cx_share.
      EventLogger.logEvent(activity, "cx_" + "Share".replace(" ", "_").toLowerCase(), bundle);
      AppHelper.log("Share: File");
      String absolutePath = file.getAbsolutePath();
      PhotoHistoryEvent host = imageShareCallback.host;
      host.showResult(host.getStringProvider().getString(StringIds2.tk_grjsm_svgd_jotptgc) + "\n " + absolutePath, absolutePath, true);
    } else {
      PhotoHistoryEvent host = imageShareCallback.host;
      host.showResult(host.getStringProvider().getString(StringIds2.tk_grjsm_emcny), null, false);
    }
    // The flag is set on both paths, after the result is shown.
    imageShareCallback.host.sharing = true;
  }
}
