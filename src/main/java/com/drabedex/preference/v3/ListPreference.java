/*
 * Implements a single-choice list preference whose entries, optional long entries and entry values
 * are parallel arrays, with the chosen value stored as a string in shared preferences under the
 * preference key. The constructor reads the arrays from XML and registers itself so the dialog
 * calls onViewCreated, then onViewShown; those fill a RecyclerView adapter and mark the current
 * value's row. A row click goes through onItemSelected and onDialogResult into setValue, which
 * persists the value and rebuilds the summary. SavedState carries the value and all three arrays
 * across recreation, and restore can reopen the dialog.
 */
package com.drabedex.preference.v3;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.drabedex.preference.ViewIds;
import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.Styleables;

import java.util.Arrays;
import java.util.List;

import app.battery.DialogViewListener;

import v5.SelectionAdapter;
import v5.SingleChoiceAdapter;

public class ListPreference extends DialogPreference implements DialogViewListener, v5.SelectionAdapter.Listener {
	/**
	 * Parcel layout is the superclass state, then the value string, then entries, long entries and
	 * entry values, each as a count followed by a string array; the reading constructor must
	 * consume them in that same order.
	 */
	public static class SavedState extends AbsSavedState {
		/**
		 * Both creator methods build the state with this class's own class loader.
		 */
		public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
			@Override
			public final SavedState createFromParcel(Parcel arg1) {
				return new SavedState(arg1, SavedState.class.getClassLoader());
			}

			@Override
			public final SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
				return new SavedState(parcel, SavedState.class.getClassLoader());
			}

			@Override
			public final SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
		public String value;
		public CharSequence[] entries;
		public CharSequence[] longEntries;
		public CharSequence[] entryValues;

