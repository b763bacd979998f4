/*
 * RecyclerView adapter over WorkoutSession entries, built by WorkoutListFragment when its load
 * task returns. Each row shows level text, day, series, cycles and duration; completed workouts
 * also show date, weight and waist, converted to units read from preferences. Rows up to the
 * plan's current workout index are checked, and the background depends on each entry's count.
 * Clicks on the row, history area and checkbox go to WorkoutItemClickListener,
 * WorkoutHistoryClickListener and WorkoutPlanClickListener. The checkbox listener runs this
 * adapter's loader to store the new current workout.
 */
package workout.list;

import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;

import app.workout.db.WorkoutSession;

import app.request.TaskListener;

import app.time.Duration;

import app.text.Length;
import app.text.ValueFormatter;
import app.text.Weight;

import app.notification.compat.AppUtils;

import app.workout3.WorkoutTasks;

import java.util.Date;
import java.util.List;

public final class WorkoutListAdapter extends RecyclerView.Adapter {
    /**
     * Both units are read once, in the constructor, so preference changes after the adapter is
     * built do not affect it.
     */
    public final Weight.WeightUnit weightUnit;
    public final Length.HeightUnit heightUnit;
    public final FragmentActivity activity;
    public final WorkoutListFragment fragment;
    public final LayoutInflater inflater;
    public final TaskListener loader;
    public final List<WorkoutSession> workoutEntries;
    public final ItemActionListener listener;
    /**
     * Used as resource ids in setBackgroundResource; both come from the MultiUseHolder theme
     * config for the activity.
     */
    public final int primaryBackground;
    public final int secondaryBackground;

