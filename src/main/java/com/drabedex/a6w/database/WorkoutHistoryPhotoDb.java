/*
 * Maps one photo of a history session to the workoutHistoryPhoto table, holding the file path, a
 * date and a back reference to its WorkoutHistoryDb, which sets that reference in addPhoto.
 * existsFile turns the stored path into a yes-or-no check that reports any exception as false.
 */
package com.drabedex.a6w.database;

import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;

@DatabaseTable(tableName = WorkoutHistoryPhotoDb.TABLE_NAME)
public class WorkoutHistoryPhotoDb extends DatabaseObject {
  public static final String TABLE_NAME = "workoutHistoryPhoto";
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutHistoryPhotoDb.class);

  /**
   * Kept exactly as given; it is not checked against the file system when set.
   */
  @DatabaseField(columnName = "photoPath")
  private String mPhotoPath;

  @DatabaseField(columnName = "date")
  private long date;

  @DatabaseField(columnName = "workoutHistory", foreign = true, foreignAutoRefresh = true)
  private WorkoutHistoryDb workout;

  public WorkoutHistoryPhotoDb() {}

  public WorkoutHistoryPhotoDb(long date, String photoPath) {
    this.date = date;
    this.mPhotoPath = photoPath;
  }

  /**
   * A null path makes the File constructor throw, and that exception, like any other here, ends as
   * false.
   */
  public boolean existsFile() {
    try {
      File photoFile = getPhotoFile();
      return photoFile != null && photoFile.exists();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public long getDate() {
    return date;
  }

  public File getPhotoFile() {
    // Builds a new File on each call and throws NullPointerException when no path is set.
    return new File(mPhotoPath);
  }

  public String getPhotoFilePath() {
    return mPhotoPath;
  }

  public WorkoutHistoryDb getWorkout() {
    return workout;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setPhotoFilePath(String photoPath) {
    mPhotoPath = photoPath;
  }

  public void setWorkoutHistory(WorkoutHistoryDb workout) {
    this.workout = workout;
  }
}
