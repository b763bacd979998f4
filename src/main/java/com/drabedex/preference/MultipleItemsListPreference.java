/*
 * Offers a dialog preference for picking any subset of a list of text entries, with checkedItems
 * holding the committed flags and pendingCheckedItems the ones toggled in the open dialog.
 * onBindDialogView fills a multiple-choice ListView, onItemClick copies each click into the
 * pending flags, and onDialogClosed either commits a copy, persisting it as a '#'-joined string of
 * 1s and 0s, or resets the pending flags. updateSummary joins the checked entries into text,
 * folding runs of adjacent checked items into 'first - last' ranges and treating the list as
 * circular. The entries, both flag arrays and the button colouring flag travel through SavedState
 * so that a restored dialog keeps its choices.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drabedex.preference.adapter.ChoiceListAdapter;
import com.drabedex.view.PositionCallback;

public final class MultipleItemsListPreference extends DialogPreference implements AdapterView.OnItemClickListener, PositionCallback
{
  private boolean colorButtonsPanel;
  private boolean[] pendingCheckedItems;
  private boolean[] checkedItems;

  private CharSequence[] entries;
  private String noneItemSelectedMessage;
  private ListView listView;

  private void updateSummary()
  {
    // Null or empty flags give the none-selected message, the same as when nothing is checked.
    if (checkedItems == null || checkedItems.length == 0)
    {
      setSummary(noneItemSelectedMessage);
      return;
    }

    StringBuilder summary = new StringBuilder();

    int checkedCount = 0;
    int unCheckedItemId = 0;
    // The first pass counts checked flags and remembers the last unchecked index, which stays 0
    // when every item is checked.
    for (int i = 0; i < checkedItems.length; i++)
    {
      if (checkedItems[i])
      {
        checkedCount++;
      }
      else
      {
        unCheckedItemId = i;
      }
    }
    if (checkedCount == 0)
    {

      setSummary(noneItemSelectedMessage);
    }
    else
    {
      boolean isInterval = false;
      int intervalStart = -1;
      int intervalStartCount = 0;
      // Starting the walk at an unchecked item means a run is never split at the array end. For
      // example, flags [T,F,T,T] are visited as 1,2,3,0 and give the single run 'entry2 - entry0'.
      int curItem = unCheckedItemId;
      int itemsLeft = checkedCount;
      int intervalEnd = -1;
      // The loop makes exactly one pass of length n over the circle, with curItem wrapping from
      // the last index to 0 at the bottom.
      for (int i = 0; i < checkedItems.length; i++)
      {
        if (checkedItems[curItem])
        {
          if (!isInterval)
          {
            isInterval = true;
            intervalStart = curItem;
            intervalStartCount = 1;
          }
          else
          {
            intervalStartCount++;
          }

          itemsLeft--;
          intervalEnd = curItem;
        }

        // A run closes on an unchecked item or on the last step of the walk. With every item
        // checked, the walk starts at 0 and closes once on the last step, giving 'first - last'.
        if (!checkedItems[curItem] || i == checkedItems.length - 1)
        {
          if (isInterval)
          {
            // A one-item run prints just that entry; two or more print as 'start - end'.
            if (intervalStartCount == 1)
            {
              summary.append(entries[intervalStart]);
            }
            else
            {
              summary.append(entries[intervalStart] + " - " + entries[intervalEnd]);
            }
            // itemsLeft counts the checked items not yet visited, so the comma is added only
            // before another run.
            if (itemsLeft > 0)
            {
              summary.append(", ");
            }
            isInterval = false;
          }
        }

        if (curItem == checkedItems.length - 1)
        {
          curItem = 0;
        }
        else
        {
          curItem++;
        }
      }
      setSummary(summary.toString());
    }
  }

  @Override
  public void onBindDialogView(View v)
  {
    // Each entry is cast to String, so entries must hold String objects; restored entries always
    // do because SavedState writes them through toString.
    String[] arr = new String[entries.length];
    for (int i = 0; i < arr.length; i++)
    {
      arr[i] = (String) entries[i];
    }
    ChoiceListAdapter<String> arrayAdapter;

    // From SDK 28 the library's own row layout is used; older versions use the platform's built-in
    // multiple-choice row.
    if (Build.VERSION.SDK_INT >= 28)
    {
      arrayAdapter = new ChoiceListAdapter<>(getContext(),
          Resources.LayoutIds.preference_simple_list_item_multiple_choice_material, arr);
    }
    else
    {
      arrayAdapter = new ChoiceListAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, arr);
    }

    listView = v.findViewById(android.R.id.list);
    listView.setAdapter(arrayAdapter);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    // Registering this class as the click listener is what keeps pendingCheckedItems in step with
    // the list.
    listView.setOnItemClickListener(this);
    // Rows start from the committed flags; onItemClick then copies each click into
    // pendingCheckedItems, which a restored dialog keeps.
    if (!restoringDialog)
      pendingCheckedItems = checkedItems.clone();
    restoringDialog = false;
    for (int i = 0; i < checkedItems.length; i++)
    {
      listView.setItemChecked(i, checkedItems[i]);
    }
    dialog.colorButtonsPanel = colorButtonsPanel;
    dialog.hasListContent = true;
  }

  @Override
  protected void onDialogClosed(boolean positiveResult)
  {
    // The pending flags are copied so that clicks in a later dialog cannot change the committed
    // ones before a positive close.
    if (positiveResult)
    {
      checkedItems = pendingCheckedItems.clone();
      if (shouldPersist())
      {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String value;
        // stored as "1#0#1..." with one flag per entry
        if (checkedItems != null && checkedItems.length != 0)
        {
          // The capacity fits n flags plus n-1 separators, so three entries give five characters,
          // as in '1#0#1'.
          StringBuilder builder = new StringBuilder(checkedItems.length * 2 - 1);
          builder.append(checkedItems[0] ? "1" : "0");
          for (int i = 1; i < checkedItems.length; i++)
          {
            builder.append("#");
            builder.append(checkedItems[i] ? "1" : "0");
          }
          value = builder.toString();
        }
        else
        {
          // No flags are stored as an empty string.
          value = "";
        }
        editor.putString(getKey(), value).apply();
      }
      updateSummary();
      if(onChangeListener != null)
      {
        onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }
    else
    {
      // A cancel discards this dialog's clicks by copying the committed flags back.
      pendingCheckedItems = checkedItems.clone();
    }
  }

  public boolean[] getCheckedItems()
  {
    return checkedItems;
  }

  @Override
  public String getSummary()
  {
    return summary;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id)
  {
    // The list has already toggled the row when the click arrives, so its checked state is read
    // and stored at the same position; pendingCheckedItems must be as long as the list.
    pendingCheckedItems[position] = listView.isItemChecked(position);
  }

  @Override
  protected void onRestoreInstanceState(android.os.Parcelable state)
  {
    if (state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState) state;
      super.onRestoreInstanceState(myState.getSuperState());
      // Entries and both flag arrays come from the saved state, so they match what was shown
      // before the save.
      setColorButtonsPanel(myState.colorButtonsPanel);
      entries = myState.entries;
      checkedItems = myState.checkedItems;
      pendingCheckedItems = myState.pendingCheckedItems;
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
    myState.colorButtonsPanel = colorButtonsPanel;
    myState.entries = entries;
    myState.checkedItems = checkedItems;
    myState.pendingCheckedItems = pendingCheckedItems;
    return myState;
  }

  public void setCheckedItems(boolean[] checkedItems)
  {
    // setEntries must have been called first, since entries.length is read here; a null array or
    // one whose length differs from entries throws.
    if (checkedItems != null && checkedItems.length == entries.length)
    {
      this.checkedItems = checkedItems;
      // The pending flags get their own copy, so clicks never write into the caller's array.
      pendingCheckedItems = checkedItems.clone();
      updateSummary();
    }
    else
    {
      throw new IllegalStateException("Entries and checked values length must be equal.");
    }
  }

  public void setColorButtonsPanel(boolean colorButtonsPanel)
  {
    this.colorButtonsPanel = colorButtonsPanel;
  }

  public void setEntries(int entriesResourceId)
  {
    // Loads a text array resource and passes it to the array overload.
    setEntries(getContext().getResources().getTextArray(entriesResourceId));
  }

  public void setEntries(CharSequence[] entries)
  {
    this.entries = entries;
    // Existing flags are kept when entries change; new all-false arrays sized to the entries are
    // created only when none exist yet.
    if (checkedItems == null)
    {
      checkedItems = new boolean[this.entries.length];
      pendingCheckedItems = new boolean[this.entries.length];
    }
    updateSummary();
  }

  public void setNoneItemSelectedMessage(int resourceId)
  {
    setNoneItemSelectedMessage(getContext().getString(resourceId));
  }

  public void setNoneItemSelectedMessage(String noneItemSelectedMessage)
  {
    this.noneItemSelectedMessage = noneItemSelectedMessage;
  }

  protected MultipleItemsListPreference()
  {
    super(null, null);
  }

  static class SavedState extends AbsSavedState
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
    private boolean colorButtonsPanel;
    private CharSequence[] entries;
    private boolean[] checkedItems;
    private boolean[] pendingCheckedItems;

    public SavedState(Parcelable em)
    {
      super(em);
    }

    @TargetApi(24)
    public SavedState(Parcel parcel, ClassLoader classLoader)
    {
      super(parcel, classLoader);
      colorButtonsPanel = parcel.readInt() == 1;
      // The reading order must match writeToParcel: the colour flag, the entry count and strings,
      // then each flag array as a length followed by its elements.
      int size = parcel.readInt();
      String[] data = new String[size];
      parcel.readStringArray(data);
      if (data.length == 0)
      {
        entries = new CharSequence[0];
      }
      else
      {
        entries = new CharSequence[data.length];
        System.arraycopy(data, 0, entries, 0, entries.length);
      }
      checkedItems = new boolean[parcel.readInt()];
      parcel.readBooleanArray(checkedItems);

      pendingCheckedItems = new boolean[parcel.readInt()];
      parcel.readBooleanArray(pendingCheckedItems);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeInt(colorButtonsPanel ? 1 : 0);
      // Null entries are written as count 0 plus an empty array so that the reader's fixed order
      // still holds.
      if (entries != null)
      {
        dest.writeInt(entries.length);
        String[] minUnits;

        if (entries == null || entries.length == 0)
        {
          minUnits = new String[0];
        }
        else
        {
          minUnits = new String[entries.length];
          for (int i = 0; i < minUnits.length; i++)
          {
            // Entries go to the parcel as plain strings through toString, so after a restore they
            // are String objects.
            minUnits[i] = entries[i].toString();
          }
        }
        dest.writeStringArray(minUnits);
      }
      else
      {
        dest.writeInt(0);
        dest.writeStringArray(new String[0]);
      }
      // Null flag arrays are written as length 0, so they come back as empty arrays rather than
      // null.
      if (checkedItems != null)
      {
        dest.writeInt(checkedItems.length);
        dest.writeBooleanArray(checkedItems);
      }
      else
      {
        dest.writeInt(0);
        dest.writeBooleanArray(new boolean[0]);
      }
      if (pendingCheckedItems != null)
      {
        dest.writeInt(pendingCheckedItems.length);
        dest.writeBooleanArray(pendingCheckedItems);
      }
      else
      {
        dest.writeInt(0);
        dest.writeBooleanArray(new boolean[0]);
      }
    }
  }
}
