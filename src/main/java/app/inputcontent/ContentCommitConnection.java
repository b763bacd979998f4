/*
 * Offers committed rich content to a callback before the wrapped InputConnection gets it. On API
 * 25 and above, a non-null InputContentInfo reaches the callback inside an InputContentHolder;
 * otherwise the callback gets null. A true result ends the call, and false passes the original
 * arguments on to super.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import dc.SettingsPermissionCallback;

/** A simple InputConnection which delegates {@code commitContent} to a provided callback. */
public final class ContentCommitConnection extends InputConnectionWrapper {

  public final ContentCommitListener target;

  public ContentCommitConnection(InputConnection baseConnection, SettingsPermissionCallback target) {
    super(baseConnection, false);
    this.target = target;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
    InputContentHolder inputContent =
        inputContentInfo != null && Build.VERSION.SDK_INT >= 25
            ? new InputContentHolder(new InputContentHolder.Api25InputContent(inputContentInfo))
            : null;

    // The cast holds because the final field is set only by the constructor, which takes a
    // SettingsPermissionCallback.
    if (((SettingsPermissionCallback) target).onCommitContent(inputContent, flags, opts)) {
      return true;
    }
    return super.commitContent(inputContentInfo, flags, opts);
  }
}
