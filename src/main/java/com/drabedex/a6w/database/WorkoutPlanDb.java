/*
 * Persists one workout plan through ORMLite: a linked level, an eagerly loaded collection of
 * workouts, the current day index, the day count and a bit-flag field. Callers move through the
 * plan by setting currentDay. Each lookup (current, next, by index) scans the collection for a
 * workout whose getDayIndex matches. Totals such as duration, latest completion date and combined
 * history are computed on each call by iterating over every workout.
 */
package com.drabedex.a6w.database;

import app.notification.compat.AppUtils;

import com.drabedex.database.DatabaseHelper;
import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = WorkoutPlanDb.TABLE_NAME)
public class WorkoutPlanDb extends DatabaseObject
{
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutPlanDb.class);

  public static final String TABLE_NAME     = "workoutPlan";
  public static final String COL_CURRENT    = "currentDay";
  public static final String COL_DAYS       = "numberOfWorkouts";
  public static final String COL_LEVEL      = "workoutLevel";
  public static final String COL_WORKOUTS   = "workouts";
  public static final String COL_FLAGS      = "flag";

  /**
   * Bit 0 of the flags column; further flags can use other bits of the same int.
   */
  public static final int FLAG_ACTIVE       = 1 << 0;

  /**
   * Adds 42 workouts with ids 0 to 41, each with the series and cycles of its day (as
   * PlanDaysMigration gives them), and sets the day count to 42.
   */
  public static WorkoutPlanDb createEmpty()
  {
    WorkoutPlanDb workoutPlan = new WorkoutPlanDb();
    for(int workoutId = 0; workoutId < 42; workoutId++)
    {
      WorkoutDb workoutDb = new WorkoutDb(workoutId);
      // Series and cycles are looked up by the 1-based day number, so workoutId 0 asks for day 1.
      workoutDb.setSeries(AppUtils.getOrientationType(workoutId + 1));
      workoutDb.setCycles(AppUtils.getPaddingForTextSize(workoutId + 1));
      workoutPlan.addWorkout(workoutDb);
    }
    workoutPlan.setDays(42);

    // -1 means no day is current yet, so getNextWorkout looks up index 0 and hasNextWorkout gives
    // true (0 < 42).
    workoutPlan.setCurrentWorkout(-1);
    return workoutPlan;
  }

  @DatabaseField(columnName = COL_LEVEL, foreign = true, foreignAutoRefresh = true)
  private WorkoutLevelDb      workoutLevel;

  /**
   * eager = true loads every workout with the plan, ordered by the "day" column.
   */
  @ForeignCollectionField(columnName = COL_WORKOUTS, eager = true, orderColumnName = "day")
  private Collection<WorkoutDb> workouts;

  @DatabaseField(columnName = COL_CURRENT)
  private int currentDay;

  @DatabaseField(columnName = COL_DAYS)
  private int numberOfWorkouts;

  @DatabaseField(columnName = COL_FLAGS)
  private int flags = 0;

  public WorkoutPlanDb()
  {
    // Begins with an empty foreign collection on COL_WORKOUTS, so addWorkout works on a plan that
    // has just been constructed.
    workouts = DatabaseHelper.getClassDao(WorkoutPlanDb.class).getEmptyForeignCollection(COL_WORKOUTS);
  }

  public WorkoutPlanDb(Collection<WorkoutDb> workouts)
  {
    // Stores the given collection itself, then points each workout back at this plan.
    this.workouts = workouts;
    for(WorkoutDb workout : workouts)
      workout.setWorkoutPlan(this);
  }

  public void addWorkout(WorkoutDb workoutDb)
  {
    workouts.add(workoutDb);
    workoutDb.setWorkoutPlan(this);
  }

  public WorkoutDb getCurrentWorkout()
  {
    return getDayForIndex(currentDay);
  }

  public int getCurrentWorkoutIndex()
  {
    return currentDay;
  }

  /**
   * Returns the first workout whose day index matches, or null if none does.
   */
  public WorkoutDb getDayForIndex(int workoutIndex)
  {
    for(WorkoutDb w : workouts)
    {
      if(w.getDayIndex() == workoutIndex)
        return w;
    }
    return null;
  }

  public int getDays()
  {
    return numberOfWorkouts;
  }

  public List<WorkoutHistoryDb> getHistory()
  {
    ArrayList<WorkoutHistoryDb> historyDbs = new ArrayList<WorkoutHistoryDb>();
    for(WorkoutDb db : workouts)
      historyDbs.addAll(db.getHistory());
    return historyDbs;
  }

  public long getLastCompletedDate()
  {
    // Stays 0 when the plan is empty or no workout has a completion date above 0.
    long d = 0;
    for(WorkoutDb w : workouts)
    {
      if(w.getDateCompleted() > d)
        d = w.getDateCompleted();
    }
    return d;
  }

  public WorkoutDb getNextWorkout()
  {
    return getDayForIndex(currentDay + 1);
  }

  public long getTotalTime()
  {
    long sum = 0;
    for(WorkoutDb workout : workouts)
      sum += workout.getWorkoutDuration();
    return sum;
  }

  public WorkoutLevelDb getWorkoutLevel()
  {
    return workoutLevel;
  }

  public WorkoutPropertiesDb getWorkoutProperties()
  {
    // Throws NullPointerException if no level has been set.
    return workoutLevel.getWorkoutProperties();
  }

  public List<WorkoutDb> getWorkouts()
  {
    // Returns a new list, so changing it does not change the plan's collection.
    return new ArrayList<WorkoutDb>(workouts);
  }

  public boolean hasNextWorkout()
  {
    // With 42 days, currentDay 40 gives true (41 < 42), and currentDay 41 gives false.
    return currentDay + 1 < numberOfWorkouts;
  }

  public boolean isCompleted()
  {
    // True only on the last day: with 42 days, currentDay must be 41.
    return currentDay + 1 == numberOfWorkouts;
  }

  public boolean isCurrent()
  {
    return isFlagEnabled(FLAG_ACTIVE);
  }

  public boolean isFlagEnabled(int flag)
  {
    // A mask with several bits is true only if all of them are set: flags 0b01 with mask 0b11
    // gives false.
    return (flags & (flag)) == flag;
  }

  public void setCurrent(boolean isCurrentWorkoutPlan)
  {
    setFlag(isCurrentWorkoutPlan, FLAG_ACTIVE);
  }

  public void setCurrentWorkout(int workoutId)
  {
    currentDay = workoutId;
  }

  public void setDays(int numberOfWorkouts)
  {
    this.numberOfWorkouts = numberOfWorkouts;
  }

  public void setFlag(boolean on, int flag)
  {
    // Changes only the bits in flag and keeps every other bit.
    if(on)
      flags |= flag;
    else
      flags = flags & ~flag;
  }

  public void setWorkoutLevel(WorkoutLevelDb workoutLevel)
  {
    this.workoutLevel = workoutLevel;
  }

  @Override
  public String toString()
  {
    // Leaves out workouts, day count and flags.
    return "WorkoutPlanDb{" +
           "currentDay=" + currentDay +
           ", workoutLevel=" + workoutLevel +
           '}';
  }
}
