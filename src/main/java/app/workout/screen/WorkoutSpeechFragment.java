/*
 * When millisLeft reaches zero, updates the parent WorkoutFragment's cycle and exercise counters
 * from marker stages. Then, if speech is enabled and onStageReady stored a stage, it plays that
 * stage's sound. A settings flag picks the source: the file kept in SoundPathStore, or else a
 * built-in raw resource or a file played on a stream type taken from a preference.
 */
package app.workout.screen;

import android.os.Bundle;

import androidx.appcompat.app.y_2;
import androidx.datastore.preferences.protobuf.StreamTypeValue;

import app.base.ItemProvider;
import app.base.LabeledItem;
import app.cache.SoundPathStore;
import app.db.SettingsProvider;
import app.media2.MediaPlayerService;
import app.prefs3.SettingsHelper;
import app.tts.defaults.TtsDefaultsBase;
import app.voice.VoiceDataProviderBase;
import app.workout.WorkoutFragment;

public class WorkoutSpeechFragment extends BaseWorkoutFragment {
	public LabeledItem exercise;
	
	@Override
	public final void onStageReady() {
		super.onStageReady();
		exercise = (LabeledItem) getCurrentStage();
	}
	
	@Override
	public final void onTimeChanged(long millisLeft) {
		if (!isFragmentAlive())
			return;
		
		if (millisLeft == 0) {
			// Next cycle / end of cycle
			ItemProvider stage = getCurrentStage();
			// 21 and 22 are the A6W_NEXT_CYCLE and A6W_END_OF_CYCLE codes. Such a stage must be a
			// TtsDefaultsBase, whose dataVersion becomes the cycle number while the exercise count
			// restarts at 0.
			if (stage.getPriority() == 21 || stage.getPriority() == 22) {
				((WorkoutFragment) getParentFragment()).setCycleNumber(((TtsDefaultsBase) stage).dataVersion);
				((WorkoutFragment) getParentFragment()).setExerciseNumber(0);
			}
			// Next exercise / end of exercise
			ItemProvider currentStage = getCurrentStage();
			// 17 and 18 are the A6W_NEXT_EXERCISE and A6W_END_OF_EXERCISE codes. The stage must
			// then be a VoiceDataProviderBase, whose variant becomes the exercise number.
			if (currentStage.getPriority() == 17 || currentStage.getPriority() == 18) {
				((WorkoutFragment) getParentFragment()).setExerciseNumber(((VoiceDataProviderBase) currentStage).variant);
			}
			if (exercise != null && ((WorkoutFragment) getParentFragment()).isSpeechEnabled()) {
				String path;
				if (SettingsHelper.isFlagOff(getActivity())) {
					path = SoundPathStore.getInstance(getActivity()).getSoundPath(exercise.label);
					MediaPlayerService.playSongFile(getActivity(), path, true);
				} else {
					SettingsProvider sp = SettingsProvider.getInstance(getActivity());
					boolean isResource = sp.usesBuiltInSound(exercise.label);
					int songRes = sp.getRawResourceId(exercise.label);
					path = sp.getSoundPath(exercise.label);
					if (isResource)
						MediaPlayerService.playSongResource(songRes, getActivity(), true);
					else
						MediaPlayerService.playSong(path, StreamTypeValue.of(y_2.codeOfName(SettingsHelper.getAcmPref(getActivity()))), true, getActivity());
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
