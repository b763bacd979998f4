/*
 * A deprecated single-choice list preference whose chosen value is stored as a string in shared
 * preferences. The constructor reads the label and value arrays from XML attributes, and `setKey`
 * loads the stored value or falls back to the first value. When the dialog view is bound,
 * `onViewPrepared` fills a `RecyclerView` through a `SingleChoiceAdapter`. `onDialogClosed` then
 * commits the entry at `selectedIndex` through `setValue`, which persists it and rebuilds the
 * summary. The value and the three arrays survive configuration changes through `SavedState`,
 * which also reopens the dialog if it was showing.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.preference.list.SingleChoiceAdapter;
import app.battery.ViewPreparedListener;

@Deprecated
public class ListPreference extends DialogPreference implements ViewPreparedListener {
  /**
   * Text placed under the selected entry's label in the summary, separated by a blank line; when
   * non-empty it takes precedence over `longEntries`.
   */
  public String additionalSummary;
  /**
   * Labels shown in the list, matched by index to `entryValues`; `setValue` and `onViewPrepared`
   * cast each element to `String`, so elements must be `String` instances.
   */
  public CharSequence[] entries;
  /**
   * Optional per-index detail text appended to the summary when no `additionalSummary` is set; it
   * may be shorter than `entries`, since indexes past its end are skipped.
   */
  public CharSequence[] longEntries;
  public CharSequence[] entryValues;
  public String value;
  /**
   * Index committed by `onDialogClosed`; it is refreshed from the current value each time the
   * dialog view is prepared.
   */
  public int selectedIndex;

  public SingleChoiceAdapter adapter;
  /**
   * Line limit for list rows, pushed to the adapter on preparation and by `setTextMaxLines`.
   */
  public int                 textMaxLines = 1;

  /**
   * Reads entries and entry values from the `ListPreference` styleable and the summary from the
   * `Preference` styleable. It then switches the dialog to the recycler layout and registers this
   * object to be called when the dialog view is bound.
   */
  public ListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArrayEntries = context.obtainStyledAttributes(attrs, R.styleable.ListPreference, 0, 0);
    entries = typedArrayEntries.getTextArray(R.styleable.ListPreference_entries);
    if (entries == null || entries.length == 0) {
      entries = typedArrayEntries.getTextArray(R.styleable.ListPreference_entries);
    }

    entryValues = typedArrayEntries.getTextArray(R.styleable.ListPreference_entryValues);
    if (entryValues == null || entryValues.length == 0) {
      entryValues = typedArrayEntries.getTextArray(R.styleable.ListPreference_entryValues);
    }
    typedArrayEntries.recycle();

    TypedArray typedArrayAttr = context.obtainStyledAttributes(attrs, R.styleable.Preference, 0, 0);
    summary = typedArrayAttr.getString(R.styleable.Preference_cxPreferenceSummary);
    typedArrayAttr.recycle();

    setDialogLayoutResource(R.layout.preference_dialog_recycler);
    setOnBindDialogViewListener(this);
    // The list dialog shows neither a positive nor a negative button.
    dialogBuilder.showPositive = false;
    dialogBuilder.showNegative = false;
  }

  @Override
  public final void onViewPrepared(View view) {
    // The list can't be built without both arrays, so a misconfigured preference fails here with
    // its title and key in the message.
    if (entries == null || entryValues == null) {
      throw new IllegalStateException("ListPreference '" + getTitle() + "' with key: '" + getKey() + "' requires an entries array and an entryValues array.");
    }
    selectedIndex = getValueIndex();

    // Copies the labels into a `String` array for the adapter's item list.
    String[] entries = new String[this.entries.length];
    for (int i = 0; i < entries.length; i++) {
      entries[i] = (String) this.entries[i];
    }
    adapter = new SingleChoiceAdapter(getContext());
    adapter.items = Arrays.asList(entries);
    adapter.notifyDataSetChanged();
    // A value missing from `entryValues` gives -1 here, so no row is marked as selected.
    int selectedIndex = findValueIndex(value);
    adapter.selectedIndex = selectedIndex;
    adapter.maxLines = textMaxLines;

    RecyclerView recyclerView = view.findViewById(R.id.cxPref_lstRecycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    recyclerView.scrollToPosition(selectedIndex);
    adapter.listener = new SelectionListener();
  }

  /** Hands the adapter's row clicks (ListItemClickListener) this preference. */
  public final class SelectionListener {
    public final ListPreference preference = ListPreference.this;
  }

  public CharSequence[] getEntries() {
    return entries;
  }

  public CharSequence getEntry() {
    int index = getValueIndex();
    // Returns null when the current value matches no entry value or there are no labels.
    return index >= 0 && entries != null ? entries[index] : null;
  }

  public CharSequence[] getEntryValues() {
    return entryValues;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  public String getValue() {
    return value;
  }

  public int getValueIndex() {
    return findValueIndex(value);
  }

  @Override
  public final void onDialogClosed(boolean positiveResult) {
    // Only a positive result commits. The committed index is the one stored in `selectedIndex`,
    // and the change listener is notified after `setValue`, even if `setValue` skipped a
    // non-persistent preference.
    if (positiveResult) {
      if (selectedIndex >= 0 && entryValues != null) {
        setValue(entryValues[selectedIndex].toString());
        if (onChangeListener != null) {
          onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
        }
      }
    }
  }

  /**
   * Scans from the last index down, so with duplicate values the highest index wins; for example,
   * entryValues ["a","b","a"] and value "a" give 2. Returns -1 for a null value, a null array or
   * no match.
   */
  public final int findValueIndex(String value) {
    if (value != null && entryValues != null) {
      for (int i = entryValues.length - 1; i >= 0; --i) {
        if (entryValues[i].equals(value)) {
          return i;
        }
      }
    }

    return -1;
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // An exact class match is used, so any other state type, including subclasses of `SavedState`,
    // goes straight to the superclass.
    if (state != null && state.getClass().equals(SavedState.class)) {
      SavedState myState = (SavedState) state;
      Parcelable superState = myState.getSuperState();
      super.onRestoreInstanceState(superState);
      // `setValue` runs before the saved arrays are reassigned, so the value is matched against
      // the arrays the preference holds at this moment.
      setValue(myState.value);
      entries = myState.entries;
      longEntries = myState.longEntries;
      entryValues = myState.entryValues;

      // If the saved dialog state says the dialog was open, it is rebuilt from its saved state and
      // shown again.
      if (superState != null && superState.getClass().equals(DialogPreference.SavedState.class)) {
        DialogPreference.SavedState myDialogState = (DialogPreference.SavedState) superState;
        if (myDialogState.dialogShowing) {
          dialogShowing = true;
          dialogBuilder.dismissed = false;
          dialogBuilder.create(myDialogState.dialogState);
          dialogBuilder.dialog.show();
        }
      }
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    // The superclass state is wrapped so its own restore can run before this class's fields are
    // applied.
    Parcelable superState = super.onSaveInstanceState();
    SavedState myState = new SavedState(superState);
    myState.value = getValue();
    myState.entries = entries;
    myState.longEntries = longEntries;
    myState.entryValues = entryValues;
    return myState;
  }

  public void setAdditionalSummary(String additionalSummary) {
    this.additionalSummary = additionalSummary;
  }

  public void setEntries(int entriesResId) {
    // Loads the labels from an array resource; the list in an open dialog isn't rebuilt.
    setEntries(getContext().getResources().getTextArray(entriesResId));
  }

  public void setEntries(CharSequence[] entries) {
    this.entries = entries;
  }

  public void setEntryValues(int entryValuesResId) {
    setEntryValues(getContext().getResources().getTextArray(entryValuesResId));
  }

  public void setEntryValues(CharSequence[] entryValues) {
    this.entryValues = entryValues;
  }

  @Override
  public void setKey(String key) {
    super.setKey(key);
    // A stored non-empty string wins. Otherwise the first entry value becomes the value, which
    // `setValue` also writes back to shared preferences; with no entry values, nothing changes.
    if (this.sharedPreferences.contains(this.key) && !TextUtils.isEmpty(sharedPreferences.getString(this.key, ""))) {
      setValue(sharedPreferences.getString(this.key, ""));
    } else if (entryValues != null && entryValues.length > 0) {
      setValue(entryValues[0].toString());
    }
  }

  public void setLongEntries(int longEntriesResId) {
    setLongEntries(getContext().getResources().getTextArray(longEntriesResId));
  }

  public void setLongEntries(CharSequence[] longEntries) {
    this.longEntries = longEntries;
  }

  /**
   * Stores null or the string form of the given text, then hands the stored string to the `String`
   * overload.
   */
  public void setSummary(CharSequence summary) {
    if (summary == null && this.summary != null) {
      this.summary = null;
    } else if (summary != null && !summary.equals(this.summary)) {
      this.summary = summary.toString();
    }

    setSummary(this.summary);
  }

  public void setTextMaxLines(int textMaxLines) {
    this.textMaxLines = textMaxLines;
    // The adapter exists only after the dialog view has been prepared; before that, the new limit
    // is applied at preparation time.
    if (this.adapter != null) {
      this.adapter.maxLines = textMaxLines;
      this.adapter.notifyDataSetChanged();
    }
  }

  /**
   * Does nothing for a non-persistent preference or for a value not found in `entryValues`.
   * Otherwise it persists the value and rebuilds the summary. For example, with entries
   * ["Low","High"], values ["0","1"] and longEntries ["Saves power","Faster"], `setValue("1")`
   * stores "1" and sets the summary to "High\n\nFaster".
   */
  public final void setValue(String value) {
    if (!this.isPersistent()) {
      return;
    }
    int index = findValueIndex(value);
    if (index != -1) {
      this.value = value;
      sharedPreferences.edit().putString(key, this.value).apply();

      String text = index >= 0 && entries != null ? (String) entries[index] : null;
      summary = text;
      if (!TextUtils.isEmpty(additionalSummary)) {
        setSummary(summary + "\n\n" + additionalSummary);
      } else if (longEntries != null && longEntries.length > 0 && index >= 0 && index < longEntries.length) {
        setSummary(summary + "\n\n" + String.valueOf(longEntries[index]));
      } else {
        setSummary(summary);
      }
    }
  }

  public void setValueIndex(int index) {
    if (entryValues != null) {
      // The index must lie inside `entryValues`, or the array access throws.
      setValue(entryValues[index].toString());
    }
  }

  public void setWidgetButtonDrawable(Drawable background) {
    // A null drawable is ignored; each non-null call adds one more `ImageView` to the widget
    // frame.
    if (background != null) {
      ViewGroup frame = findViewById(android.R.id.widget_frame);
      ImageView imageView = new ImageView(getContext());
      imageView.setImageDrawable(background);
      frame.addView(imageView);
    }
  }

  /**
   * Parcel form of the value and the three arrays; null arrays are written as empty arrays and
   * come back as empty, not null.
   */
  public static class SavedState extends AbsSavedState {
    /**
     * Both factory methods use this class's own loader instead of the one passed in.
     */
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
    public String value;
    public CharSequence[] entries;
    public CharSequence[] longEntries;
    public CharSequence[] entryValues;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @TargetApi(24)
    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      value = source.readString();
      int entriesSize = source.readInt();
      String[] tmpEntries = new String[entriesSize];
      source.readStringArray(tmpEntries);
      if (entriesSize == 0) {
        entries = new CharSequence[0];
      } else {
        entries = new CharSequence[entriesSize];
        System.arraycopy(tmpEntries, 0, entries, 0, entriesSize);
      }

      int longEntriesSize = source.readInt();
      String[] tmpLongEntries = new String[longEntriesSize];
      source.readStringArray(tmpLongEntries);
      if (longEntriesSize == 0) {
        longEntries = new CharSequence[0];
      } else {
        longEntries = new CharSequence[longEntriesSize];
        System.arraycopy(tmpLongEntries, 0, longEntries, 0, longEntriesSize);
      }

      int entryValuesSize = source.readInt();
      String[] tmpEntryValues = new String[entryValuesSize];
      source.readStringArray(tmpEntryValues);
      if (entryValuesSize == 0) {
        entryValues = new CharSequence[0];
      } else {
        entryValues = new CharSequence[entryValuesSize];
        System.arraycopy(tmpEntryValues, 0, entryValues, 0, entryValuesSize);
      }

    }

    /**
     * Converts with `toString`, so styled text loses its spans; null or empty input gives an empty
     * array.
     */
    public static String[] toStringArray(CharSequence[] charSequencesArray) {
      if (charSequencesArray == null || charSequencesArray.length == 0) {
        return new String[0];
      } else {
        String[] strings = new String[charSequencesArray.length];
        for (int i = 0; i < strings.length; i++) {
          strings[i] = charSequencesArray[i].toString();
        }

        return strings;
      }
    }

    // Each array is written as its length followed by its strings.
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(getSuperState(), flags);
      dest.writeString(value);

      int entriesSize = entries != null && entries.length != 0 ? entries.length : 0;
      dest.writeInt(entriesSize);
      dest.writeStringArray(toStringArray(entries));
      int longEntriesSize = longEntries != null && longEntries.length != 0 ? longEntries.length : 0;
      dest.writeInt(longEntriesSize);
      dest.writeStringArray(toStringArray(longEntries));
      int entryValuesSize = entryValues != null && entryValues.length != 0 ? entryValues.length : 0;
      dest.writeInt(entryValuesSize);
      dest.writeStringArray(toStringArray(entryValues));

    }
  }
}
