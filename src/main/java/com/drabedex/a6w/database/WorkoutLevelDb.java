/*
 * Maps a named workout level to the workoutLevel table, keeping a flag bitmask and a foreign
 * WorkoutPropertiesDb. Most timing getters and setters forward straight to that properties object,
 * so they need it loaded, and they read or change it in place. getLevel maps the name onto the
 * WorkoutLevel enum, and copy produces a new level with its own properties.
 */
package com.drabedex.a6w.database;

import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.workout.db.WorkoutLevel;

@DatabaseTable(tableName = WorkoutLevelDb.TABLE_NAME)
public class WorkoutLevelDb extends DatabaseObject {
  public static final String TABLE_NAME = "workoutLevel";
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutLevelDb.class);

  @DatabaseField(columnName = "name")
  private String name;

  /**
   * Bitmask in which bit 1 marks the default level and bit 2 a hidden one; other bits are kept as
   * stored.
   */
  @DatabaseField(columnName = "flag")
  private int flags;

  @DatabaseField(columnName = "workoutProperties", foreign = true, foreignAutoRefresh = true)
  private WorkoutPropertiesDb workoutProperties;

  public WorkoutLevelDb() {}

  public WorkoutLevelDb(String name, WorkoutPropertiesDb workoutProperties) {
    this.name = name;
    this.workoutProperties = workoutProperties;
  }

  @Override
  public String toString() {
    return "WorkoutLevelDb{" + "name='" + name + "'}";
  }

  public WorkoutLevelDb copy(String newName) {
    // Flags are not carried over, so the copy starts as neither default nor hidden.
    WorkoutLevelDb copy = new WorkoutLevelDb();
    copy.name = newName;
    // Properties come from workoutProperties.copy() rather than being shared by reference.
    copy.workoutProperties = workoutProperties.copy();
    return copy;
  }

  public boolean countExercise135Single() {
    return workoutProperties.countExercise135Single();
  }

  public boolean doExercise5Slow() {
    return workoutProperties.doExercise5Slow();
  }

  /**
   * The same instance is always equal. Otherwise the two property objects are compared by
   * equalsTime, and a null properties object matches only another null.
   */
  public boolean equalsTime(WorkoutLevelDb level) {
    if (this == level) {
      return true;
    }

    return workoutProperties != null
        ? workoutProperties.equalsTime(level.workoutProperties)
        : level.workoutProperties == null;
  }

  public int getCycleRestTime() {
    return workoutProperties.getCycleRestTime();
  }

  public int getExercise135() {
    return workoutProperties.getExercise135();
  }

  public int getExercise5() {
    return workoutProperties.getExercise5();
  }

  public int getExerciseTime() {
    return workoutProperties.getExerciseTime();
  }

  /**
   * Any name that is not a WorkoutLevel constant falls back to CUSTOM.
   */
  public WorkoutLevel getLevel() {
    WorkoutLevel workoutLevel;
    try {
      workoutLevel = WorkoutLevel.valueOf(name);
    } catch (IllegalArgumentException ignored) {
      workoutLevel = null;
    }

    return workoutLevel != null ? workoutLevel : WorkoutLevel.CUSTOM;
  }

  public String getName() {
    return name;
  }

  public int getRestTime() {
    return workoutProperties.getRestTime();
  }

  public int getSeriesRestTime() {
    return workoutProperties.getSeriesRestTime();
  }

  public int getTimeToExerciseStart() {
    return workoutProperties.getTimeToExerciseStart();
  }

  public WorkoutPropertiesDb getWorkoutProperties() {
    return workoutProperties;
  }

  public int getWorkoutType() {
    return workoutProperties.getWorkoutType();
  }

  public boolean isDefaultLevel() {
    return isFlagEnabled(1);
  }

  /**
   * True only if every bit of flag is set. With flags 3, asking for 2 gives 3 & 2 = 2, which is
   * true; with flags 1 it gives 0, which is false.
   */
  public boolean isFlagEnabled(int flag) {
    return (flags & flag) == flag;
  }

  public boolean isHidden() {
    return isFlagEnabled(2);
  }

  public void setCycleRestTime(int cycleRestTime) {
    workoutProperties.setCycleRestTime(cycleRestTime);
  }

  public void setDefaultLevel(boolean isDefaultLevel) {
    setFlag(isDefaultLevel, 1);
  }

  public void setExercise135(int exercise135) {
    workoutProperties.setExercise135(exercise135);
  }

  public void setExercise5(int exercise5) {
    workoutProperties.setExercise5(exercise5);
  }

  public void setExerciseTime(int exerciseTime) {
    workoutProperties.setExerciseTime(exerciseTime);
  }

  /**
   * Sets or clears only the given bits. Clearing 1 from flags 3 leaves 3 & ~1 = 2, so the level
   * stays hidden but is no longer default.
   */
  public void setFlag(boolean enabled, int flag) {
    if (enabled) {
      flags |= flag;
    } else {
      flags &= ~flag;
    }
  }

  public void setHidden(boolean isHidden) {
    setFlag(isHidden, 2);
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRestTime(int restTime) {
    workoutProperties.setRestTime(restTime);
  }

  public void setSeriesRestTime(int seriesRestTime) {
    workoutProperties.setSeriesRestTime(seriesRestTime);
  }

  public void setTimeToExerciseStart(int timeToExerciseStart) {
    workoutProperties.setTimeToExerciseStart(timeToExerciseStart);
  }

  public void setWorkoutType(int workoutType) {
    workoutProperties.setWorkoutType(workoutType);
  }

  public boolean useFirstWorkoutSystem() {
    return workoutProperties.useFirstWorkoutSystem();
  }
}
