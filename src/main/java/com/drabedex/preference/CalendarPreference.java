/*
 * Offers a dialog preference for picking days in a CalendarView and keeps the picked values as an
 * array of longs. Binding the dialog view pushes the stored style flags, day count, range setting,
 * highlight flag, listener and mode into the calendar view, then shows either the committed or the
 * pending selection. A positive close copies the view's selection into selectedDays and notifies
 * the change listener; any other close leaves it as it was. Saving state packs the committed
 * selection, plus the live one while the dialog is showing, into SavedState. Restoring unpacks
 * both and reopens the dialog when the parent state says it was showing, so the next bind shows
 * pendingDays.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.view.View;

import com.drabedex.preference.calendar.CalendarListener;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.preference.calendar.settings.CalendarSettings;
import com.drabedex.view.PositionCallback;

public final class CalendarPreference extends DialogPreference implements PositionCallback
{
  
  private int mode;
  private boolean useUsCalendarStyle;
  // region Value
  private long[] selectedDays;
  /**
   * Holds the selection read from the open dialog when state was saved; it is shown instead of
   * selectedDays only when a restored dialog is bound.
   */
  private long[] pendingDays;
  // endregion Value

  // region Calendar params
  private int dayCount;
  private boolean highlightToday;
  private boolean allowRange;
  private CalendarListener listener;
  // endregion Calendar params

  private CalendarView calendarView;

  @Override
  public void onBindDialogView(View v)
  {
    dialog.hasCalendarContent = true;
    calendarView = v.findViewById(Resources.ViewIds.prefCalendarDialog_ctrlCalendar);

    calendarView.monthView.usCalendarStyle = useUsCalendarStyle;
    calendarView.headerView.usCalendarStyle = useUsCalendarStyle;
    calendarView.footerView.usCalendarStyle = useUsCalendarStyle;

    CalendarSettings settings = calendarView.selection.settings;
    settings.dayCount = dayCount;
    settings.allowRange = allowRange;
    // range length in milliseconds (one day = 86400000 ms)
    settings.rangeMillis = dayCount * 86400000L;
    // The month view is redrawn after the style flags and settings change so that it reflects
    // them.
    calendarView.monthView.update(calendarView.currentDate);

    calendarView.setHighlightToday(highlightToday);
    calendarView.listener = listener;
    calendarView.mode = mode;
    if (restoringDialog)
    {
      calendarView.setSelectedDays(pendingDays);
    }
    else
    {
      calendarView.setSelectedDays(selectedDays);
    }
    calendarView.refresh();
    dialog.colorButtonsPanel = true;
    // Clearing the flag makes any later open of the dialog that is not a restore start again from
    // selectedDays.
    restoringDialog = false;
  }

  @Override
  protected void onDialogClosed(boolean positiveResult)
  {
    if (positiveResult)
    {
      selectedDays = calendarView.getSelectedDays();
      if(onChangeListener != null)
      {
        onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }
  }

  public long[] getSelectedDays()
  {
    return selectedDays;
  }

  @Override
  protected void onRestoreInstanceState(android.os.Parcelable state)
  {
    // Only an exact SavedState is unpacked; null or any other state goes to the superclass
    // unchanged.
    if (state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState) state;
      super.onRestoreInstanceState(myState.getSuperState());

      selectedDays = myState.selectedDays;
      pendingDays = myState.pendingDays;

      // The dialog is reopened only when the parent state is exactly DialogPreference.SavedState
      // and recorded the dialog as showing; restoringDialog must be set before show so that the
      // bind picks pendingDays.
      if (myState.getSuperState() != null && myState.getSuperState().getClass().equals(DialogPreference.SavedState.class))
      {
        DialogPreference.SavedState my = (DialogPreference.SavedState) myState.getSuperState();
        if (my != null)
        {
          if (my.isDialogShowing)
          {
            restoringDialog = true;
            dialog.show(my.dialogState);
          }
        }
      }
    }

    else
    {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  protected android.os.Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    SavedState myState = new SavedState(superState);
    myState.selectedDays = selectedDays;
    // When no dialog is showing, pendingDays stays null and writeToParcel writes it as an empty
    // array.
    if (dialog.isShowing())
    {
      myState.pendingDays = calendarView.getSelectedDays();
    }
    return myState;
  }

  protected CalendarPreference()
  {
    super(null, null);
  }

  public void setUseUsCalendarStyle(boolean useUsCalendarStyle)
  {
    this.useUsCalendarStyle = useUsCalendarStyle;
  }

  static class SavedState extends AbsSavedState
  {
    public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>()
    {
      public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader)
      {
        return new SavedState(parcel, CalendarPreference.SavedState.class.getClassLoader());
      }

      public SavedState createFromParcel(Parcel parcel)
      {
        return new SavedState(parcel, CalendarPreference.SavedState.class.getClassLoader());
      }

      public SavedState[] newArray(int i)
      {
        return new SavedState[i];
      }
    };
    protected long[] selectedDays;
    protected long[] pendingDays;

    public SavedState(Parcelable em)
    {
      super(em);
    }

    @TargetApi(24)
    public SavedState(Parcel parcel, ClassLoader classLoader)
    {
      super(parcel, classLoader);
      // Each array is read as a length followed by its elements, in the same order writeToParcel
      // writes them, so a null array comes back empty.
      selectedDays = new long[parcel.readInt()];
      parcel.readLongArray(selectedDays);

      pendingDays = new long[parcel.readInt()];
      parcel.readLongArray(pendingDays);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      // A null array is written as length 0 plus an empty array so that the reader's fixed order
      // still holds.
      if (selectedDays != null)
      {
        dest.writeInt(selectedDays.length);
        dest.writeLongArray(selectedDays);
      }
      else
      {
        dest.writeInt(0);
        dest.writeLongArray(new long[0]);
      }
      if (pendingDays != null)
      {
        dest.writeInt(pendingDays.length);
        dest.writeLongArray(pendingDays);
      }
      else
      {
        dest.writeInt(0);
        dest.writeLongArray(new long[0]);
      }
    }
  }
}
