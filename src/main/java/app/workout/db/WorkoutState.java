/*
 * Plain mutable holder of run flags, a state code, timing values and a level.
 */
package app.workout.db;

import com.drabedex.a6w.database.WorkoutLevelDb;

public final class WorkoutState
{
    public boolean enabled ;
    public int     state   ;
    public long    startTime ;
    public long    endTime ;
    public long    elapsed ;
    public boolean paused ;
    public WorkoutLevelDb level;
}
