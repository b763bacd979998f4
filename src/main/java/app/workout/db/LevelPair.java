/*
 * Serializable holder of two WorkoutLevelDb references, level and original.
 */
package app.workout.db;

import com.drabedex.a6w.database.WorkoutLevelDb;

import java.io.Serializable;

public final class LevelPair implements Serializable
{
    public WorkoutLevelDb level    ;
    public WorkoutLevelDb original ;
}
