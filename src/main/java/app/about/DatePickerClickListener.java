package app.about;

import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.Calendar;
import java.util.Date;

/**
 * Lets the user change a workout's completion date. The chosen day is stored at noon, and the
 * workout duration is kept.
 */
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
		com.google.android.material.datepicker.s_2.d_2<Long> builder =
			new com.google.android.material.datepicker.s_2.d_2<>(new SingleDateSelector());
		builder.e = 0;

		// This local time for tomorrow is passed to the picker constraints.
		Calendar tomorrowCalendar = Calendar.getInstance();
		tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1);
		long tomorrowUtcMillis = tomorrowCalendar.getTimeInMillis();

		CalendarConstraints.b_2 constraintsBuilder = new CalendarConstraints.b_2();
		constraintsBuilder.b = tomorrowUtcMillis;
		builder.b = constraintsBuilder.a();

		final Calendar calendar = Calendar.getInstance();
		// The picker opens on the workout's current completion time.
		calendar.setTimeInMillis(fragment.workoutHistory.getDateCompleted());
		builder.d = calendar.getTimeInMillis();

		com.google.android.material.datepicker.s_2<Long> picker = builder.a();
		com.google.android.material.datepicker.u_2 listener = new com.google.android.material.datepicker.u_2()
		{
			@Override
			public final void a(Object o)
			{
				Long selected = (Long) o;
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(selected);

				// Example: with a 45 min duration, the end is 12:00 and the start is 11:15 on the
				// chosen day.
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
		// The listener is added before show so that no selection is missed.
		picker.e_4.add(listener);
		picker.show(((FragmentActivity) fragment.getContext()).getSupportFragmentManager(), "DATEPICKER_TAG");
	}
}
