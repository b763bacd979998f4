/*
 * Holds a list of Day records and filters it, once, down to the days whose file path names a file
 * present on disk. Day is a parcelable record of a date, file path, weight, waist and photo paths.
 */
package com.drabedex.a6w.database;

import android.text.TextUtils;

import app.parcel.ParcelableField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

import app.text.Weight;
import app.text.Length;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Statistics {
  /**
   * Lazily built result of getExistingDays; it stays null until the first call.
   */
  public ArrayList existingDays;
  public final ArrayList days = new ArrayList();

  public final List<Day> getExistingDays() {
    // Built only once, so days added or files deleted afterwards are not reflected until
    // existingDays is set back to null.
    if (existingDays == null) {
      existingDays = new ArrayList();
      for (Day day : (ArrayList<Day>) days) {
        try {
          File file = day.getFile();
          if (file == null || !file.exists()) {
            continue;
          }
        } catch (Exception e) {
          e.printStackTrace();
          continue;
        }
        existingDays.add(day);
      }
    }
    return existingDays;
  }

  public static class Day extends BaseParcelable {
    @ParcelableField public long date;
    @ParcelableField public String filePath;
    @ParcelableField public Weight weight;
    @ParcelableField public Length waist;
    @ParcelableField public ArrayList photoPaths;

    public Day() {
      // Empty weight and waist and an empty photo list, so a fresh Day holds no nulls in these
      // fields.
      weight = Weight.EMPTY;
      waist = Length.EMPTY;
      photoPaths = new ArrayList();
    }

    public final File getFile() {
      // An empty or null path gives null, which getExistingDays treats as a missing file.
      return !TextUtils.isEmpty(filePath) ? new File(filePath) : null;
    }

    // Creates an instance without default values.
    public Day(int unused) {}
  }
}
