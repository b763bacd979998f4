/*
 * Base stage screen. onCreateView inflates the layout and keeps its title label. onStageReady,
 * which needs that label, shows the current stage's title and copies it to the parent
 * WorkoutFragment as stageTitle, setting stageProgress to a single space.
 */
package app.workout.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.ItemProvider;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.workout.WorkoutFragment;
import app.workout2.BaseFragment;

public abstract class BaseWorkoutFragment extends BaseFragment {
	public TextView label;
	
	@Override
	public void onStageReady() {
		ItemProvider item = getCurrentStage();
		// With no current stage, the label and the parent's fields keep their previous values.
		if (item != null) {
			label.setText(item.getTitle(getActivity()));
			WorkoutFragment parentFragment = ((WorkoutFragment) getParentFragment());
			String str = item.getTitle(getActivity());
			parentFragment.stageTitle = str;
			((WorkoutFragment) getParentFragment()).stageProgress = " ";
		}
	}
	

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup layout;

		layout = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_dflbbjhccbof_dyevigrgxcx, container, false);
		label = layout.findViewById(ResourceIds.nbgyydu_uxoImmfldniwyw);
		
		return layout;
	}
	
	@Override
	public void onCancel() {
		
	}
}
