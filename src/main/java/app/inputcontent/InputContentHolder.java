/*
 * Presents rich content (a content URI, its ClipDescription and an optional link URI) through one
 * InputContentImpl chosen by platform level. The URI constructor picks the InputContentInfo-backed
 * class on API 25 and above, and a plain field holder below that. The other constructor adopts an
 * existing platform-backed instance. Callers read everything through impl, and unwrap returns the
 * platform object or null.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {

  public final InputContentImpl impl;

  /** Creates a new object which points to a content URI, with the given MIME type. */
  public InputContentHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
    // Use the API-appropriate implementation based on the version of the Android SDK.
    if (Build.VERSION.SDK_INT >= 25) {
      impl = new Api25InputContent(contentUri, description, linkUri);
    } else {
      impl = new LegacyInputContent(contentUri, description, linkUri);
    }
  }

  /** Wraps an existing platform-backed implementation. */
  public InputContentHolder(Api25InputContent impl) {
    this.impl = impl;
  }

  public interface InputContentImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    /**
     * Returns the backing platform object, or null for the legacy holder; InputContentCast casts
     * it back to InputContentInfo.
     */
    Object unwrap();
  }

  public static final class Api25InputContent implements InputContentImpl {

    public final InputContentInfo info;

    public Api25InputContent(Uri uri, ClipDescription description, Uri linkUri) {
      // Called from the URI constructor only when SDK_INT is at least 25, because InputContentInfo
      // does not exist on older releases.
      info = new InputContentInfo(uri, description, linkUri);
    }

    /**
     * The argument must be an InputContentInfo, or the cast throws ClassCastException.
     */
    public Api25InputContent(Object unwrap) {
      info = (InputContentInfo) unwrap;
    }

    @Override
    public final ClipDescription getDescription() {
      return info.getDescription();
    }

    @Override
    public final Uri getContentUri() {
      return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
      info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
      return info.getLinkUri();
    }

    @Override
    public final Object unwrap() {
      return info;
    }
  }

  public static final class LegacyInputContent implements InputContentImpl {

    public final Uri contentUri;
    public final Uri linkUri;
    public final ClipDescription description;

    public LegacyInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
    }

    @Override
    public final ClipDescription getDescription() {
      return description;
    }

    @Override
    public final Uri getLinkUri() {
      return linkUri;
    }

    @Override
    public final Uri getContentUri() {
      return contentUri;
    }

    @Override
    public final void requestPermission() {
      // No-op.
    }

    @Override
    public final Object unwrap() {
      // There is no platform object below API 25, so callers of unwrap must accept null here.
      return null;
    }
  }
}
