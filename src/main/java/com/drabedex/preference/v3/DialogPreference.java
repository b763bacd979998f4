/*
 * An abstract Preference whose dialog is built by a CustomDialogBuilder created in the
 * constructor. The setters copy the title, message, layout, extra view, build listener and
 * positive-button text onto the builder, and update the title or button view directly when it
 * already exists. The builder reports button presses to this object as its ResultListener, and
 * onResult passes them on to the subclass's onDialogResult. While the dialog is showing,
 * onSaveInstanceState wraps the super state in SavedState together with the dialog's Bundle, and
 * onRestoreInstanceState unwraps it and passes only the super state on.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.customview.view.AbsSavedState;

import com.drabedex.preference.Preference;

import app.battery.CustomDialogBuilder;
import app.battery.DialogViewListener;
import app.battery.ResultListener;

/**
 * Base class for Preference controls which will show a dialog
 */
@SuppressWarnings("unused")
public abstract class DialogPreference extends Preference implements ResultListener {
    public final CustomDialogBuilder customDialog;

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The builder is created before any setter can run, so the setters below can rely on
        // customDialog being set.
        customDialog = new CustomDialogBuilder(getContext());

        String title = getTitle();
        customDialog.title = title;
        TextView titleView = customDialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        // Button presses in the dialog come back through onResult.
        customDialog.buttonListener = this;
    }

    public abstract void onDialogResult(boolean isOk);

    public void setOnDialogClosedListener(ResultListener listener) {
    }

    /**
     * Dodatkowy widok niestandardowy.
     *
     * @param view - widok
     */
    public void setAdditionalView(View view) {
        customDialog.customView = view;
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);

        // The dialog title changes only when the inherited titleView already shows non-empty text.
        // The string is then looked up again through the builder's context.
        if (!TextUtils.isEmpty(titleView.getText())) {
            String title = customDialog.context.getString(titleId);
            customDialog.title = title;
            TextView dialogTitleView = customDialog.titleView;
            if (dialogTitleView != null) {
                dialogTitleView.setText(title);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);

        // A null or empty title changes the preference's own title but leaves the dialog's title
        // as it was.
        if (!TextUtils.isEmpty(title)) {
            customDialog.title = title;
            TextView dialogTitleView = customDialog.titleView;
            if (dialogTitleView != null) {
                dialogTitleView.setText(title);
            }
        }
    }

    public void setDialogBuildListener(DialogViewListener listener) {
        customDialog.viewListener = listener;
    }

    public void setDialogLayoutResource(int layoutResId) {
        customDialog.customLayoutId = layoutResId;
    }

    public void setDialogMessage(CharSequence message) {
        customDialog.message = message;
        customDialog.updateMessage();
    }

    public void setPositiveButtonText(String positiveText) {
        customDialog.positiveText = positiveText;
        TextView positiveButton = customDialog.views.positiveButton;
        if (positiveButton != null) {
            positiveButton.setText(positiveText);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The class is compared exactly, so a subclass of SavedState takes the else branch and is
        // passed on whole.
        if ((state != null) && state.getClass().equals(DialogPreference.SavedState.class)) {
            DialogPreference.SavedState        myState = (DialogPreference.SavedState) state;
            super.onRestoreInstanceState(myState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // When no dialog exists or it is hidden, the plain super state is returned, so SavedState
        // is produced only while the dialog is on screen.
        if ((customDialog == null) || (customDialog.dialog == null) || !customDialog.dialog.isShowing()) {
            return superState;
        }

        DialogPreference.SavedState  myState     = new DialogPreference.SavedState(superState);
        myState.isDialogShowing = true;

        Dialog dialog = customDialog.dialog;
        if (dialog != null) {
            myState.dialogState = dialog.onSaveInstanceState();
        }

        return myState;
    }

    public CustomDialogBuilder getCustomDialog() {
        return customDialog;
    }

    @Override
    public final void onResult(boolean isOk) {
        onDialogResult(isOk);
    }

    @Override
    public final void showDialog() {
      // The builder's show is called only when no dialog exists or the current one is hidden, so
      // repeated clicks do not open a second dialog.
      Dialog dialog = customDialog.dialog;
      if(dialog == null || !dialog.isShowing())
      {
        customDialog.show(null);
      }
    }

  public static final class SavedState extends AbsSavedState {
    public static final ClassLoaderCreator<DialogPreference.SavedState> CREATOR = new ClassLoaderCreator<DialogPreference.SavedState>() {
      @Override
      public DialogPreference.SavedState createFromParcel(Parcel source) {
        return new DialogPreference.SavedState(source, DialogPreference.SavedState.class.getClassLoader());
      }

      @Override
      public DialogPreference.SavedState createFromParcel(Parcel source,
                                                          ClassLoader loader) {
        return new DialogPreference.SavedState(source, DialogPreference.SavedState.class.getClassLoader());
      }

      @Override
      public DialogPreference.SavedState[] newArray(int size) {
        return new DialogPreference.SavedState[size];
      }
    };

    public boolean isDialogShowing;
    public Bundle  dialogState;

    @TargetApi(24)
    public SavedState(Parcel source,
                      ClassLoader  loader) {
      super(source, loader);
      // Reads the fields in the order writeToParcel writes them: the super state, then the showing
      // flag stored as 1 or 0, then the dialog Bundle.
      isDialogShowing = (source.readInt() == 1);
      dialogState     = source.readBundle(DialogPreference.SavedState.class.getClassLoader());
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(getSuperState(), flags);
      dest.writeInt(isDialogShowing ? 1 : 0);
      dest.writeBundle(dialogState);
    }
  }
}
