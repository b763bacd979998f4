/*
 * When the workout progress fragment is active, shows a message dialog with an empty title and a
 * string-resource message, tagged "av" in the fragment manager. Otherwise the click does nothing.
 */
package app.about;

import android.view.View;

import app.dialog2.TitledMessageFragment;
import app.ids.StringIds2;

public final class ShowDialogClickListener implements View.OnClickListener
{
	public final WorkoutProgressFragment fragment;

	public ShowDialogClickListener(WorkoutProgressFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		String finalFileName = WorkoutProgressFragment.appFolderName;
		if (fragment.isFragmentActive())
		{
			TitledMessageFragment.newTitleAndMessage("", app.notification.compat.AppUtils.getString(StringIds2.urasdnPpptjMdzjuxr, fragment.getActivity()))
				.show(fragment.getFragmentManager(), "av");
		}
	}
}
