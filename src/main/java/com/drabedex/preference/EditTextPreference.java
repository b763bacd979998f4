/*
 * Keeps text in step with SharedPreferences under key and with the summary. The constructor and
 * setKey load the stored value. Each dialog view that dialogBuilder prepares is filled with text
 * through onViewPrepared. A positive close copies the editor back through setText and then
 * notifies the change listener, and a restore with an open dialog rebuilds that dialog from its
 * saved bundle.
 */
package com.drabedex.preference;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.battery.ViewPreparedListener;

/**
 * A row holding a text under key: the summary shows it, a click opens a dialog with an editor, and
 * a confirmed edit is stored and reported to the change listener.
 */
public class EditTextPreference extends DialogPreference implements ViewPreparedListener {
  public String text;
  public EditText editText;

  public EditTextPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setDialogLayoutResource(R.layout.preference_dialog_edittext);
    setOnBindDialogViewListener(this);
    if (isPersistent()) {
      // Preference's constructor has already read key from the layout; when no value is stored,
      // text stays null.
      text = sharedPreferences.getString(key, null);
    }
  }

  public String getText() {
    return text;
  }

  /** Stores the text under the key (rows without a key keep it in memory) and shows it. */
  public void setText(String text) {
    this.text = text;
    if (isPersistent()) {
      sharedPreferences.edit().putString(key, text).apply();
    }
    setSummary(text);
  }

  @Override
  public void setKey(String key) {
    super.setKey(key);
    // Unlike the constructor, a key with no stored value leaves text and summary as they were.
    if (sharedPreferences.contains(key)) {
      this.text = sharedPreferences.getString(key, null);
      setSummary(this.text);
    }
  }

  @Override
  public void onViewPrepared(View view) {
    editText = view.findViewById(android.R.id.edit);
    // Runs every time the dialog view is prepared, so the editor opens with the confirmed text,
    // not with an edit that was cancelled.
    editText.setText(text);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
    // A dialog that was open when the state was saved is shown again, as the other rows do.
    if (state instanceof DialogPreference.SavedState && ((DialogPreference.SavedState) state).dialogShowing) {
      dialogShowing = true;
      dialogBuilder.dismissed = false;
      // The saved bundle restores the dialog's own state instead of creating a fresh dialog as
      // showDialog does.
      dialogBuilder.create(((DialogPreference.SavedState) state).dialogState);
      dialogBuilder.dialog.show();
    }
  }

  @Override
  public void onDialogClosed(boolean positiveResult) {
    // A negative close, or a close before any dialog view was prepared, changes nothing.
    if (positiveResult && editText != null) {
      setText(editText.getText().toString());
      if (onChangeListener != null) {
        // Called only after setText has stored the value, with this row's key.
        onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }
  }
}
