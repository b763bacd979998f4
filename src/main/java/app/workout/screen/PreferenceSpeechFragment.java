/*
 * When the timer reaches exactly zero and the parent WorkoutFragment has speech enabled, sets the
 * parent's stage title from the shared preference named by the stage's label, empty if absent. It
 * then plays the sound file stored for that label. Nothing happens before onStageReady has stored
 * the stage.
 */
package app.workout.screen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.base.LabeledItem;
import app.cache.SoundPathStore;
import app.media2.MediaPlayerService;
import app.workout.WorkoutFragment;

public class PreferenceSpeechFragment extends BaseWorkoutFragment {
	public LabeledItem exercise;
	
	@Override
	public final void onStageReady() {
		super.onStageReady();
		// The current stage must be a LabeledItem, or this cast throws.
		exercise = (LabeledItem) getCurrentStage();
	}
	
	@Override
	public final void onTimeChanged(long millisLeft) {
		if (!isFragmentAlive())
			return;
		if (millisLeft == 0 && exercise != null && ((WorkoutFragment) getParentFragment()).isSpeechEnabled()) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());

			((WorkoutFragment) getParentFragment()).stageTitle = sp.getString(exercise.label, "");
			String path = SoundPathStore.getInstance(getActivity()).getSoundPath(exercise.label);

			MediaPlayerService.playSongFile(getActivity(), path, true);
		}
	}

	@Override
	public final void onCancel() {}
	
	@Override
	public final void onFinish() {}
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
