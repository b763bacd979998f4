/*
 * A parcelable bundle holding a history entry being edited, an optional replacement photo file and
 * a removal flag; getPhotoFile resolves them into the photo to show.
 */
package com.drabedex.a6w.database;

import app.parcel.ParcelableField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

import java.io.File;

public class WorkoutHistoryUpdate extends BaseParcelable {
  @ParcelableField public WorkoutHistoryDb workoutHistory;
  @ParcelableField public File file;
  @ParcelableField public boolean photoRemoved;

  public WorkoutHistoryUpdate() {}

  /**
   * Removal wins and gives null. Otherwise a new file wins. Failing both, the entry's current
   * photo file is returned only if it exists on disk, and null otherwise.
   */
  public final File getPhotoFile() {
    return !photoRemoved
            && (file != null
                || (workoutHistory.hasPhotos()
                    && workoutHistory.getPhoto().existsFile()))
        ? (file != null ? file : workoutHistory.getPhotoFile())
        : null;
  }

  // Creates an instance without default values.
  public WorkoutHistoryUpdate(int unused) {}
}
