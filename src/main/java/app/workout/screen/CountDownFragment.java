/*
 * Shows a BreakItem stage as a countdown. onCreateView must run first to find the views.
 * onStageReady reads the break length and a seconds preference, then picks the TaskCountDownV2
 * view for stage 0 or a progress bar with a stage icon otherwise. On each whole second,
 * onTimeChanged updates the parent WorkoutFragment's texts and that display and may play an alert
 * sound, and onCancel resets the display to zero.
 */
package app.workout.screen;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabedex.task.countdown.view.TaskCountDownV2;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.db.SettingsProvider;
import imageloader.ConfigProvider;
import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.LoaderConfig;
import imageloader.RequestManager;
import imageloader.ResourceSource;
import app.media2.MediaPlayerService;
import app.prefs3.DeviceChecks;
import app.time.Duration;
import app.workout.WorkoutFragment;
import app.workout.model.BreakItem;
import app.workout2.BaseFragment;

public class CountDownFragment extends BaseFragment {
	public BreakItem workout;
	public TaskCountDownV2 countDownView;
	public LoaderConfig imageLoader;
	public RelativeLayout progressLayout;
	public ProgressBar progressBar;
	public ImageView iconView;
	public TextView timeText;
	/**
	 * Break length in whole seconds, and the threshold above which a tick plays the alert sound;
	 * both are set in onStageReady.
	 */
	public int totalSeconds, alertFromSeconds;
	
