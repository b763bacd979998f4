/*
 * Backs a dialog preference with a SeekBarWidget and tracks two positions: savedPosition, the
 * committed value, and currentPosition, the value the dialog shows. Setters and a positive dialog
 * close copy the widget's position into both, persist it and rebuild the summary with the widget's
 * formatter, while a negative close puts currentPosition back to savedPosition.
 * onSaveInstanceState and onRestoreInstanceState carry both positions through the nested
 * SavedState parcel. A restore while the dialog is still showing sets restored, so the next
 * onBindDialogView shows currentPosition instead of savedPosition.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.view.View;
import com.drabedex.preference.widget.SeekBarWidget;
import com.drabedex.view.PositionCallback;

public final class SeekBarPreference extends DialogPreference implements PositionCallback
{
    private SeekBarWidget seekBar;
    /**
     * Committed position, which only changes through the setters, a positive dialog close or a
     * state restore; the summary is built from it on restore.
     */
    private int savedPosition;
    /**
     * Position the dialog should show; a negative close discards it by copying savedPosition back.
     */
    private int currentPosition;

    protected SeekBarPreference() {
        super(null, null);
    }

    public final int getPosition() {
        return seekBar.getPosition();
    }

    public final String getPositionValue() {
        return seekBar.getPositionValue();
    }

    public final SeekBarWidget getSeekBar() {
        return seekBar;
    }

    public final String getSummaryText() {
        return seekBar.formatValue(getPosition());
    }

    private void persistPosition(int position) {
        if (shouldPersist()) {
            // Stored as an int under getKey(); apply() writes in the background, so a read from
            // disk straight after may not see it yet.
            sharedPreferences.edit().putInt(getKey(), position).apply();
        }
    }

    private String formatSummary(int position) {
        return seekBar.formatValue(position);
    }

    @Override
    protected final void onPrepareDialog()
    {
        super.onPrepareDialog();
    }

    @Override
    public final void onBindDialogView(View paramView)
    {
        // restored is true only after a restore that found the dialog open, so the position the
        // user had in the dialog survives a rebuild; otherwise the dialog opens at the committed
        // value.
        if (restored)
            seekBar.setPosition(currentPosition);
        else
            seekBar.setPosition(savedPosition);
        SeekBarWidget widget = seekBar;
        widget.valueText.setText(widget.formatValue(widget.getPosition()));
        if (widget.showLabels)
        {
            // The end labels follow the widget's numbering. For example, with maxValue 10, a
            // zero-based bar shows 0 and 10, and a one-based bar shows 1 and 11.
            if (widget.startsAtZero)
            {
                widget.minLabel.setText(widget.formatValue(0));
                widget.maxLabel.setText(widget.formatValue(widget.maxValue));
            }
            else
            {
                widget.minLabel.setText(widget.formatValue(1));
                widget.maxLabel.setText(widget.formatValue(widget.maxValue + 1));
            }
        }
        else
        {
            widget.minLabel.setVisibility(View.INVISIBLE);
            widget.maxLabel.setVisibility(View.INVISIBLE);
        }
        // Changing the max may move the progress, so keep it and apply it again afterwards
        int progress = widget.progress;
        // setMax is only called when the range really differs, so binding an unchanged dialog
        // leaves the bar's range alone.
        if (widget.seekBarView.getMax() != widget.maxValue) {
            widget.seekBarView.setMax(widget.maxValue);
        }
        widget.progress = progress;
        widget.seekBarView.setProgress(widget.progress);
        widget.seekBarView.refreshDrawableState();
    }

    @Override
    protected final void onDialogClosed(boolean paramBoolean)
    {
        if (paramBoolean)
        {
            // Both fields take the widget's position, so a later negative close or a restore
            // starts from this accepted value.
            savedPosition = currentPosition = getPosition();
            persistPosition(seekBar.getPosition());
            setSummary(seekBar.formatValue(seekBar.getPosition()));
            // The listener is told only on a positive close, after the value is persisted and the
            // summary updated.
            if (listener != null) {
                listener.onSharedPreferenceChanged(sharedPreferences, key);
            }
        }
        else
        {
            currentPosition = savedPosition;
        }
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable paramParcelable)
    {
        // The class must match exactly: a null state or any other class, a subclass of SavedState
        // included, goes to the superclass unchanged.
        if ((paramParcelable == null) || (!paramParcelable.getClass().equals(SavedState.class)))
        {
            super.onRestoreInstanceState(paramParcelable);
            return;
        }
        SavedState localSavedState = (SavedState)paramParcelable;
        super.onRestoreInstanceState(localSavedState.getSuperState());
        savedPosition = localSavedState.savedPosition;
        currentPosition = localSavedState.currentPosition;
        setSummary(seekBar.formatValue(savedPosition));
        // The dialog flag is only read when the super state is exactly
        // DialogPreference.SavedState; in any other case restored keeps its current value.
        if ((localSavedState.getSuperState() != null) && (localSavedState.getSuperState()
                .getClass().equals(DialogPreference.SavedState.class)))
        {
            DialogPreference.SavedState localSavedState1 = (DialogPreference.SavedState)localSavedState.getSuperState();
            if ((localSavedState1 != null) && (localSavedState1.isDialogShowing))
            {
                restored = true;
                resources.restorePosition(localSavedState1.dialogState);
            }
        }
    }

    @Override
    protected final Parcelable onSaveInstanceState()
    {
        SavedState localSavedState = new SavedState(super.onSaveInstanceState());
        localSavedState.savedPosition = savedPosition;
        // When shouldSavePosition() is false, currentPosition is not set and is written to the
        // parcel as 0.
        if (resources.shouldSavePosition()) {
            localSavedState.currentPosition = seekBar.getPosition();
        }
        return localSavedState;
    }

    public final void setAddSummaryToZeroValue(boolean paramBoolean)
    {
        seekBar.setAddSummaryToZeroValue(paramBoolean);
        // The summary is rebuilt from the current position so the new wording shows at once; the
        // other summary setters below do the same.
        setSummary(formatSummary(getPosition()));
    }

    public final void setMaxValue(int paramInt)
    {
        seekBar.setMaxValue(paramInt);
    }

    public final void setMultipleValuesSummary(String paramString)
    {
        seekBar.setMultipleValuesSummary(paramString);
        setSummary(formatSummary(getPosition()));
    }

    public final void setPosition(int position) {
        seekBar.setPosition(position);
        // The position is read back from the widget rather than taken from the argument, so both
        // fields and the stored preference hold what the widget actually accepted.
        savedPosition = (currentPosition = seekBar.getPosition());
        persistPosition(getPosition());
        setSummary(formatSummary(getPosition()));
    }

    public final void setPositionValue(int paramInt)
    {
        // The int is turned into its decimal string and handled like any other position value.
        setPositionValue(Integer.toString(paramInt));
    }

    public final void setPositionValue(String paramString)
    {
        seekBar.setPositionValue(paramString);
        savedPosition = (currentPosition = seekBar.getPosition());
        persistPosition(getPosition());
        setSummary(formatSummary(getPosition()));
    }

    public final void setSingleValueSummary(String paramString)
    {
        seekBar.setSingleValueSummary(paramString);
        setSummary(formatSummary(getPosition()));
    }

    public final void setValuesSummary(String paramString)
    {
        seekBar.setValuesSummary(paramString);
        setSummary(formatSummary(getPosition()));
    }

    public static class SavedState extends AbsSavedState
    {
        /**
         * Both createFromParcel variants build the state with SavedState's own class loader, so
         * the loader passed to the second one is not used.
         */
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator()
        {
            @Override
            public final Object createFromParcel(Parcel paramAnonymousParcel)
            {
                return new SavedState(paramAnonymousParcel, SavedState.class.getClassLoader());
            }

            @Override
            public final Object createFromParcel(Parcel paramAnonymousParcel, ClassLoader paramAnonymousClassLoader)
            {
                return new SavedState(paramAnonymousParcel, SavedState.class.getClassLoader());
            }

            @Override
            public final Object[] newArray(int paramAnonymousInt)
            {
                return new SavedState[paramAnonymousInt];
            }
        };
        int currentPosition;
        int maxValue;
        int savedPosition;
        boolean showEndLabels;
        boolean showValues;
        boolean wrapAround;

        @TargetApi(24)
        public SavedState(Parcel paramParcel, ClassLoader paramClassLoader)
        {
            super(paramParcel, paramClassLoader);
            // Fields are read in the same order writeToParcel writes them; reordering either side
            // would shift every later value.
            savedPosition = paramParcel.readInt();
            currentPosition = paramParcel.readInt();
            maxValue = paramParcel.readInt();
            // A flag is true only when the stored int is exactly 1; writeToParcel stores 1 or 0.
            showValues = paramParcel.readInt() == 1;
            showEndLabels = paramParcel.readInt() == 1;
            wrapAround = paramParcel.readInt() == 1;
        }

        public SavedState(Parcelable paramParcelable)
        {
            super(paramParcelable);
        }

        @Override
        public void writeToParcel(Parcel paramParcel, int paramInt)
        {
            super.writeToParcel(paramParcel, paramInt);
            paramParcel.writeInt(savedPosition);
            paramParcel.writeInt(currentPosition);
            paramParcel.writeInt(maxValue);
            paramParcel.writeInt(showValues ? 1 : 0);
            paramParcel.writeInt(showEndLabels ? 1 : 0);
            paramParcel.writeInt(wrapAround ? 1 : 0);
        }
    }
}
