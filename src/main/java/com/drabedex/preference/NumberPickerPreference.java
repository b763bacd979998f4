/*
 * Integer preference edited in a dialog with a number picker. It keeps a committed value, shown in
 * the summary, and a pending value that holds the dialog's in-progress choice. setValue and a
 * confirmed dialog change the committed value and refresh the summary. The min and max bounds go
 * to the picker whenever it exists and are applied again on each bind. On saving state, the
 * pending value is read from the picker while the dialog is showing, so a restored dialog reopens
 * on the number the user had picked rather than the committed one.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.view.PositionCallback;

public final class NumberPickerPreference extends DialogPreference implements PositionCallback {
    /**
     * Extra text appended after the number in the summary, separated by a space; when empty or
     * null, the number shows alone.
     */
    private String              _additionalSummary;
    protected NumberPicker      _numberPicker;
    private KeyboardView        _keyboardView;
    private int                 _maxValue;
    private int                 _minValue;
    private OnValueChangeListener _valueChangeListener;
    private int                   _value;
    /**
     * Choice to show when a dialog is restored; set by setValue, taken from the live picker on
     * save, and used by onBindDialogView only while restoringDialog is set.
     */
    private int                   _pendingValue;
    private TextView              _selectionNameView;
    private String                _selectionTitle;

    public final void setAdditionalSummary(String additionalSummary) {
        _additionalSummary = additionalSummary;
        _updateSummary();
    }

    private void _updateSummary() {
        if (TextUtils.isEmpty(_additionalSummary)) {
            setSummary(Integer.toString(_value));
        } else {
            // Example: value 5 with extra text "min" gives the summary "5 min".
            setSummary(Integer.toString(_value)+" "+ _additionalSummary);
        }
    }

    public final int getMax() {
        return _maxValue;
    }

    public final void setMaxValue(int maxValue) {
        _maxValue = maxValue;
        if (_numberPicker!=null)
            _numberPicker.setMax(_maxValue);
    }

    public final int getMin() {
        return _minValue;
    }

    public final void setMinValue(int minValue) {
        _minValue = minValue;
        if (_numberPicker!=null)
            _numberPicker.setMin(_minValue);
    }

    public final int getValue() {
        return _value;
    }
    public final int getCurrentValue() {
        return _value;
    }

    public final void setOnValueChangeListener(OnValueChangeListener valueChangeListener) {
        _valueChangeListener = valueChangeListener;
    }

    public final void setSelectionTitle(String selectionTitle) {
        _selectionTitle = selectionTitle;
    }

    public final void setValue(int value) {
        // Values below the minimum are ignored, summary included, and no upper bound is checked
        // here; with min 1, setValue(0) gives 0 - 1 = -1 and changes nothing.
        int neValue = value - _minValue;
        if (neValue >= 0) {
            // An unchanged value skips the picker update, but the summary below is still
            // rewritten.
            if (_value != value) {
                _pendingValue = value;
                _value = value;
                if (_numberPicker!=null)
                    _numberPicker.setSelectedValue(_value);
            }
            _updateSummary();
        }
    }

    @Override
    public final void onBindDialogView(View view) {
        _numberPicker = view.findViewById(Resources.ViewIds.prfNumberPicker_pckNumber);
        _numberPicker.setMin(_minValue);
        _numberPicker.setMax(_maxValue);
        // After a restore, reopen on the saved in-progress choice instead of the committed value.
        if (restoringDialog) {
            _numberPicker.setSelectedValue(_pendingValue);
        } else {
            _numberPicker.setSelectedValue(_value);
        }

        _selectionNameView = view.findViewById(Resources.ViewIds.prfNumberPicker_txtSelectionName);
        if (!TextUtils.isEmpty(_selectionTitle)) {
            _selectionNameView.setText(_selectionTitle);
            _selectionNameView.setVisibility(View.VISIBLE);
        } else {
            _selectionNameView.setVisibility(View.GONE);
        }
        _keyboardView = view.findViewById(Resources.ViewIds.prfNumberPicker_keyboard);
        _keyboardView.setVisibility(View.VISIBLE);
        // Cleared so that later binds start from the committed value.
        restoringDialog = false;
    }

    @Override
    public final void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            int val = _numberPicker.getValue();
            // Only a real change is persisted and reported, so confirming the same number writes
            // nothing and skips the listener.
            if(_value != val) {
                _value = val;
                // Stored as an int under the preference key in this preference's sharedPreferences
                // field.
                if(shouldPersist())
                    sharedPreferences.edit().putInt(key, _value).apply();
                _updateSummary();
                if(onSharedPreferenceChangeListener != null)
                    onSharedPreferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
            }
        } else {
            // On cancel the picker is put back to the committed value, so a discarded choice does
            // not show on the next open.
            _numberPicker.setSelectedValue(_value);
        }
    }
    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // Only this class's own saved state is unpacked; any other Parcelable goes straight to the
        // parent.
        if (state != null && state.getClass().equals(NumberPickerPreference.SavedState.class)) {
            NumberPickerPreference.SavedState s = (NumberPickerPreference.SavedState)state;
            super.onRestoreInstanceState(s.getSuperState());
            _value = s.value;
            _pendingValue = s.pendingValue;
            _updateSummary();
            // If the parent state records an open dialog, flag the restore so onBindDialogView
            // uses the pending value, then let the controller rebuild the dialog.
            if (s.getSuperState()!=null && s.getSuperState().getClass().equals(DialogPreference.SavedState.class)) {
                DialogPreference.SavedState ss = (DialogPreference.SavedState) s.getSuperState();
                if (ss != null) {
                    if (ss.dialogShowing) {
                        restoringDialog = true;
                        dialogController.restoreState(ss.dialogState);
                    }
                }
            }
        } else {
            super.onRestoreInstanceState(state);
        }
    }
    @Override
    protected final Parcelable onSaveInstanceState() {
        Parcelable sp = super.onSaveInstanceState();
        SavedState myState = new NumberPickerPreference.SavedState(sp);
        myState.value = _value;
        myState.pendingValue = _pendingValue;
        // While the dialog is up, the live picker value replaces the pending value, so an
        // unconfirmed choice survives.
        if (dialogController.isShowing()) {
            myState.pendingValue = _numberPicker.getValue();
        }
        return myState;
    }

    protected NumberPickerPreference() {
        super(null,null);
    }

    public interface OnValueChangeListener {
    }

    public static class SavedState extends AbsSavedState {
        /**
         * Both factory methods ignore any loader passed in and use this class's own class loader.
         */
        public static final ClassLoaderCreator<NumberPickerPreference.SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            public final NumberPickerPreference.SavedState createFromParcel(Parcel parcel) {
                return new NumberPickerPreference.SavedState(parcel, NumberPickerPreference.SavedState.class.getClassLoader());
            }

            public final NumberPickerPreference.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                return new NumberPickerPreference.SavedState(parcel, NumberPickerPreference.SavedState.class.getClassLoader());
            }

            public final NumberPickerPreference.SavedState[] newArray(int size) {
                return new NumberPickerPreference.SavedState[size];
            }
        };
        private int value;
        private int pendingValue;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // Read order must match writeToParcel: value first, then pendingValue.
            this.value = source.readInt();
            this.pendingValue = source.readInt();
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.value);
            dest.writeInt(this.pendingValue);
        }
    }
}
