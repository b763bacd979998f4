package v3;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.activity.AppHelper;

import app.net.FlaggedFileScanner;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;

import app.text.Length;
import app.text.Weight;

import app.workout.model.FirstSystemWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;

import java.io.File;

import app.workout.db.WorkoutLevel;

/**
 * Builds one row from a cursor whose columns are read by index: 0 level type, 1 completion date,
 * 2 weight in kg, 3 length in cm, 4 file path, 5 timestamp.
 */
@Deprecated
public final class WorkoutRecord
{
    public long timestamp;
    public final Length length;
    public final String filePath;
    public final Weight weight;
    public final int levelType;

    public long dateCompleted;

    public WorkoutRecord(Cursor cursor, Context context)
    {
        levelType = cursor.getInt(0);
        dateCompleted = cursor.getLong(1);
        timestamp = cursor.getLong(5);
        // Rows with a completion date but no timestamp are rebuilt. The old date becomes the
        // timestamp and a workout is run to get the elapsed time. For example, dateCompleted 1000,
        // timestamp 0 and elapsed 300 give timestamp 1000 and dateCompleted 1300.
        if (dateCompleted > 0 && timestamp == 0)
        {
            WorkoutLevelDb workoutLevelDb = AppHelper.createWorkoutLevel(context, WorkoutLevel.LEVEL_MEDIUM, 0);
            timestamp = dateCompleted;
            FlaggedFileScanner   fileScanner = new FlaggedFileScanner();
            WorkoutPropertiesDb  wProperties = workoutLevelDb.getWorkoutProperties();
            Workout workout;
            int orientationType = AppUtils.getOrientationType(levelType);
            int paddingForTextSize = AppUtils.getPaddingForTextSize(levelType);
            if (wProperties.useFirstWorkoutSystem())
            {
                FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(fileScanner, levelType, context, wProperties, orientationType, paddingForTextSize);
                workout = firstSystemWorkout;
                firstSystemWorkout.init(context);
                workout.calculate(context);
            }
            else
            {
                StandardWorkout standardWorkout = new StandardWorkout(fileScanner, levelType, context, wProperties, orientationType, paddingForTextSize);
                workout = standardWorkout;
                standardWorkout.init(context);
                workout.calculate(context);
            }
            dateCompleted = timestamp + workout.totalDuration;
        }
        float weightValue = cursor.getFloat(2);
        // Zero or negative stored values map to NONE rather than to a zero measurement.
        weight = weightValue > 0 ? new Weight(weightValue, Weight.WeightUnit.KG) : Weight.EMPTY;
        float lengthValue = cursor.getFloat(3);
        length = lengthValue > 0 ? new Length(lengthValue, Length.HeightUnit.CM) : Length.EMPTY;
        filePath = cursor.getString(4);
        if (!TextUtils.isEmpty(filePath))
            new File(filePath);
    }
}
