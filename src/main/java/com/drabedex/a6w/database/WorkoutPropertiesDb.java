/*
 * Persists a plan's timing and exercise options as eight int columns: series, cycle and exercise
 * rest times, exercise time, countdown before start, workout type, and two per-exercise options.
 * The copy constructor and copy() duplicate the same eight fields. Neither copies anything
 * inherited from DatabaseObject, so the result is a separate value holder. equalsTime compares all
 * eight fields. The boolean queries treat 0 as one choice and any other value as the other.
 */
package com.drabedex.a6w.database;

import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = WorkoutPropertiesDb.TABLE_NAME)
public class WorkoutPropertiesDb extends DatabaseObject
{
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutPropertiesDb.class);

  public static final String TABLE_NAME = "workoutProperties";
  public static final String COL_SERIES_REST = "seriesRestTime";
  public static final String COL_CYCLE_REST = "cycleRestTime";
  public static final String COL_EXERCISE_TIME = "exerciseTime";
  public static final String COL_REST_TIME = "restTime";
  public static final String COL_TIME_TO_START = "timeToExerciseStart";
  public static final String COL_WORKOUT_TYPE = "workoutType";
  /**
   * The column is stored under the name "exercise135". countExercise135Single reads it as 0 versus
   * nonzero.
   */
  public static final String COL_COUNT_ALL_CYCLES = "exercise135";
  public static final String COL_5_EXERCISE_SPEED = "exercise5";

  @DatabaseField(columnName = COL_SERIES_REST)
  private int seriesRestTime;

  @DatabaseField(columnName = COL_CYCLE_REST)
  private int cycleRestTime;

  @DatabaseField(columnName = COL_EXERCISE_TIME)
  private int exerciseTime;

  @DatabaseField(columnName = COL_REST_TIME)
  private int restTime;

  @DatabaseField(columnName = COL_TIME_TO_START)
  private int timeToExerciseStart;

  @DatabaseField(columnName = COL_WORKOUT_TYPE)
  private int workoutType;

  @DatabaseField(columnName = COL_COUNT_ALL_CYCLES)
  private int exercise135;

  @DatabaseField(columnName = COL_5_EXERCISE_SPEED)
  private int exercise5;

  public WorkoutPropertiesDb()
  {
  }

  /**
   * Copies only the eight column fields. Anything new added to the columns must also be added here
   * and in copy().
   */
  public WorkoutPropertiesDb(WorkoutPropertiesDb workoutProperties)
  {
    seriesRestTime = workoutProperties.seriesRestTime;
    cycleRestTime = workoutProperties.cycleRestTime;
    exerciseTime = workoutProperties.exerciseTime;
    restTime = workoutProperties.restTime;
    timeToExerciseStart = workoutProperties.timeToExerciseStart;
    workoutType = workoutProperties.workoutType;
    exercise135 = workoutProperties.exercise135;
    exercise5 = workoutProperties.exercise5;
  }

  /**
   * Builds the same result as the copy constructor, through the no-arg constructor.
   */
  public WorkoutPropertiesDb copy()
  {
    WorkoutPropertiesDb workoutProperties = new WorkoutPropertiesDb();
    workoutProperties.seriesRestTime = seriesRestTime;
    workoutProperties.cycleRestTime = cycleRestTime;
    workoutProperties.exerciseTime = exerciseTime;
    workoutProperties.restTime = restTime;
    workoutProperties.timeToExerciseStart = timeToExerciseStart;
    workoutProperties.workoutType = workoutType;
    workoutProperties.exercise135 = exercise135;
    workoutProperties.exercise5 = exercise5;
    return workoutProperties;
  }

  public boolean countExercise135Single()
  {
    // True for 0 and false for any other value, so 1 and 2 behave the same here.
    return exercise135 == 0;
  }

  public boolean doExercise5Slow()
  {
    // Like countExercise135Single: 0 gives true and any nonzero value gives false.
    return exercise5 == 0;
  }

  /**
   * Despite the name, compares every column, not only the time fields. A null argument throws
   * NullPointerException after the identity check.
   */
  public boolean equalsTime(WorkoutPropertiesDb o)
  {
    if(this == o)
      return true;

    if(seriesRestTime != o.seriesRestTime)
      return false;
    if(cycleRestTime != o.cycleRestTime)
      return false;
    if(exerciseTime != o.exerciseTime)
      return false;
    if(restTime != o.restTime)
      return false;
    if(exercise5 != o.exercise5)
      return false;
    if(exercise135 != o.exercise135)
      return false;
    if(workoutType != o.workoutType)
      return false;
    if(timeToExerciseStart != o.timeToExerciseStart)
      return false;

    return true;
  }

  public int getCycleRestTime()
  {
    return cycleRestTime;
  }

  public int getExercise135()
  {
    return exercise135;
  }

  public int getExercise5()
  {
    return exercise5;
  }

  public int getExerciseTime()
  {
    return exerciseTime;
  }

  public int getRestTime()
  {
    return restTime;
  }

  public int getSeriesRestTime()
  {
    return seriesRestTime;
  }

  public int getTimeToExerciseStart()
  {
    return timeToExerciseStart;
  }

  public int getWorkoutType()
  {
    return workoutType;
  }

  /**
   * None of the setters check ranges or signs. Values are stored and persisted as given.
   */
  public void setCycleRestTime(int cycleRestTime)
  {
    this.cycleRestTime = cycleRestTime;
  }

  public void setExercise135(int exercise135)
  {
    this.exercise135 = exercise135;
  }

  public void setExercise5(int exercise5)
  {
    this.exercise5 = exercise5;
  }

  public void setExerciseTime(int exerciseTime)
  {
    this.exerciseTime = exerciseTime;
  }

  public void setRestTime(int restTime)
  {
    this.restTime = restTime;
  }

  public void setSeriesRestTime(int seriesRestTime)
  {
    this.seriesRestTime = seriesRestTime;
  }

  public void setTimeToExerciseStart(int timeToExerciseStart)
  {
    this.timeToExerciseStart = timeToExerciseStart;
  }

  public void setWorkoutType(int workoutType)
  {
    this.workoutType = workoutType;
  }

  public boolean useFirstWorkoutSystem()
  {
    // Workout type 0 selects the first system, and every other value selects the alternative.
    return workoutType == 0;
  }
}