    public WorkoutListAdapter(WorkoutListFragment.ListItemActionListener listItemActionListener, FragmentActivity fragmentActivity, WorkoutListFragment workoutListFragment, List<WorkoutSession> list) {
        this.activity = fragmentActivity;
        this.fragment = workoutListFragment;
        this.inflater = (LayoutInflater) fragmentActivity.getSystemService("layout_inflater");
        this.workoutEntries = list;
        this.listener = listItemActionListener;
        this.primaryBackground = androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(fragmentActivity).getInstallStatus();
        this.secondaryBackground = androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(fragmentActivity).getAvailableVersion();
        // The stored strings are ordinal indexes into each unit enum, and "0" selects the first
        // constant. A non-numeric string throws NumberFormatException; an index out of range
        // throws ArrayIndexOutOfBoundsException.
        this.weightUnit = Weight.WeightUnit.values()[Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString("KEY_WeightUnit2", "0")).intValue()];
        this.heightUnit = Length.HeightUnit.values()[Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString("KEY_HeightUnit2", "0")).intValue()];
        // Creates a PlanUpdateTask loader and registers WorkoutPlanObserver for its results.
        // WorkoutPlanClickListener executes this loader.
        this.loader = workoutListFragment.getController().stateHelper.create(WorkoutTasks.PlanUpdateTask.class);
        this.loader.submit(new WorkoutPlanObserver());
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.workoutEntries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WorkoutViewHolder holder = (WorkoutViewHolder) viewHolder;
        int position = i;
        WorkoutSession workoutSession = this.workoutEntries.get(position);
        // The level label is chosen by the workout level's useFirstWorkoutSystem flag.
        if (workoutSession.workout.getWorkoutLevel().useFirstWorkoutSystem()) {
            holder.levelView.setText(AppUtils.getString(StringIds2.iresdruqpnn, this.activity));
        } else {
            holder.levelView.setText(AppUtils.getString(StringIds2.tlrzo, this.activity));
        }
        WorkoutDb workoutDb = workoutSession.workout;
        // The day index is zero-based, so index 0 is shown as "1".
        holder.dayView.setText(String.valueOf(workoutDb.getDayIndex() + 1));
        holder.seriesView.setText(String.valueOf(workoutDb.getSeries()));
        holder.cyclesView.setText(String.valueOf(workoutDb.getCycles()));
        // Milliseconds are truncated to whole seconds, so 95,500 ms is formatted as 95 seconds.
        holder.durationView.setText(Duration.formatSeconds((int) (workoutSession.timeMillis / 1000)));
        // A completion date of 0 means not completed, and the completed info is hidden. Otherwise
        // it is shown.
        if (workoutDb.getDateCompleted() != 0) {
            holder.completedInfo.setVisibility(View.VISIBLE);
            holder.dateView.setText(DateFormat.getDateFormat(this.activity).format(new Date(workoutDb.getDateCompleted())));
            holder.weightView.setText(ValueFormatter.formatValueWithUnit(this.activity, workoutDb.getWeight().convertTo(this.weightUnit), true));
            holder.waistView.setText(ValueFormatter.formatValue(this.activity, workoutDb.getWaist().convertTo(this.heightUnit), true));
        } else {
            holder.completedInfo.setVisibility(View.GONE);
        }
        WorkoutPlanDb workoutPlan = workoutDb.getWorkoutPlan();
        // Checked only for rows 0 through the plan's current index. For example, with index 3,
        // rows 0–3 are checked and row 4 onward are not; a negative index checks no row.
        if (position <= workoutPlan.getCurrentWorkoutIndex()) {
            if (workoutPlan.getCurrentWorkoutIndex() < 0) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
        // size is the last valid index, so the last row never shows a divider. For counts [0,0,1],
        // row 0 shows one, row 1 hides it because the next count differs, and row 2 hides it
        // because it is last.
        int size = this.workoutEntries.size() - 1;
        View view = holder.divider;
        // The divider is shown only between entries of the same group.
        if (position >= size) {
            view.setVisibility(View.GONE);
        } else if (this.workoutEntries.get(position + 1).count != workoutSession.count) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        int group = workoutSession.count;
        View rootView = holder.rootView;
        // An entry with count 0 gets primaryBackground; any other count gets secondaryBackground.
        if (group == 0) {
            rootView.setBackgroundResource(this.primaryBackground);
        } else {
            rootView.setBackgroundResource(this.secondaryBackground);
        }
        // Listeners are rebuilt on every bind with the current position, because a recycled holder
        // may now show a different entry.
        holder.historyArea.setOnClickListener(new WorkoutHistoryClickListener(this, position));
        holder.checkBox.setOnClickListener(new WorkoutPlanClickListener(this, position));
    }

    @Override
    public final WorkoutViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // Child views are looked up once per inflated row and kept in the holder, so binding only
        // fills them in.
        View inflate = this.inflater.inflate(LayoutIds.r6l_bxx_xedody6, recyclerView, false);
        WorkoutViewHolder workoutViewHolder = new WorkoutViewHolder(inflate);
        workoutViewHolder.dayView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaDupVpzen);
        workoutViewHolder.seriesView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaSyivtVkuvm);
        workoutViewHolder.cyclesView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaCstytVkuvm);
        workoutViewHolder.levelView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaCstyt);
        workoutViewHolder.durationView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaTcdrVovdf);
        workoutViewHolder.checkBox = (CheckBox) inflate.findViewById(ResourceIds.iblWorems6_ngrDier);
        workoutViewHolder.dateView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_ewaDukr);
        workoutViewHolder.historyArea = inflate.findViewById(ResourceIds.iblWorems6_msuExzg);
        workoutViewHolder.weightView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_hdpxbkVpzen);
        workoutViewHolder.waistView = (TextView) inflate.findViewById(ResourceIds.iblWorems6_hzpjnVnaio);
        workoutViewHolder.divider = inflate.findViewById(ResourceIds.iblWorems6_ohczxve);
        workoutViewHolder.completedInfo = (LinearLayout) inflate.findViewById(ResourceIds.iblWorems6_whuv2);
        workoutViewHolder.rootView = inflate;
        workoutViewHolder.actionListener = this.listener;
        ItemActionListener itemActionListener = workoutViewHolder.actionListener;
        // The whole row is clickable only when a listener was given. Otherwise any click listener
        // is cleared, and WorkoutItemClickListener's cast never runs.
        if (itemActionListener != null) {
            inflate.setOnClickListener(new WorkoutItemClickListener(workoutViewHolder));
        } else {
            inflate.setOnClickListener((View.OnClickListener) null);
        }
        return workoutViewHolder;
    }
}