	@Override
	public final void onStageReady() {
		// Number of alert seconds from preference "acj", default 5; a stored value that is not a
		// whole number makes parseInt throw.
		int timerSeconds = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getActivity())
			.getString("acj", "5"));
		
		// A stage that is not a BreakItem leaves workout as it was, and nothing is set up while
		// workout is null.
		if (getCurrentStage() instanceof BreakItem)
			workout = (BreakItem) getCurrentStage();
		
		if (workout != null) {
			// Integer division drops the fraction, e.g. 30500 ms gives 30 seconds.
			totalSeconds = (int) (workout.getDuration(getActivity()) / 1000);
			alertFromSeconds = totalSeconds - timerSeconds;
			// Any nonzero stage hides the countdown view and shows the progress layout; stages 1
			// to 6 pick an icon, and other values leave the resource id at 0.
			if (workout.stage != 0) {
				progressLayout.setVisibility(View.VISIBLE);
				countDownView.setVisibility(View.GONE);
				int resource = 0;
				switch (workout.stage) {
					case 1:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_01i;
						break;
					case 2:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_02i;
						break;
					case 3:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_03i;
						break;
					case 4:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_04i;
						break;
					case 5:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_05i;
						break;
					case 6:
						resource = DrawableIds.r6l_gxsspuo_devltvhs_06i;
						break;
				}
				// The loader is taken from the activity only when the activity implements
				// ConfigProvider, and is then kept in the field for later stages.
				if (imageLoader == null && getActivity() instanceof ConfigProvider)
					imageLoader = ((ConfigProvider)getActivity()).getConfig();
				
				if(imageLoader != null){
					RequestManager rm = imageLoader;
					ImageRequest2 image = rm.load(new ResourceSource(resource, rm.context));
					image.allowCaching = false;
					image.into(new ImageViewTarget(iconView), null);
				} else {
					iconView.setImageResource(resource);
				}
				progressBar.setMax(totalSeconds);
				progressBar.setProgress(0);
			} else {
				countDownView.setValues(0, totalSeconds);
			}
		}
	}
	
	@Override
	public final void onTimeChanged(long millisLeft) {
		// Only exact whole-second ticks are handled: 4000 ms becomes 4 seconds, while 4500 ms is
		// ignored.
		if (millisLeft % 1000 == 0) {
			if (!isFragmentAlive())
				return;
			int secondsLeft = (int) (millisLeft / 1000);
			if (secondsLeft == 0)
				((WorkoutFragment) getParentFragment()).stageTitle = AppUtils.getString(StringIds2.r6l_Bafil, getActivity());
			
			((WorkoutFragment) getParentFragment()).stageProgress = Duration.formatSeconds(secondsLeft) + "/" + Duration.formatSeconds(totalSeconds);
			
			// For stage 0, the countdown view's fields are written directly instead of through
			// setValues, and its animation is posted.
			if (workout.stage != 0) {
				progressBar.setProgress(secondsLeft);
			} else {
				TaskCountDownV2 countDown = countDownView;
				if (countDown != null) {
					int max = totalSeconds;
					int current = countDown.value;
					if (current != secondsLeft || countDown.maxValue != max) {
						int value;
						// Values above the maximum are clamped, e.g. 35 seconds in a 30-second
						// break shows 30.
						if (secondsLeft > max) {
							value = max;
						} else {
							value = secondsLeft;
						}
						if (current != value) {
							countDown.previousValue = current;
							countDown.value = value;
							countDown.maxValue = max;
							Runnable animation = countDown.animationRunnable;
							countDown.removeCallbacks(animation);
							if (!countDown.customText) {
								countDown.valueText = Duration.formatSeconds(countDown.value);
								countDown.maxText = Duration.formatSeconds(countDown.maxValue);
							}
							countDown.displayText = countDown.valueText + "/" + countDown.maxText;
							// Animation step per frame, at least 1/360 of the maximum
							float delta = countDown.value - countDown.previousValue;
							float frameTime = countDown.animationDuration / 24.0F;
							float minStep = max / 360.0F;
							float step = delta / frameTime;
							countDown.step = step;
							// Example: animationDuration 240 gives frameTime 10, and delta -1
							// gives step -0.1. With max 30, minStep is about 0.083, so frameDelay
							// is 24. With max 360, minStep is 1, step becomes -1, and frameDelay
							// is min(240, 100) = 100.
							if (step != 0.0F && Math.abs(step) < minStep) {
								countDown.step = !(countDown.step > 0.0F) ? minStep * -1.0F : minStep;
								countDown.frameDelay = Math.min((int) (countDown.animationDuration / (Math.abs(delta) / Math.abs(countDown.step))), 100);
							} else {
								countDown.frameDelay = 24;
							}
							countDown.postOnAnimation(animation);
						}
					}
				}
			}
			// With a 30-second break and the default 5, alertFromSeconds is 25, so the sound plays
			// when secondsLeft is 26, 27, 28 or 29, and only when speech is enabled in the parent.
			if (secondsLeft > alertFromSeconds && secondsLeft < totalSeconds && ((WorkoutFragment) getParentFragment()).isSpeechEnabled()) {
				SettingsProvider sp = SettingsProvider.getInstance(getActivity());
				sp.usesBuiltInSound("abb");
				int songRes = sp.getRawResourceId("abb");
				sp.getSoundPath("abb");
				MediaPlayerService.playSongResource(songRes, getActivity(), true);
			}
		}
	}

	@Override
	public final void onCancel() {

		// Resets the display to 0 of totalSeconds, using the text view when there is no countdown
		// view.
		if (countDownView != null) {
			countDownView.setValues(0, totalSeconds);
		} else {
            timeText.setText(Duration.formatSeconds(0) + "/" + Duration.formatSeconds(totalSeconds));
		}

	}
	
	@Override
	public final void onFinish() {
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup layout;
		
		layout = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_dflbbjhccbof_wcdhb, container, false);
		
		countDownView = layout.findViewById(ResourceIds.nbgyyduSuabp_jklcCdixcewxn);
		iconView = layout.findViewById(ResourceIds.nbgyyduSuabpByvub_xaqInihe);
		progressBar = layout.findViewById(ResourceIds.nbgyyduSuabpByvub_qobCpcotyzvu);
		progressLayout = layout.findViewById(ResourceIds.nbgyyduSuabpByvub_aoiNffuEspqjzmv);
		timeText = layout.findViewById(ResourceIds.nbgyyduSuabpByvub_ildCpcotyzvu);

		if (!DeviceChecks.isTvDevice(getActivity()))
        {
            DeviceChecks.migrateLegacyFlag(getActivity());
        }
		
		return layout;
	}
}
