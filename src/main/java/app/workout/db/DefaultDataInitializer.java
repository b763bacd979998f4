/*
 * Seeds a newly created WorkoutDatabase with default data. populateDefaults first writes two
 * WorkoutLevelDb rows for each WorkoutLevel except CUSTOM. When the default shared preference "u"
 * holds a non-negative value and ScheduleDao yields records for days 1 to 42, it then builds a
 * level from stored preference values, reuses a stored level with equal timing or inserts a new
 * one, and creates a current WorkoutPlanDb. It hands the records to WorkoutInsertTask as one
 * batch. WorkoutDatabase.onCreate calls it while holding its lock, after the tables exist.
 */
package app.workout.db;

import app.notification.compat.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.activity.AppHelper;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.a6w.dataprovider.ScheduleDbException;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;

import app.ids.StringIds2;
import app.prefs3.LegacyPrefs;
import app.schedule.db.ScheduleDao;
import v3.WorkoutRecord;

public final class DefaultDataInitializer {

    public final WorkoutDatabase database ;
    public final Context context ;


    /**
     * The context comes from the database, so preferences and ScheduleDao are read with the same
     * Context the database was built with.
     */
    public DefaultDataInitializer(WorkoutDatabase database) {
        this.database = database;
        context = database.getContext();
    }


    public final void populateDefaults ( )
    {
        RuntimeExceptionDao<WorkoutLevelDb,Integer>      workoutLevelDao      = database.getWorkoutLevelDao();
        RuntimeExceptionDao<WorkoutPropertiesDb,Integer> workoutPropertiesDao = database.getWorkoutPropertiesDao();


        // Each non-CUSTOM level is written here with 0 and again in the next loop with 1 as
        // createWorkoutLevel's third argument. The properties row is created before the level row
        // that holds it, the same order used for the custom level further down.
        for ( WorkoutLevel level : WorkoutLevel.values() )
        {
            if ( level != WorkoutLevel.CUSTOM )
            {
                WorkoutLevelDb workoutLevelDb = AppHelper.createWorkoutLevel ( context, level, 0 ) ;
                workoutPropertiesDao.create ( workoutLevelDb.getWorkoutProperties () ) ;
                workoutLevelDao.create ( workoutLevelDb );
            }
        }


        for ( WorkoutLevel level : WorkoutLevel.values() )
        {
            if ( level != WorkoutLevel.CUSTOM )
            {
                WorkoutLevelDb workoutLevelDb = AppHelper.createWorkoutLevel ( context, level, 1 ) ;
                workoutPropertiesDao.create ( workoutLevelDb.getWorkoutProperties () ) ;
                workoutLevelDao.create ( workoutLevelDb );
            }
        }


        // A missing key gives -1, which makes the method stop after the default levels.
        int workoutToSetAsCurrent = PreferenceManager.getDefaultSharedPreferences ( context ).getInt ( "u",  -1 );


        ArrayList<WorkoutRecord> workoutList = null ;
        ScheduleDao scheduleDao = null ;

        try
        {
            // The context must be set before open() is called.
            scheduleDao = new ScheduleDao() ;
            scheduleDao.context = context ;
            scheduleDao.open () ;

            ArrayList<WorkoutRecord> records = new ArrayList<>() ;

            // A ScheduleDbException for one day only skips that day, so the list may hold fewer
            // than 42 records. Any other exception jumps to the outer catch and leaves workoutList
            // null.
            for ( int day = 1; day <= 42 ; ++day )
            {
                try
                {
                    Cursor         cursor  = scheduleDao.queryDay ( day ) ;
                    WorkoutRecord record = new WorkoutRecord ( cursor, context ) ;
                    cursor.close();

                    records.add ( record ) ;
                }
                catch ( ScheduleDbException ignored )
                {
                }
            }

            // the list is only used when every day was read without an error
            workoutList = records ;
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            if ( scheduleDao != null )
            {
                // The schedule database is closed whether reading succeeded or not.
                scheduleDao.database.close ();
            }
        }

        // Example: with "u" unset the value is -1 and nothing beyond the default levels is
        // written; the same happens when no day could be read.
        if ( workoutToSetAsCurrent < 0 || workoutList == null || workoutList.isEmpty ()  )
        {
            return ;
        }



        workoutToSetAsCurrent = PreferenceManager.getDefaultSharedPreferences ( context ).getInt ( "u",  -1 );

        WorkoutLevelDb workoutLevelDb = new WorkoutLevelDb ( AppUtils.getString( StringIds2.crksv_dcttjx, context ), new WorkoutPropertiesDb () );

        workoutLevelDb.setExerciseTime ( Integer.valueOf ( LegacyPrefs.getFrequency ( context) ) );
        workoutLevelDb.setRestTime     ( Integer.valueOf ( LegacyPrefs.getScreenMode ( context) ) );
        // Stored strings are parsed with Integer.valueOf, which throws NumberFormatException on a
        // non-numeric value and is not caught here. Defaults such as "10" apply only when the key
        // is missing.
        String cycleRestTime = PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "w", "10" );

