/*
 * Workout screen with id 19 that uses a stored preference to pick which audio stream the hardware
 * volume keys control. After its views are built, it starts a media preparation task for the voice
 * files, but only when the settings flag is on and screen 19 is the one currently shown.
 */
package app.workout;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.y_2;

import app.activity.MediaPlayerHostActivity;
import app.db.MediaPrepareTask;
import app.fragments.ScreenId;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.prefs3.SettingsHelper;

@ScreenId(19)
public class WorkoutAudioFragment extends WorkoutFragment {
    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.jpgsowNine_hnybilgFfkpnmot_hgpjncr, context);
    }

	public final void loadVoiceList()
	{
		// No task starts while isUiActive is false, so nothing runs against an activity the
		// fragment no longer shows.
		if(!isUiActive())
			return;
		MediaPrepareTask atask = new MediaPrepareTask(
				((MediaPlayerHostActivity)getActivity()).getMediaPlayer(),
				this,
				getActivity());
		// The task reports through the fragment's shared progress listener, which is attached
		// before execute so early progress is not lost.
		atask.listener = progressListener;
		atask.execute();
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored name is mapped to a code and then to an audio stream, so volume keys adjust
        // that stream while this screen is up.
        getActivity().setVolumeControlStream(y_2.audioStreamOf(y_2.codeOfName(SettingsHelper.getAcmPref(getActivity()))));
    }

	@Override
	public final void initViews() {
        super.initViews();
        if(!SettingsHelper.isFlagOff(getActivity()) && com.google.android.play.core.appupdate.AppGlobals.shownScreenId == 19) {
            loadVoiceList();
        }
	}
}
