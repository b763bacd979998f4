/*
 * Holds a single date as epoch milliseconds, edits it through a picker object of type b, and shows
 * the date formatted by DateFormatter as the summary. The a(year, month, day) callback rebuilds
 * the date with Calendar, stores it, notifies the change listener, updates the summary and drops
 * the picker reference, which d_() also drops. While a picker is referenced, saving state records
 * its current date and whether it shows as a dialog, then dismisses it. Restoring sets the date
 * and summary again and, when showsDialog was saved, builds and shows a new picker at the saved
 * date.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.AbsSavedState;

import com.drabedex.utils.time.DateFormatter;
import com.fourmob.datetimepicker.date.b;
import com.fourmob.datetimepicker.date.d;

import java.util.Calendar;

public final class DatePreferenceV2 extends Preference implements b.b_2
{

  private long date;
  private long lastDate;

  private b datePickerDialog;

  public void d_()
  {
    datePickerDialog = null;
  }

  public void a(int year, int monthOfYear, int dayOfMonth)
  {
    // Starting from Calendar.getInstance keeps the current time of day, so only year, month and
    // day come from the arguments; monthOfYear goes straight into Calendar.MONTH, which counts
    // from 0.
    Calendar c = Calendar.getInstance();
    c.set(Calendar.YEAR, year);
    c.set(Calendar.MONTH, monthOfYear);
    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    date = c.getTimeInMillis();
    if(onChangeListener != null)
    {
      onChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
    setSummary(DateFormatter.format(date, getContext()));
    datePickerDialog = null;
  }

  public long getDate()
  {
    return date;
  }


  @Override
  protected void onRestoreInstanceState(android.os.Parcelable state)
  {
    if (state != null && state.getClass().equals(SavedState.class))
    {
      SavedState myState = (SavedState) state;
      super.onRestoreInstanceState(myState.getSuperState());
      date = myState.date;
      setSummary(DateFormatter.format(date, getContext()));

      if (myState.showsDialog)
      {
        long dialogDate = myState.pickerDate;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dialogDate);

        // The new picker opens at pickerDate; when the saved picker had no date, pickerDate is 0
        // and the picker opens at the Calendar date for 0 milliseconds.
        datePickerDialog = b.a(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.d_3 = false;
        datePickerDialog.b_3 = 1930;
        datePickerDialog.a = 2020;
        if (datePickerDialog.c_3 != null) {
          datePickerDialog.c_3.b();
        }
        datePickerDialog.e_3 = false;
        datePickerDialog.setCancelable(false);
        // The context is cast to FragmentActivity to reach its support fragment manager, so any
        // other context type throws ClassCastException here.
        datePickerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "DATEPICKER_TAG");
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
    myState.date = date;

    // After a() or d_() the field is null, so showsDialog stays false and no picker is rebuilt on
    // restore.
    if (datePickerDialog != null)
    {
      d.a_2 dialog = datePickerDialog.d();

      myState.pickerDate = dialog.a != null ? dialog.a.getTimeInMillis() : 0;
      myState.showsDialog = datePickerDialog.getShowsDialog();

      // The open picker is dismissed rather than kept; onRestoreInstanceState builds a fresh one
      // from the saved date.
      datePickerDialog.dismissAllowingStateLoss();
      datePickerDialog = null;
    }
    return myState;
  }

  public void setDate(long date)
  {
    lastDate = date;
    this.date = date;
    setSummary(DateFormatter.format(this.date, getContext()));
  }

  protected DatePreferenceV2()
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
    protected long date;
    protected long pickerDate;
    protected boolean showsDialog;

    public SavedState(Parcelable em)
    {
      super(em);
    }

    @TargetApi(24)
    public SavedState(Parcel parcel, ClassLoader classLoader)
    {
      super(parcel, classLoader);
      // Fields are read in the order writeToParcel writes them: the flag as an int, then date,
      // then pickerDate.
      showsDialog = parcel.readInt() == 1;
      date = parcel.readLong();
      pickerDate = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeInt(showsDialog ? 1 : 0);
      dest.writeLong(date);
      dest.writeLong(pickerDate);
    }
  }
}
