/*
 * Base of the rows whose click opens a dialog from dialogBuilder, which the constructor sets up
 * with the row's title and with this row as the button listener. showDialog builds and shows a new
 * dialog. onResult, the button callback, clears dialogShowing and passes the choice to the
 * subclass's onDialogClosed. On save, the state of an open dialog goes into SavedState; on
 * restore, only the super state is passed up, and reopening the dialog is left to the subclass.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.customview.view.AbsSavedState;

import app.battery.LegacyDialogBuilder;
import app.battery.ResultListener;
import app.battery.ViewPreparedListener;

/**
 * A row that opens a LegacyDialogBuilder dialog on click. The dialog's result comes back through
 * onDialogClosed; subclasses show a dialog again that was open when the state was saved.
 */
public abstract class DialogPreference extends Preference implements ResultListener {
  public final LegacyDialogBuilder dialogBuilder;
  public boolean dialogShowing;
  public boolean dialogRestored;

  public DialogPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    dialogBuilder = new LegacyDialogBuilder(getContext());
    // getTitle already returns the layout's title here, because Preference's constructor has run
    // readAttributes.
    dialogBuilder.title = getTitle();
    dialogBuilder.buttonListener = this;
  }

  public abstract void onDialogClosed(boolean positiveResult);

  public void setDialogLayoutResource(int layoutResId) {
    dialogBuilder.customLayoutId = layoutResId;
  }

  public void setOnBindDialogViewListener(ViewPreparedListener listener) {
    dialogBuilder.viewListener = listener;
  }

  @Override
  public void setTitle(String title) {
    super.setTitle(title);
    dialogBuilder.setTitleText(title);
  }

  @Override
  public final void onResult(boolean positiveResult) {
    // Cleared before the subclass runs, so onDialogClosed already sees the flag as closed.
    dialogShowing = false;
    onDialogClosed(positiveResult);
  }

  @Override
  public void showDialog() {
    // Does nothing while dialogBuilder reports a dialog showing, so repeated clicks do not stack
    // dialogs.
    if (!dialogBuilder.isShowing()) {
      dialogShowing = true;
      dialogBuilder.dismissed = false;
      // dismissed is reset before every new dialog, and null means no saved state, so the dialog
      // starts fresh.
      dialogBuilder.create(null);
      dialogBuilder.dialog.show();
    }
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(super.onSaveInstanceState());
    // When no dialog is showing, the saved state keeps dialogShowing false and dialogState null.
    if (dialogBuilder.isShowing()) {
      state.dialogShowing = true;
      state.dialogState = dialogBuilder.dialog.onSaveInstanceState();
    }
    return state;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Only an exact SavedState is unwrapped; a state of any other class, a subclass of SavedState
    // included, goes to the superclass as it is.
    if (state != null && state.getClass().equals(SavedState.class)) {
      super.onRestoreInstanceState(((SavedState) state).getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  /**
   * Parcel layout: super state, showing flag as int 1 or 0, then the dialog Bundle.
   */
  public static class SavedState extends AbsSavedState {
    public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
      public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, SavedState.class.getClassLoader());
      }

      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, SavedState.class.getClassLoader());
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    public boolean dialogShowing;
    public Bundle dialogState;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @TargetApi(24)
    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // Must read in step with writeToParcel; any value other than 1 reads as not showing, and a
      // null bundle that was written reads back as null.
      dialogShowing = source.readInt() == 1;
      dialogState = source.readBundle(SavedState.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(getSuperState(), flags);
      dest.writeInt(dialogShowing ? 1 : 0);
      dest.writeBundle(dialogState);
    }
  }
}