        // A stored cycle rest of "1" is written as 0; any other value, e.g. "15", is used as is.
        if ( "1".equals ( cycleRestTime ) )
        {
            cycleRestTime = "0" ;
        }
        workoutLevelDb.setCycleRestTime  ( Integer.valueOf ( cycleRestTime ) );
        workoutLevelDb.setSeriesRestTime ( Integer.valueOf ( PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "x", "120" ) ) );
        workoutLevelDb.setTimeToExerciseStart ( Integer.valueOf ( PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "o", "5" ) ) );
        workoutLevelDb.setWorkoutType         ( Integer.valueOf ( PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "aak", "0" ) ) );
        workoutLevelDb.setExercise135         ( Integer.valueOf ( PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "aal", "1" ) ) );
        workoutLevelDb.setExercise5           ( Integer.valueOf ( PreferenceManager.getDefaultSharedPreferences ( context ).getString ( "aam", "0" ) ) );


        // The loop doesn't break, so when several stored levels pass equalsTime the last one in
        // queryForAll order wins.
        for ( WorkoutLevelDb _level : database.getWorkoutLevelDao ().queryForAll() )
        {
            if ( workoutLevelDb.equalsTime ( _level ) )
            {
                workoutLevelDb = _level ;
            }
        }

        // The level is inserted only when getLevel() reports CUSTOM; otherwise the plan points to
        // a row already read from the table.
        if ( workoutLevelDb.getLevel ()  == WorkoutLevel.CUSTOM )
        {
            RuntimeExceptionDao<WorkoutLevelDb,Integer> levelDao = database.getWorkoutLevelDao           () ;
            database.getWorkoutPropertiesDao ().create ( workoutLevelDb.getWorkoutProperties () ) ;
            levelDao.create ( workoutLevelDb ) ;
        }

        WorkoutPlanDb workoutPlanDb = new WorkoutPlanDb() ;

        workoutPlanDb.setWorkoutLevel   ( workoutLevelDb );
        workoutPlanDb.setCurrentWorkout ( workoutToSetAsCurrent );
        workoutPlanDb.setCurrent        ( true );

        // Counts the records actually read, e.g. 40 if two of the 42 days threw
        // ScheduleDbException.
        workoutPlanDb.setDays ( workoutList.size () );
        // The plan row is written before the batch that builds one WorkoutDb per record for it.
        database.getWorkoutPlanDao().create ( workoutPlanDb );

        RuntimeExceptionDao<WorkoutDb,Integer> workoutDao = database.getWorkoutDao () ;

        // callBatchTasks runs every workout, history and photo insert from WorkoutInsertTask.call
        // as one batch.
        workoutDao.callBatchTasks ( new WorkoutInsertTask ( this, workoutList, workoutPlanDb, workoutDao ) );
    }
}
