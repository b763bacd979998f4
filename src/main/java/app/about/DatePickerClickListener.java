/*
 * Lets the user move a workout's completion date with a calendar picker that stops at tomorrow.
 * The picked day is stored as local noon, and the start is recomputed from the unchanged workout
 * duration. The date label is then refreshed and the fragment enters edit mode.
 */
package app.about;

import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DatePickerClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;

	public DatePickerClickListener(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// Create the date picker builder and set the current selection
		MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
		builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);

		Calendar tomorrowCalendar = Calendar.getInstance();
		tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
		long tomorrowUtcMillis = tomorrowCalendar.getTimeInMillis();

		CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
		// The upper bound is the current moment plus one day, so days after tomorrow cannot be
		// chosen.
		constraintsBuilder.setEnd(tomorrowUtcMillis);
		builder.setCalendarConstraints(constraintsBuilder.build());

		final Calendar calendar = Calendar.getInstance();
		// The picker opens on the workout's current completion day, which it reads in UTC.
		calendar.setTimeInMillis(fragment.workoutHistory.getDateCompleted());
		// Adding the zone and DST offsets gives a UTC value with the same wall-clock day as the
		// local instant. For example, 01:00 local on the 5th in UTC+2 is 23:00 UTC on the 4th;
		// adding 2 h gives 01:00 UTC on the 5th, so the picker marks the 5th.
		builder.setSelection(calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET));

		MaterialDatePicker<Long> picker = builder.build();
		MaterialPickerOnPositiveButtonClickListener<Long> listener = new MaterialPickerOnPositiveButtonClickListener<Long>()
		{
			@Override
			public final void onPositiveButtonClick(Long selected)
			{
				// The picker hands back UTC midnight of the chosen day, so year, month and day are
				// read in UTC and then copied into a local calendar.
				Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				utcCalendar.setTimeInMillis(selected);
				Calendar calendar = Calendar.getInstance();
				calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH));

				// Fixing the time to 12:00:00.000 local overwrites the current clock time that
				// set(year, month, day) left in place. For example, a 45 min duration gives start
				// 11:15 and end 12:00 on the chosen day.
				calendar.set(Calendar.HOUR_OF_DAY, 12);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);

				long endTimeMillis = calendar.getTimeInMillis();
				fragment.workoutHistory.setDates(endTimeMillis - fragment.workoutHistory.getWorkoutDuration(), endTimeMillis);
				fragment.views.dateText.setText(DateFormat.getDateFormat(fragment.getActivity())
					.format(new Date(fragment.workoutHistory.getDateCompleted())));
				fragment.setEditMode();
			}
		};
		picker.addOnPositiveButtonClickListener(listener);
		picker.show(((FragmentActivity) fragment.getContext()).getSupportFragmentManager(), "DATEPICKER_TAG");
	}
}
