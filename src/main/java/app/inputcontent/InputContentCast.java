package app.inputcontent;

import android.view.inputmethod.InputContentInfo;

public final class InputContentCast {

  /** Casts the given object to {@link InputContentInfo}. */
  public static InputContentInfo cast(Object inputContent) {
    // Throws ClassCastException for any other type; null passes through as null.
    return (InputContentInfo) inputContent;
  }
}
