/*
 * Picks one of three outcomes when the workout fragment's confirm action is clicked, based on the
 * fragment's state and a saved flag. Nothing happens unless isReady returns true. If a workout
 * plan is present, it starts the next workout. Otherwise the "aej" flag in the default shared
 * preferences decides between the plan-change listener and a first-run message with two buttons.
 */
package app.about;

import android.preference.PreferenceManager;
import android.view.View;

import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import app.ids.StringIds2;

public final class ConfirmClickListener implements View.OnClickListener
{
	public final WorkoutFragment fragment;

	public ConfirmClickListener(WorkoutFragment fragm) {
		this.fragment = fragm;
	}

	@Override
	public final void onClick(View view) {
		if (fragment.isReady()) {
			if (fragment.workoutPlan != null) {
				fragment.startNextWorkout();
				return;
			}
			// The flag defaults to false, so the first-run dialog below is shown until the flag is
			// saved as true.
			if (PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).getBoolean("aej", false)) {
				fragment.planChangeListener.show(null);
				return;
			}
			// All four texts come from the fragment's string provider. The negative button must be
			// switched on explicitly with showNegativeButton.
			MessageDialog.Params messageParams = new MessageDialog.Params();
			messageParams.title = fragment.getStringProvider().getString(StringIds2.r6l_gxsspuo_sbkiivpz_cjbme);
			messageParams.message = fragment.getStringProvider().getString(StringIds2.r6l_gxsspuo_sbkiivpz_zvmttdzm);
			messageParams.showNegativeButton = true;
			messageParams.negativeButtonText = fragment.getStringProvider().getString(StringIds2.r6l_gxsspuo_sbkiivpz_buistTfsvicry);
			messageParams.positiveButtonText = fragment.getStringProvider().getString(StringIds2.r6l_gxsspuo_sbkiivpz_buistWzqrfok);
			fragment.firstRunDialog.show(messageParams);
		}
	}
}
