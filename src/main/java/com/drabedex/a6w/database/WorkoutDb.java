/*
 * Maps one day of a workout plan to the workout table through ORMLite, carrying the day index,
 * series and cycle counts, a foreign plan and a collection of WorkoutHistoryDb rows. The dated and
 * measured getters all read the newest history entry through getLastHistoryEntry and return 0 or
 * null when there is none. addHistoryEntry links the entry back to this workout and drops the list
 * cached by getHistory, so reads after an add see the new entry.
 */
package com.drabedex.a6w.database;

import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseHelper;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import app.text.Weight;
import app.text.Length;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import v3.WorkoutRecord;

@DatabaseTable(tableName = WorkoutDb.TABLE_NAME)
public class WorkoutDb extends DatabaseObject {
  public static final String TABLE_NAME = "workout";
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutDb.class);

  @DatabaseField(columnName = "day")
  private int dayIndex;

  @DatabaseField(columnName = "series")
  private int series;

  @DatabaseField(columnName = "cycles")
  private int cycles;

  /**
   * Loaded with the row and refreshed up to three foreign levels deep, so foreign fields nested
   * inside the plan are loaded too, up to that depth.
   */
  @DatabaseField(columnName = "workoutPlan", foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)
  private WorkoutPlanDb workoutPlan;

  @DatabaseField(columnName = "workoutProperties", foreign = true, foreignAutoRefresh = true)
  private WorkoutPropertiesDb workoutProperties;

  /**
   * Loaded eagerly and, when read from the database, ordered by dateStarted descending, which
   * makes index 0 the most recently started entry.
   */
  @ForeignCollectionField(
      columnName = "history",
      eager = true,
      orderColumnName = "dateStarted",
      orderAscending = false)
  private Collection<WorkoutHistoryDb> history =
      DatabaseHelper
          .getClassDao(WorkoutDb.class)
          .getEmptyForeignCollection("history");

  /**
   * Snapshot of history as a list; null means it must be rebuilt from the collection.
   */
  private List<WorkoutHistoryDb> historyList;

  public WorkoutDb() {}

  public WorkoutDb(int dayIndex) {
    this();
    this.dayIndex = dayIndex;
  }

  public WorkoutDb(WorkoutPlanDb workoutPlan, WorkoutRecord history) {
    this();
    this.workoutPlan = workoutPlan;
    // levelType is 1-based while dayIndex is 0-based, so a record with levelType 1 becomes day 0.
    this.dayIndex = history.levelType - 1;

    // A record with a completion date of 0 produces the workout without any history entry.
    if (history.dateCompleted != 0) {
      addHistoryEntry(new WorkoutHistoryDb(this, history));
    }
  }

  @Override
  public String toString() {
    return "WorkoutDb{" + "dayIndex=" + dayIndex + ", workoutPlan=" + workoutPlan + '}';
  }

  public void addHistoryEntry(WorkoutHistoryDb entry) {
    history.add(entry);
    // setWorkout also builds the entry's properties through this workout's plan, so the plan must
    // be set before this call.
    entry.setWorkout(this);
    // Invalidates the cached list so the next getHistory copies the collection again.
    historyList = null;
  }

  public int getCycles() {
    return cycles;
  }

  public long getDateCompleted() {
    WorkoutHistoryDb lastHistoryEntry = getLastHistoryEntry();
    return lastHistoryEntry != null ? lastHistoryEntry.getDateCompleted() : 0;
  }

  public long getDateStarted() {
    WorkoutHistoryDb lastHistoryEntry = getLastHistoryEntry();
    return lastHistoryEntry != null ? lastHistoryEntry.getDateStarted() : 0;
  }

  public int getDayIndex() {
    return dayIndex;
  }

  public List<WorkoutHistoryDb> getHistory() {
    if (historyList == null) {
      historyList = new ArrayList(history);
    }

    return historyList;
  }

  public WorkoutHistoryDb getLastHistoryEntry() {
    List<WorkoutHistoryDb> historyList = getHistory();
    return !historyList.isEmpty() ? historyList.get(0) : null;
  }

  public int getSeries() {
    return series;
  }

  public Length getWaist() {
    WorkoutHistoryDb lastHistoryEntry = getLastHistoryEntry();
    // Returns null when there is no history, while WorkoutHistoryDb itself returns Length.EMPTY
    // for an unset waist.
    return lastHistoryEntry != null ? lastHistoryEntry.getWaist() : null;
  }

  public Weight getWeight() {
    WorkoutHistoryDb lastHistoryEntry = getLastHistoryEntry();
    return lastHistoryEntry != null ? lastHistoryEntry.getWeight() : null;
  }

  public long getWorkoutDuration() {
    WorkoutHistoryDb lastHistoryEntry = getLastHistoryEntry();
    return lastHistoryEntry != null ? lastHistoryEntry.getWorkoutDuration() : 0;
  }

  public WorkoutLevelDb getWorkoutLevel() {
    return workoutPlan.getWorkoutLevel();
  }

  public WorkoutPlanDb getWorkoutPlan() {
    return workoutPlan;
  }

  public WorkoutPropertiesDb getWorkoutProperties() {
    // Reads the properties through the plan, not from the workoutProperties column held by this
    // row.
    return workoutPlan.getWorkoutProperties();
  }

  public boolean hasHistory() {
    return history != null && !history.isEmpty();
  }

  public void setCycles(int cycles) {
    this.cycles = cycles;
  }

  public void setSeries(int series) {
    this.series = series;
  }

  public void setWorkoutPlan(WorkoutPlanDb workoutPlan) {
    this.workoutPlan = workoutPlan;
  }
}
