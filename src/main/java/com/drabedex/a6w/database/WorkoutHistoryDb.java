/*
 * Maps one performed session of a WorkoutDb to the workoutHistory table: start and completion
 * times, weight in kilograms, waist in centimetres, a properties row and the session's photos. The
 * getters and setters convert Weight and Length values to KG and CM on the way in, and any stored
 * value of zero or less counts as unset. Photos are added through addPhoto so each one points back
 * to this entry. getPhoto and setPhotoFilePath both treat the last photo in the collection as the
 * current one.
 */
package com.drabedex.a6w.database;

import android.text.TextUtils;

import com.drabedex.database.DatabaseObject;
import com.drabedex.database.DatabaseCreator;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import app.text.Weight;
import app.text.Length;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import v3.WorkoutRecord;

@DatabaseTable(tableName = WorkoutHistoryDb.TABLE_NAME)
public class WorkoutHistoryDb extends DatabaseObject {
  public static final String TABLE_NAME = "workoutHistory";
  public static final DatabaseCreator CREATOR = new DatabaseCreator(WorkoutHistoryDb.class);

  @DatabaseField(columnName = "dateStarted")
  private long dateStarted;

  @DatabaseField(columnName = "dateCompleted")
  private long dateCompleted;

  /**
   * Stored in kilograms as a float; 0 means no weight was recorded.
   */
  @DatabaseField(columnName = "weight")
  private float weight;

  /**
   * Stored in centimetres; 0 means no waist was recorded.
   */
  @DatabaseField(columnName = "waist")
  private float waist;

  @DatabaseField(columnName = "workout", foreign = true, foreignAutoRefresh = true)
  private WorkoutDb workout;

  /**
   * Set by setWorkout to a new object built from the workout's properties, not to the workout's
   * own instance.
   */
  @DatabaseField(columnName = "workoutProperties", foreign = true, foreignAutoRefresh = true)
  private WorkoutPropertiesDb workoutProperties;

  @ForeignCollectionField(columnName = "photos")
  private Collection<WorkoutHistoryPhotoDb> photos = new ArrayList();

  public WorkoutHistoryDb() {}

  public WorkoutHistoryDb(long dateStarted, long dateCompleted, float weight, float waist, String photoPath) {
    this();
    this.dateStarted = dateStarted;
    this.dateCompleted = dateCompleted;
    this.weight = weight;
    this.waist = waist;

    // An empty or null path adds no photo; a given path is dated with the completion time.
    if (!TextUtils.isEmpty(photoPath)) {
      addPhoto(new WorkoutHistoryPhotoDb(dateCompleted, photoPath));
    }
  }

  public WorkoutHistoryDb(WorkoutDb workout, WorkoutRecord history) {
    this();
    this.workout = workout;
    this.dateStarted = history.timestamp;
    this.dateCompleted = history.dateCompleted;
    // Record values in any unit are converted, weight to KG and waist to CM, before being stored
    // as floats.
    this.weight = history.weight.convertTo(Weight.WeightUnit.KG).value;
    this.waist = history.length.convertTo(Length.HeightUnit.CM).value;

    if (!TextUtils.isEmpty(history.filePath)) {
      addPhoto(new WorkoutHistoryPhotoDb(this.dateCompleted, history.filePath));
    }
  }

  @Override
  public String toString() {
    return "WorkoutHistoryDb{" + "id=" + getId() + "workout=" + workout + '}';
  }

  public void addPhoto(WorkoutHistoryPhotoDb photo) {
    // The back reference is set before the photo joins the collection, so a saved photo row
    // carries its link to this entry.
    photo.setWorkoutHistory(this);
    photos.add(photo);
  }

  public long getDateCompleted() {
    return dateCompleted;
  }

  public long getDateStarted() {
    return dateStarted;
  }

  /**
   * Takes the last element of a copy of the collection, so with photos [a, b] it returns b; it
   * returns null when there are none.
   */
  public WorkoutHistoryPhotoDb getPhoto() {
    if (hasPhotos()) {
      List<WorkoutHistoryPhotoDb> photoList = getPhotos();
      return photoList.get(photoList.size() - 1);
    }

    return null;
  }

  public File getPhotoFile() {
    WorkoutHistoryPhotoDb currentPhoto = getPhoto();
    return currentPhoto != null ? currentPhoto.getPhotoFile() : null;
  }

  public String getPhotoFilePath() {
    WorkoutHistoryPhotoDb currentPhoto = getPhoto();
    return currentPhoto != null ? currentPhoto.getPhotoFilePath() : null;
  }

  public List<WorkoutHistoryPhotoDb> getPhotos() {
    return new ArrayList(photos);
  }

  public Length getWaist() {
    // A stored 72.5 gives a 72.5 cm Length; 0 or a negative value gives Length.EMPTY rather than
    // null.
    return waist > 0 ? new Length(waist, Length.HeightUnit.CM) : Length.EMPTY;
  }

  public Weight getWeight() {
    return weight > 0 ? new Weight(weight, Weight.WeightUnit.KG) : Weight.EMPTY;
  }

  public WorkoutDb getWorkout() {
    return workout;
  }

  public long getWorkoutDuration() {
    // Started at 1000 and completed at 4000 gives 3000. A completion before the start, such as an
    // unset completion of 0 with a set start, gives 0 instead of a negative duration.
    long duration = dateCompleted - dateStarted;
    return duration > 0 ? duration : 0;
  }

  public WorkoutPropertiesDb getWorkoutProperties() {
    return workoutProperties;
  }

  public boolean hasPhotos() {
    return photos != null && !photos.isEmpty();
  }

  public boolean hasWaist() {
    return waist > 0;
  }

  public boolean hasWeight() {
    return weight > 0;
  }

  public void setDates(long dateStarted, long dateCompleted) {
    this.dateStarted = dateStarted;
    this.dateCompleted = dateCompleted;
  }

  /**
   * A non-empty path rewrites the current photo or, if there is none, adds one dated with the
   * completion time. An empty or null path removes every photo.
   */
  public void setPhotoFilePath(String photoFilePath) {
    if (!TextUtils.isEmpty(photoFilePath)) {
      if (hasPhotos()) {
        getPhoto().setPhotoFilePath(photoFilePath);
      } else {
        addPhoto(new WorkoutHistoryPhotoDb(getDateCompleted(), photoFilePath));
      }
    } else {
      photos.clear();
    }
  }

  public void setWaist(Length waist) {
    // The value is converted to centimetres before storing, whatever unit the caller uses.
    this.waist = waist.convertTo(Length.HeightUnit.CM).value;
  }

  public void setWeight(Weight weight) {
    this.weight = weight.convertTo(Weight.WeightUnit.KG).value;
  }

  public void setWorkout(WorkoutDb workout) {
    this.workout = workout;
    // Requires the workout to have a plan, because its properties are read through that plan.
    this.workoutProperties = new WorkoutPropertiesDb(workout.getWorkoutProperties());
  }

  public void setWorkoutProperties(WorkoutPropertiesDb workoutProperties) {
    this.workoutProperties = workoutProperties;
  }
}
