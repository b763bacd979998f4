/*
 * Plain mutable holder of a count, a millisecond time and a WorkoutDb.
 */
package app.workout.db;

import com.drabedex.a6w.database.WorkoutDb;

public final class WorkoutSession {
    public int       count       ;
    public long      timeMillis  ;
    public WorkoutDb workout     ;

}
