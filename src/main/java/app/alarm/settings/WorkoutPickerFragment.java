/*
 * Wizard step that lists the workouts of the type chosen in the parent wizard and lets the user
 * pick one through radio rows. The loading task is registered when the activity is created, run
 * the first time the step becomes visible, and its result is cached in workouts. Later visible
 * transitions rebuild the adapter from that cache, filtering by the parent's current workoutType.
 * verifyStep writes the chosen entry's level into the parent's settings and reports an error while
 * nothing has loaded.
 */
package app.alarm.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.request.TaskListener;
import app.resources5.BaseListener;
import app.resources5.StepError;
import app.workout.db.WorkoutState;
import app.workout3.WorkoutTasks;
import app.workout5.WorkoutListFragment;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TextViewExtended;
import progressable.ProgressableCallback;
import task.callback.NullValue;

import java.util.ArrayList;
import java.util.List;

public class WorkoutPickerFragment extends BaseFragment<NullValue, NullValue> implements BaseListener
{
	/**
	 * Row view holder stored in each row's tag, so recycled rows skip the findViewById lookups.
	 */
	public final class ItemHolder
	{
		public RadioButton radio;
		public TextViewExtended subtitle;
		public TextViewExtended title;
	}
	public final class WorkoutAdapter extends BaseAdapter
	{
		/**
		 * Only the workouts whose level has the requested type, kept in the order of the loaded
		 * list.
		 */
		public final ArrayList items;
		public final LayoutInflater inflater;
		/**
		 * Index in items of the checked row; a row click sets it and redraws the list so only one
		 * radio stays checked.
		 */
		public int selected;
		public WorkoutAdapter(List<WorkoutState> list, int workoutType)
		{
			// The first filtered entry starts checked. A new adapter, built on every visible
			// transition, resets the choice to it.
			selected = defaultPosition;
			items = new ArrayList();
			for(WorkoutState s : list)
			{
				if(s.level.getWorkoutType() == workoutType)
					items.add(s);
			}
			inflater = LayoutInflater.from(getContext());
		}
		@Override
		public final int getCount()
		{
			return items.size();
		}
		@Override
		public final Object getItem(int position)
		{
			return (WorkoutState) items.get(position);
		}
		@Override
		public final long getItemId(int position)
		{
			// Row ids come from the level id, which is why hasStableIds reports true.
			return ((WorkoutState) items.get(position)).level.getId();
		}
		@Override
		public final View getView(final int position, View convertView, ViewGroup parent)
		{
			final ItemHolder holder;
			boolean checked = false;
			if(convertView == null)
			{
				convertView = inflater.inflate(LayoutIds.r6l_paboneie_dztres_vnwmm_dedt, parent, false);
				holder = new ItemHolder();
				holder.title = (TextViewExtended) convertView.findViewById(ResourceIds.inswyVjmx_illl);
				holder.subtitle = (TextViewExtended) convertView.findViewById(ResourceIds.inswyVjmx_yprj);
				holder.radio = (RadioButton) convertView.findViewById(ResourceIds.inswyVjmx_mlcpf);
				convertView.setTag(holder);
			}
			else
				holder = (ItemHolder) convertView.getTag();
			WorkoutState s = (WorkoutState) items.get(position);
			WorkoutPickerFragment wpf = WorkoutPickerFragment.this;
			String str = WorkoutListFragment.getWorkoutTitle(wpf.getContext(), s.level);
			holder.title.setText(str);
			// Maps the level enum's ordinal to a subtitle string; ordinals above 3 get no
			// subtitle.
			switch(s.level.getLevel().ordinal())
			{
				case 0:
					str = wpf.getContainer().getString(StringIds2.r6l_vnwmm_zlrf_xvfr);
					break;
				case 1:
					str = wpf.getContainer().getString(StringIds2.r6l_vnwmm_hpcplg_qtgm);
					break;
				case 2:
					str = wpf.getContainer().getString(StringIds2.r6l_vnwmm_clqk_xvfr);
					break;
				case 3:
					str = wpf.getContainer().getString(StringIds2.r6l_vnwmm_qpqf_bres_nntk);
					break;
				default:
					str = null;
					break;
			}
			// Both branches must run on recycled rows so a hidden subtitle is shown again.
			if(TextUtils.isEmpty(str))
				holder.subtitle.setVisibility(View.GONE);
			else
			{
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(str);
			}
			if(selected == position)
				checked = true;
			holder.radio.setChecked(checked);
			// The listener is replaced on every bind, so the captured position always matches the
			// row's current item.
			convertView.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public final void onClick(View v)
				{
					selected = position;
					notifyDataSetChanged();
				}
			});
			return convertView;
		}
		@Override
		public final boolean hasStableIds()
		{
			return true;
		}
	}
	public final class ListHolder
	{
		public ListView list;
		public ProgressableLayout progress;
	}
	public WorkoutAdapter adapter;
	public ListHolder listViews;
	public TaskListener dataLoader;
	public List<WorkoutState> workouts;
	/**
	 * Initial selection for each new adapter: the first filtered row.
	 */
	public static final int defaultPosition;
	static
	{
		defaultPosition = 0;
	}
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		dataLoader = getContainer().stateHelper.create(WorkoutTasks.LevelListTask.class);
		dataLoader.submit(new ProgressableCallback(listViews.progress)
		{
			@Override
			public final void onResult2(Object param1, Object result)
			{
				NullValue nullValue = (NullValue) param1;
				List list = (List) result;
				workouts = list;
				// The filter reads the parent's workoutType when the result arrives, so the parent
				// must be a WorkoutWizardFragment.
				adapter = new WorkoutAdapter(list, ((WorkoutWizardFragment) getParentFragment()).settings.workoutType);
				listViews.list.setAdapter(adapter);
			}
		});
	}
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_dztres_vnwmm, container, false);
		ListHolder holder = new ListHolder();
		holder.progress = (ProgressableLayout) rootView.findViewById(ResourceIds.crksvLjauPmzfyvmj);
		holder.list = (ListView) rootView.findViewById(ResourceIds.nvoobm_tfvzw_szmk);
		listViews = holder;
		return rootView;
	}
	@Override
	public final void onVisibilityChanged(boolean isVisible)
	{
		if(!isVisible)
			return;
		List list = workouts;
		// The first visible transition starts the load; its result arrives in the callback
		// registered in onActivityCreated.
		if(list == null)
			dataLoader.execute(new NullValue[0]);
		else
		{
			// Rebuilding lets a workout type changed in an earlier step refilter the cached list,
			// and it also resets the selection to the first row.
			adapter = new WorkoutAdapter(list, ((WorkoutWizardFragment) getParentFragment()).settings.workoutType);
			listViews.list.setAdapter(adapter);
		}
	}
	@Override
	public final StepError verifyStep()
	{
		// Null workouts means the load has not finished, so an error is returned and the step is
		// not accepted.
		if(workouts != null)
		{
			WorkoutAdapter wa = adapter;
			WorkoutState s = (WorkoutState) wa.items.get(wa.selected);
			((WorkoutWizardFragment) getParentFragment()).settings.level = s.level;
			return null;
		}
		return new StepError("", 0);
	}
	@Override
	public final void onReselected()
	{
	}
	@Override
	public final void onStepSelected()
	{
	}
}
