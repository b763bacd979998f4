/*
 * Receives the saved PNG and shares it. The file is stored as the page's temporary file, a share
 * event with parameter Other is logged, and a send intent carrying the file as its stream is
 * launched through a chooser with request code 110. A null file only shows the failure message.
 */
package app.workout.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.AppHelper;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import analytics2.EventLogger;

import app.ids.StringIds2;

import java.io.File;

public final class ShareIntentCallback implements BitmapSaver.SaveCallback {
  public final PngShareCallback owner;

  public ShareIntentCallback(PngShareCallback pngShareCallback) {
    this.owner = pngShareCallback;
  }

  @Override
  public final void onFileReady(File file) {
    PhotoHistoryEvent host = this.owner.host;
    // Assigned before the null check, so a failed save also clears the previous value.
    host.tempFile = file;
    if (file != null) {
      FragmentActivity activity = host.getActivity();
      Bundle bundle = androidx.datastore.preferences.protobuf.e_2.bundleOf("parameter", "Other");
      EventLogger.logEvent(activity, "cx_" + "Share".replace(" ", "_").toLowerCase(), bundle);
      AppHelper.log("Share: Other");
      Intent intent = new Intent("android.intent.action.SEND");
      // Lets the receiving app read the stream URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // From API 24 a content URI from the package's fileprovider authority is used; older
      // releases get a plain file URI.
      intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(host.getContext(), host.getContext().getPackageName() + ".fileprovider", file) : Uri.fromFile(file));
      intent.setType("*/*");
      host.startActivityForResult(Intent.createChooser(intent, host.getStringProvider().getString(StringIds2.tk_grjsm_tdekl)), 110);
      host.sharing = true;
      return;
    }
    host.showResult(host.getStringProvider().getString(StringIds2.tk_grjsm_emcny), null, false);
  }
}
