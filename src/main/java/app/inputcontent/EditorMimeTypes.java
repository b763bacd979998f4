package app.inputcontent;

import android.view.inputmethod.EditorInfo;

/** Accessors for {@link EditorInfo}. */
public final class EditorMimeTypes {

  /**
   * Returns the MIME types that an app accepts from an editor, as given by {@link
   * EditorInfo#contentMimeTypes}.
   *
   * @param editorInfo the {@link EditorInfo} associated with the app.
   */
  public static String[] getMimeTypes(EditorInfo editorInfo) {
    // Returns the field itself, not a copy, so callers share the editor's array.
    return editorInfo.contentMimeTypes;
  }
}
