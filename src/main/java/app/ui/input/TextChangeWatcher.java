/*
 * Runs onTextModified after an edit only if the text differs from the copy taken before it, so a
 * replacement with identical text is ignored.
 */
package app.ui.input;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public abstract class TextChangeWatcher implements TextWatcher {
  public String lastText;

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Copied to a String so the later comparison is unaffected if s is changed in place.
    lastText = s != null ? s.toString() : null;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}

  // Notifies only when the text differs from the text seen before the change
  @Override
  public final void afterTextChanged(Editable s) {
    if(!TextUtils.equals(lastText, s)) {
      onTextModified();
    }
  }

  public abstract void onTextModified();
}
