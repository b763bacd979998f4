/*
 * Renders a workout-plan summary page. createView inflates the layout, and bindViews looks up an
 * arc progress bar and three text views, then fills them from the plan in the page arguments: its
 * title, day count, percentage done and total time. getFileName builds a name from the plan's last
 * completion date, its title and its day number. bindViews must run before views is read, and the
 * arguments must carry a non-null workoutPlan.
 */
package app.workout.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.view.text.TextViewExtended;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.time.Duration;
import app.workout5.WorkoutListFragment;

public class WorkoutProgressPage extends PhotoHistoryEvent<WorkoutProgressPage.WorkoutPageArgs> {

  public ProgressViews views;

  @Override
  public final View createView(LayoutInflater inflater, LinearLayout parent) {
    return inflater.inflate(LayoutIds.r6l_paboneie_zyuir_kyalwvt_aqvxlvfh, parent, false);
  }

  @Override
  public final void bindViews(View rootView) {
    views = new ProgressViews();

    LinearLayout layout = (LinearLayout) rootView.findViewById(ResourceIds.jupfo_uqulz_khp);
    views.progressBar = (ArcProgress)  rootView.findViewById(ResourceIds.jupfo_qzpgmprz);
    views.levelText   = (TextViewExtended) rootView.findViewById(ResourceIds.jupfo_mmweg);
    views.timeText    = (TextViewExtended) rootView.findViewById(ResourceIds.jupfo_uwuag_spdy);
    views.dayText     = (TextViewExtended) rootView.findViewById(ResourceIds.jupfo_eiz);

    WorkoutPlanDb plan = getParams().workoutPlan;

    String workoutName = WorkoutListFragment.getWorkoutTitle(getContext(), plan.getWorkoutLevel());
    views.levelText.setText(workoutName);

    // The stored index starts at zero, so adding one gives the day number shown.
    int currentDay = plan.getCurrentWorkoutIndex() + 1;
    WorkoutPlanDb currentPlan = getParams().workoutPlan;
    views.dayText.setText(currentDay + "/" + currentPlan.getDays());

    // An index of -1 or lower gives a day of 0 or less, and that is shown as zero progress.
    if(currentDay <= 0) {
      views.progressBar.setProgress(0);
    } else {
      // The float cast keeps integer division from producing 0. For day 3 of a 42-day plan,
      // 3/42*100 = 7.14, which is truncated to 7.
      views.progressBar.setProgress((int) ((float) currentDay / currentPlan.getDays() * 100.0F));
    }

    // Total time is divided by 1000 and truncated to whole seconds before formatting.
    String time = Duration.formatSeconds((int) (plan.getTotalTime() / 1000L));
    views.timeText.setText(time);
  }

  @Override
  public final String getFileName() {
    WorkoutPlanDb plan = getParams().workoutPlan;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
    // Spaces in both the formatted date and the title become underscores. The date pattern uses
    // hyphens for the time, so the name contains no spaces and no colons.
    return (sdf.format(new Date(plan.getLastCompletedDate())) + "_-_" + WorkoutListFragment.getWorkoutTitle(getContext(), plan.getWorkoutLevel()) + "_-_day_-_" + (plan.getCurrentWorkoutIndex() + 1)).replace(" ", "_");
  }

  public final class ProgressViews {
    public ArcProgress progressBar;
    public TextViewExtended levelText;
    public TextViewExtended timeText;
    public TextViewExtended dayText;
  }

  public static final class WorkoutPageArgs extends PhotoHistoryEvent.PageState {
    public WorkoutPlanDb workoutPlan;

    public WorkoutPageArgs(PhotoHistoryEvent.PageParams pageParams) {
      super(pageParams);
    }
  }
}
