/*
 * A preference row that puts a Switch in its widget frame and keeps one boolean in step across the
 * switch, shared preferences and saved instance state. init builds the switch and reads the on and
 * off summaries. Row clicks and direct toggles both reach onCheckedChanged, which asks the
 * before-change listener, then persists, refreshes the summary and notifies the change listener.
 * setChecked and setKey update the switch with its listener detached, so neither listener is
 * called.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

public final class SwitchPreference extends Preference implements CompoundButton.OnCheckedChangeListener
{
	private boolean checked;
	private String  summaryOn;
	private String  summaryOff;

	protected SwitchPreference()
	{
		super(null, null);
	}

	/**
	 * Acts only when both texts are non-empty; if either is missing, the current summary is left
	 * untouched.
	 */
	private void updateSummary()
	{
		if (TextUtils.isEmpty(summaryOn) || TextUtils.isEmpty(summaryOff))
			return;

		if (checked)
			setSummary(summaryOn);
		else
			setSummary(summaryOff);
	}

	@Override
	protected final void init(Context context, AttributeSet attrs)
	{
		super.init(context, attrs);
		switchView = new Switch(context);
		switchView.setOnCheckedChangeListener(this);
		((ViewGroup) findViewById(android.R.id.widget_frame)).addView(switchView);

		TypedArray a = context.obtainStyledAttributes(attrs, Resources.Styleable.TogglePreference);

		// Empty or absent attributes keep the field's existing value.
		String summaryOn = a.getString(Resources.Styleable.TogglePreference_summaryOn);
		if (!TextUtils.isEmpty(summaryOn))
			this.summaryOn = summaryOn;

		String summaryOff = a.getString(Resources.Styleable.TogglePreference_summaryOff);
		if (!TextUtils.isEmpty(summaryOff))
			this.summaryOff = summaryOff;
		updateSummary();

		a.recycle();
	}

	@Override
	protected final void onPreferenceClicked()
	{
		// Flipping the switch triggers onCheckedChanged, which does the persisting and notifying
		// for the click.
		checked = !checked;
		switchView.setChecked(checked);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// A listener may cancel the change; the switch is then flipped back
		if (onBeforeChangeListener != null && onBeforeChangeListener.shouldCancelChange(this))
		{
			// The listener is detached during the revert so that flipping back does not re-enter
			// this method and consult the before-change listener again.
			switchView.setOnCheckedChangeListener(null);
			switchView.setChecked(!switchView.isChecked());
			switchView.setOnCheckedChangeListener(this);
			this.checked = switchView.isChecked();
		}
		else
		{
			this.checked = switchView.isChecked();
			if (!contentView.hasFocus())
				contentView.requestFocus();

			if (shouldPersist())
				sharedPreferences.edit().putBoolean(key, checked).apply();

			updateSummary();
			if (onSharedPreferenceChangeListener != null)
				onSharedPreferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
		}
	}

	@Override
	protected final void onRestoreInstanceState(Parcelable state)
	{
		// Only an exact SavedState carries the flag; any other state goes to the superclass
		// unchanged.
		if (state != null && state.getClass().equals(SavedState.class))
		{
			SavedState saved = (SavedState)state;
			checked = saved.checked;
			super.onRestoreInstanceState(saved.getSuperState());

			// The listener stays attached here, so a value that differs from the switch's current
			// one is handled by onCheckedChanged.
			switchView.setChecked(checked);
		}
		else
			super.onRestoreInstanceState(state);
	}

	@Override
	protected final Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		SavedState saveState = new SavedState(superState);
		saveState.checked = checked;
		return saveState;
	}

	public final void setChecked(boolean checked)
	{
		this.checked = checked;

		// Unlike a user toggle, this path skips the before-change and change listeners entirely.
		if (shouldPersist())
			sharedPreferences.edit().putBoolean(key, this.checked).apply();

		switchView.setOnCheckedChangeListener(null);
		switchView.setChecked(this.checked);
		switchView.setOnCheckedChangeListener(this);

		updateSummary();
	}

	@Override
	public final void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		switchView.setEnabled(enabled);
	}

	@Override
	public final void setKey(String key)
	{
		super.setKey(key);
		if (!TextUtils.isEmpty(this.key))
		{
			// A key with no stored value reads as unchecked.
			checked = sharedPreferences.getBoolean(this.key, false);

			switchView.setOnCheckedChangeListener(null);
			switchView.setChecked(checked);
			switchView.setOnCheckedChangeListener(this);

			updateSummary();
		}
	}

	private Switch switchView;

	static class SavedState extends AbsSavedState
	{
		boolean checked;

		public SavedState(Parcelable p)
		{
			super(p);
		}

		@TargetApi(Build.VERSION_CODES.N)
		public SavedState(Parcel in, ClassLoader loader)
		{
			super(in, loader);
			// Read after the super state, as a 1 or 0 int, mirroring the order in writeToParcel.
			checked = in.readInt() == 1;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(checked ? 1 : 0);
		}

		public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>()
		{
			@Override
			public SavedState createFromParcel(Parcel in)
			{
				return new SavedState(in, SavedState.class.getClassLoader());
			}

			@Override
			public SavedState createFromParcel(Parcel in, final ClassLoader loader)
			{
				// Both overloads build with this class's own loader.
				return new SavedState(in, SavedState.class.getClassLoader());
			}

			@Override
			public SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
		};
	}
}