		@TargetApi(Build.VERSION_CODES.N)
		public SavedState(Parcel parcel, ClassLoader loader) {
			super(parcel, loader);
			value = parcel.readString();
			entries = readCharSequenceArray(parcel);
			longEntries = readCharSequenceArray(parcel);
			this.entryValues = readCharSequenceArray(parcel);
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		// Reads the element count followed by the string array itself.
		private static CharSequence[] readCharSequenceArray(Parcel parcel) {
			int count = parcel.readInt();
			String[] stringArray = new String[count];
			parcel.readStringArray(stringArray);
			CharSequence[] sequences;
			if (count == 0) {
				sequences = new CharSequence[0];
			} else {
				sequences = new CharSequence[count];
				System.arraycopy(stringArray, 0, sequences, 0, count);
			}
			return sequences;
		}

		/**
		 * Null and empty input both give an empty array, so a null array in the preference comes
		 * back as an empty one after a round trip; toString drops any text styling.
		 */
		public static String[] toStringArray(CharSequence[] charSequenceArray) {
			String[] arr_string;
			if (charSequenceArray == null || charSequenceArray.length == 0) {
				arr_string = new String[0];
			} else {
				int n = charSequenceArray.length;
				arr_string = new String[n];
				for (int i = 0; i < n; i++) {
					arr_string[i] = charSequenceArray[i].toString();
				}
			}
			return arr_string;
		}

		@Override
		public final void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			parcel.writeString(value);
			// Null or empty arrays write a count of 0, which matches the empty array toStringArray
			// returns, so the reader sizes its buffer correctly.
			parcel.writeInt(entries != null && entries.length != 0 ? entries.length : 0);
			parcel.writeStringArray(toStringArray(entries));
			parcel.writeInt(longEntries != null && longEntries.length != 0 ? longEntries.length : 0);
			parcel.writeStringArray(toStringArray(longEntries));
			parcel.writeInt(entryValues != null && entryValues.length != 0 ? entryValues.length : 0);
			parcel.writeStringArray(toStringArray(entryValues));
		}
	}

	public CharSequence[] entries;
	public CharSequence[] longEntries;
	public CharSequence[] entryValues;
	/**
	 * Row position picked in the dialog; onDialogResult reads it to choose the entry value to
	 * commit, and a negative value commits nothing.
	 */
	public int valueIndex;
	public String value;
	public RecyclerView recyclerView;
	public SelectionAdapter adapter;
	/**
	 * True only until the dialog is first shown, so only the first showing jumps the list to the
	 * selected row.
	 */
	public boolean needsScroll = true;
	public int textMaxLines = 1;
	public String additionalSummary;
	/**
	 * True once a non-null adapter is supplied through setAdapter; the dialog callbacks then
	 * neither create a SingleChoiceAdapter nor fill its items, leaving that to the caller.
	 */
	public boolean adapterSet;

	public ListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray;
		typedArray = context.obtainStyledAttributes(attrs, Styleables.ListPreference, 0, 0);

		entries = typedArray.getTextArray(Styleables.ListPreference_entries);

		if (entries == null || entries.length == 0) {
			entries = typedArray.getTextArray(Styleables.ListPreference_entries);
		}

		entryValues = typedArray.getTextArray(Styleables.ListPreference_entryValues);
		if (entryValues == null || entryValues.length == 0) {
			entryValues = typedArray.getTextArray(Styleables.ListPreference_entryValues);
		}

		typedArray.recycle();

		// The summary comes from the shared Preference styleable, not the ListPreference one.
		typedArray = context.obtainStyledAttributes(attrs, Styleables.Preference, 0, 0);
		summary = typedArray.getString(Styleables.Preference_cxPreferenceSummary);
		typedArray.recycle();

		// Registering this object as the build listener is what routes the dialog's view callbacks
		// to onViewCreated and onViewShown.
		setDialogLayoutResource(LayoutIds.preference_dialog_recycler);
		setDialogBuildListener(this);

		// Hide the dialog's buttons.
		customDialog.showPositive = false;
		View positiveButton = customDialog.views.positiveButton;
		if (positiveButton != null) {
			positiveButton.setVisibility(View.GONE);
		}
		customDialog.showNegative = false;
		View negativeButton = customDialog.views.negativeButton;
		if (negativeButton != null) {
			negativeButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onViewCreated(final View view) {
		// Both arrays must be set, from XML or the setters, before the dialog view is built.
		if (entries == null || entryValues == null) {
			throw new IllegalStateException("ListPreference '" + getTitle() + "' with key: '" + getKey() + "' requires an entries array and an entryValues array.");
		}

		if (!adapterSet) {
			adapter = new SingleChoiceAdapter(getContext());
		}

		recyclerView = view.findViewById(ViewIds.cxPref_lstRecycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

		recyclerView.setAdapter(adapter);
		adapter.listener = this;
	}

	@Override
	public void onViewShown(final View view) {
		// The value is looked up again on every showing, so changes made through setValue while
		// closed are reflected.
		valueIndex = indexOfValue(value);

		if (!adapterSet) {
			int len = entries.length;
			String[] itemArray = new String[len];

			for (int i = 0; i < len; i++) {
				// Each entry is cast to String when copied into the adapter's item list.
				itemArray[i] = (String) entries[i];
			}
			List itemList = Arrays.asList(itemArray);
			adapter.items = itemList;
			adapter.notifyDataSetChanged();

			((SingleChoiceAdapter) adapter).textMaxLines = textMaxLines;
		}

		// A value missing from entryValues gives -1, so no row is marked as selected.
		int selectedItemPos = ListPreference.this.indexOfValue(ListPreference.this.value);
		if (needsScroll) recyclerView.scrollToPosition(selectedItemPos);
		adapter.selectedIndex = selectedItemPos;
		adapter.notifyDataSetChanged();

		needsScroll = false;
	}

	/**
	 * A row click closes the dialog with that row chosen.
	 */
	@Override
	public void onItemSelected(int position) {
		valueIndex = position;
		customDialog.dialog.dismiss();
		onDialogResult(true);
	}

	public CharSequence[] getEntries() {
		return this.entries;
	}

	/**
	 * Gives null when the value is not among the entry values or when there are no entries.
	 */
	public CharSequence getEntry() {
		int index = indexOfValue(value);
		return index >= 0 && this.entries != null ? this.entries[index] : null;
	}

	public CharSequence[] getEntryValues() {
		return this.entryValues;
	}

	@Override
	public String getSummary() {
		return this.summary;
	}

	public String getValue() {
		return this.value;
	}

	public int getValueIndex() {
		return indexOfValue(value);
	}

	@Override
	public final void onDialogResult(boolean positiveResult) {
		// The value is committed only for a positive result with a valid row; the change listener
		// is then told the key.
		if (positiveResult && valueIndex >= 0 && this.entryValues != null) {
			setValue(entryValues[valueIndex].toString());
			if (onChangeListener != null) {
				onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
			}
		}
	}

	/**
	 * Searches from the last entry value backwards, so with duplicate values the highest index
	 * wins; a null value or null array gives -1.
	 */
	public final int indexOfValue(String paramString) {
		if (paramString != null) {
			int k;
			if (this.entryValues != null) {
				k = entryValues.length - 1;
				while (k >= 0)
					if (entryValues[k].equals(paramString)) {
						return k;
					} else {
						--k;
					}
			}
		}
		return -1;
	}

	/**
	 * Does nothing for a non-persistent preference or a value not in entryValues. For example,
	 * with entryValues a and b, entries Alpha and Beta, and long entries first and second,
	 * setValue of b stores b and sets the summary to Beta, a blank line, then second. A non-empty
	 * additional summary takes the long entry's place.
	 */
	public final void setValue(String val) {
		if (!isPersistent()) {
			return;
		}
		int index = indexOfValue(val);
		if (index != -1) {
			this.value = val;
			sharedPreferences.edit().putString(key, value).apply();

			CharSequence summary = index >= 0 && this.entries != null ? this.entries[index] : null;
			this.summary = (String) summary;
			if (!TextUtils.isEmpty(additionalSummary)) {
				setSummary(this.summary + "\n\n" + additionalSummary);
			} else if (longEntries != null && longEntries.length > 0 && index >= 0 && index < longEntries.length) {
				setSummary(this.summary + "\n\n" + longEntries[index]);
			} else {
				setSummary(this.summary);
			}

		}
	}

	@Override
	public final void onRestoreInstanceState(Parcelable parcelable) {
		// Only an exact SavedState class is unpacked here; any other state goes straight to the
		// superclass.
		if (parcelable != null && parcelable.getClass().equals(SavedState.class)) {
			SavedState savedState = (SavedState) parcelable;
			Parcelable superState = savedState.getSuperState();
			super.onRestoreInstanceState(superState);
			// setValue runs before the arrays are replaced, so the index lookup uses the arrays
			// this object already holds.
			setValue(savedState.value);
			entries = savedState.entries;
			longEntries = savedState.longEntries;
			entryValues = savedState.entryValues;
			// If the dialog was open when the state was saved, it is reopened with its own saved
			// dialog state.
			if (superState != null && superState.getClass().equals(DialogPreference.SavedState.class)) {
				DialogPreference.SavedState dialogSavedState = (DialogPreference.SavedState) superState;
				if (dialogSavedState.isDialogShowing) {
					customDialog.show(dialogSavedState.dialogState);
				}
			}
			return;
		}
		super.onRestoreInstanceState(parcelable);
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		SavedState savedState = new SavedState(parcelable);
		savedState.value = getValue();
		savedState.entries = entries;
		savedState.longEntries = longEntries;
		savedState.entryValues = entryValues;
		return savedState;
	}

	/**
	 * Passing null clears adapterSet, so the next dialog view builds the default
	 * SingleChoiceAdapter again.
	 */
	public void setAdapter(SelectionAdapter theAdapter) {
		this.adapterSet = theAdapter != null;
		adapter = theAdapter;
		if (adapter != null) {
			adapter.listener = this;
		}
		if (recyclerView != null) {
			recyclerView.setAdapter(adapter);
		}
	}

	public void setAdditionalSummary(String summary) {
		additionalSummary = summary;
	}

	public void setEntries(int arrayResourceId) {
		setEntries(getContext().getResources().getTextArray(arrayResourceId));
	}

	/**
	 * Copies the list into a new array sized to it, so later changes to the list are not seen.
	 */
	public void setEntries(List<String> arrayRes) {
		entries = new CharSequence[arrayRes.size()];
		arrayRes.toArray(entries);
	}

	public void setEntries(CharSequence[] entries) {
		this.entries = entries;
	}

	public void setEntryValues(int arrayResourceId) {
		setEntryValues(getContext().getResources().getTextArray(arrayResourceId));
	}

	public void setEntryValues(List<String> arrayRes) {
		entryValues = new CharSequence[arrayRes.size()];
		arrayRes.toArray(entryValues);
	}

	public void setEntryValues(CharSequence[] entryValues) {
		this.entryValues = entryValues;
	}

	/**
	 * A stored non-empty string is applied as the value; otherwise the first entry value becomes
	 * the default and is written back by setValue. Entry values therefore need to be set before
	 * the key for the default to apply.
	 */
	@Override
	public void setKey(String key) {
		super.setKey(key);

		boolean hasKey = sharedPreferences.contains(this.key);

		if (hasKey && !TextUtils.isEmpty(sharedPreferences.getString(this.key, ""))) {
			setValue(sharedPreferences.getString(this.key, ""));
		} else {
			if (entryValues != null && entryValues.length > 0) {
				setValue(entryValues[0].toString());
			}
		}
	}

	public void setLongEntries(int arrayResourceId) {
		setLongEntries(getContext().getResources().getTextArray(arrayResourceId));
	}

	public void setLongEntries(CharSequence[] longEntries) {
		this.longEntries = longEntries;
	}

	public void setSummary(CharSequence summary) {
		if (summary == null && this.summary != null) {
			this.summary = null;
		} else if (summary != null && !summary.equals(this.summary)) {
			this.summary = summary.toString();
		}
		setSummary(this.summary);
	}

	/**
	 * Kept for adapters created later, and pushed at once to a current SingleChoiceAdapter.
	 */
	public void setTextMaxLines(int lines) {
		textMaxLines = lines;

		if (adapter instanceof SingleChoiceAdapter) {
			((SingleChoiceAdapter) adapter).textMaxLines = lines;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The index must lie within entryValues; otherwise the array access throws.
	 */
	public void setValueIndex(int index) {
		if (entryValues != null) {
			setValue(this.entryValues[index].toString());
		}
	}

	/**
	 * Each call with a non-null drawable adds another ImageView to the widget frame; null does
	 * nothing.
	 */
	public void setWidgetButtonDrawable(Drawable drawable) {
		if (drawable != null) {
			final ViewGroup viewParent = findViewById(android.R.id.widget_frame);
			ImageView imageView = new ImageView(getContext());
			imageView.setImageDrawable(drawable);
			viewParent.addView(imageView);
		}
	}
}
