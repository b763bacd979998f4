/*
 * Offers a dialog preference for choosing weekdays, kept as seven booleans and persisted as the
 * int mask that DaysOfWeek builds from them. selectedDays holds the committed choice and
 * pendingDays the one shown in the dialog. onBindDialogView builds a DaysOfWeekAdapter from
 * pendingDays, and onDialogClosed either commits a copy of it or resets it from selectedDays. The
 * summary shows the mask's text form, or a fallback message when the mask is zero. Saved state
 * carries both arrays, so a dialog reopened after a restore still shows the unconfirmed choice.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.drabedex.preference.adapter.DaysOfWeekAdapter;
import com.drabedex.utils.time.DaysOfWeek;
import com.drabedex.view.PositionCallback;

import java.util.Calendar;

public final class DaysOfWeekPreference extends DialogPreference implements PositionCallback
{
  private boolean mondayFirst;
  private boolean showChoices;
  /**
   * Both arrays start with seven entries, and SavedState also reads them back into seven-entry
   * arrays.
   */
  private boolean[] selectedDays = new boolean[7];

  private boolean[] pendingDays = new boolean[7];
  protected CharSequence[] entries;

  private ListView listView;
  private DaysOfWeekAdapter adapter;
  private String noDaysSelectedSummary;

  private void updateSummary()
  {
    DaysOfWeek daysOfWeek = new DaysOfWeek(selectedDays, mondayFirst);
    // A zero mask uses the custom no-days text when it is non-empty, otherwise the built-in string
    // resource.
    if (daysOfWeek.mask != 0)
    {
      setSummary(daysOfWeek.toSummary());
    }
    else
    {
      if (!TextUtils.isEmpty(noDaysSelectedSummary))
      {
        setSummary(noDaysSelectedSummary);
      }
      else
      {
        setSummary(Resources.StringIds.dow_DaysOfWeekNotSet);
      }
    }
  }

  @Override
  public void onBindDialogView(View v)
  {
    // Entries must be set before the dialog opens; without them binding throws instead of showing
    // an empty list.
    if(entries == null)
    {
      throw new IllegalStateException("DaysOfWeek '" + getTitle() + "' with key: '" + getKey() + "' requires an entries array" + " and an entryValues "+"array.");
    }

    // The adapter is built from pendingDays rather than selectedDays, so a restored dialog starts
    // from the unconfirmed choice.
    adapter = new DaysOfWeekAdapter(pendingDays, entries, getContext());
    listView = v.findViewById(android.R.id.list);
    listView.setAdapter(adapter);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listView.setDivider(null);
    listView.setDividerHeight(0);
    adapter.mondayFirst = mondayFirst;
    // Today's row index is computed with the same week start as the adapter, so it lines up with
    // the rows.
    adapter.today = DaysOfWeek.getDayIndex(Calendar.getInstance(), adapter.mondayFirst);
    adapter.setShowChoices(showChoices);
    restoringDialog = false;
    dialog.colorButtonsPanel = true;
  }

  @Override
  protected void onDialogClosed(boolean positiveResult)
  {
    if (positiveResult)
    {
      DaysOfWeek daysOfWeek = new DaysOfWeek(pendingDays, mondayFirst);
      // The mask is written only when shouldPersist() allows it, but selectedDays and the listener
      // call below happen either way.
      if (shouldPersist())
      {
        sharedPreferences.edit().putInt(getKey(), daysOfWeek.mask).apply();
      }
      // Copies are used in both branches so that later changes to pendingDays never alter the
      // committed days; a cancel discards the unconfirmed choice.
      selectedDays = pendingDays.clone();
      if(onChangeListener != null)
      {
        onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }
    else
    {
      pendingDays = selectedDays.clone();
    }
    updateSummary();
  }

  public int getDaysOfWeek()
  {
    return new DaysOfWeek(selectedDays, mondayFirst).mask;
  }

  @Override
  protected void onRestoreInstanceState(android.os.Parcelable state)
  {
    if (state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState) state;
      super.onRestoreInstanceState(myState.getSuperState());
      selectedDays = myState.selectedDays;
      pendingDays = myState.pendingDays;
      updateSummary();

      // The dialog is reopened only when the parent state is exactly DialogPreference.SavedState
      // and recorded the dialog as showing.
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
    myState.pendingDays = pendingDays;
    return myState;
  }

  public void setNoDaysSelectedSummary(String noDaysSelectedSummary)
  {
    this.noDaysSelectedSummary = noDaysSelectedSummary;
  }

  protected DaysOfWeekPreference()
  {
    super(null, null);
  }

  public static class SavedState extends AbsSavedState
  {
    public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>()
    {
      public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader)
      {
        return new SavedState(parcel, SavedState.class.getClassLoader());
      }

      public SavedState createFromParcel(Parcel parcel)
      {
        return new SavedState(parcel, SavedState.class.getClassLoader());
      }

      public SavedState[] newArray(int i)
      {
        return new SavedState[i];
      }
    };
    private boolean[] selectedDays;
    private boolean[] pendingDays;

    public SavedState(Parcelable em)
    {
      super(em);
    }

    @TargetApi(24)
    public SavedState(Parcel parcel, ClassLoader classLoader)
    {
      super(parcel, classLoader);
      // The two arrays are read in the order writeToParcel writes them, each into a seven-entry
      // array.
      selectedDays = new boolean[7];
      parcel.readBooleanArray(selectedDays);

      pendingDays = new boolean[7];
      parcel.readBooleanArray(pendingDays);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeBooleanArray(selectedDays);
      dest.writeBooleanArray(pendingDays);
    }
  }
}
