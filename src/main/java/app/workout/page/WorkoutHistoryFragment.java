/*
 * Page that shows one completed workout from the history: level title, day number, progress
 * through the plan, duration and completion time. All values are read from the HistoryState passed
 * as parameters. It plugs into the PhotoHistoryEvent base by supplying the title, the inflated
 * layout, view binding, and a file name for captures of the page.
 */
package app.workout.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.time.Duration;
import app.workout5.WorkoutListFragment;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.view.text.TextViewExtended;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WorkoutHistoryFragment extends PhotoHistoryEvent<WorkoutHistoryFragment.HistoryState> {
  public ViewHolder holder;

  public static final class HistoryState extends PageState {
    public WorkoutHistoryDb history;

    public HistoryState(PageParams pageParams) {
      super(pageParams);
    }
  }

  @Override
  public final String getTitle(Context context) {
    return AppUtils.getString(StringIds2.r6l_clsmfnNlll_qfezcdCpuqlzedkSbret, context);
  }

  @Override
  public final View createView(LayoutInflater layoutInflater, LinearLayout linearLayout) {
    // Inflated without attaching; the parent only supplies layout parameters.
    return layoutInflater.inflate(LayoutIds.r6l_paboneie_zyuir_kyalwvt_nntgfvgtr, linearLayout, false);
  }

  public final class ViewHolder {
    public ArcProgress progress;
    public TextViewExtended dateText;
    public TextViewExtended dayText;
    public TextViewExtended durationText;
    public TextViewExtended levelText;
  }

  @Override
  public final void bindViews(View view) {
    ViewHolder viewHolder = new ViewHolder();
    LinearLayout linearLayout = (LinearLayout) view.findViewById(ResourceIds.jupfo_uqulz_khp);
    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ResourceIds.jupfo_qzpgmprz_frl);
    viewHolder.progress = (ArcProgress) view.findViewById(ResourceIds.jupfo_qzpgmprz);
    viewHolder.dayText = (TextViewExtended) view.findViewById(ResourceIds.jupfo_eiz);
    viewHolder.dateText = (TextViewExtended) view.findViewById(ResourceIds.jupfo_eiue);
    viewHolder.levelText = (TextViewExtended) view.findViewById(ResourceIds.jupfo_mmweg);
    viewHolder.durationText = (TextViewExtended) view.findViewById(ResourceIds.jupfo_uqne);
    this.holder = viewHolder;
    WorkoutHistoryDb workoutHistoryDb = getParams().history;
    WorkoutDb workout = workoutHistoryDb.getWorkout();
    WorkoutPlanDb workoutPlan = workout.getWorkoutPlan();
    String workoutTitle = WorkoutListFragment.getWorkoutTitle(getContext(), workoutPlan.getWorkoutLevel());
    viewHolder.levelText.setText(workoutTitle);
    // The stored index is zero-based, so index 0 is shown as day 1.
    int dayIndex = workout.getDayIndex() + 1;
    viewHolder.dayText.setText(String.valueOf(dayIndex));
    viewHolder.progress.setCustomTextText(" ");
    viewHolder.progress.setSuffixText(" ");
    if (dayIndex <= 0) {
      viewHolder.progress.setProgress(0);
    } else {
      // Percent of the plan's days reached, truncated toward zero: day 2 of a 30-day plan gives
      // 6.67, stored as 6.
      viewHolder.progress.setProgress((int) (((float) dayIndex) / ((float) workoutPlan.getDays()) * 100.0f));
    }
    // The stored duration is in milliseconds; integer division drops the remainder, so 90500 ms is
    // formatted from 90 seconds.
    viewHolder.durationText.setText(Duration.formatSeconds((int) (workoutHistoryDb.getWorkoutDuration() / 1000)));
    DateFormat dateFormat = DateFormat.getDateTimeInstance();
    // Uses the default locale's date-time format, with the completion timestamp read as epoch
    // milliseconds.
    viewHolder.dateText.setText(dateFormat.format(new Date(workoutHistoryDb.getDateCompleted())));
  }

  @Override
  public final String getFileName() {
    WorkoutHistoryDb workoutHistoryDb = getParams().history;
    WorkoutDb workout = workoutHistoryDb.getWorkout();
    // Joins the completion time, the level title and the 1-based day with _-_, then replaces every
    // space with an underscore. The time pattern uses hyphens rather than colons. For example, a
    // title Level 1 on day 3 ends the name with _-_Level_1_-_day_-_3.
    return (new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(workoutHistoryDb.getDateCompleted())) + "_-_" + WorkoutListFragment.getWorkoutTitle(getContext(), workout.getWorkoutPlan().getWorkoutLevel()) + "_-_day_-_" + (workout.getDayIndex() + 1)).replace(" ", "_");
  }
}
