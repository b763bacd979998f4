/*
 * Database helper for levels, plans, workouts and their history and photos. The constructor
 * registers migrations, initTables registers the six entity tables, and onCreate builds them and
 * seeds defaults through DefaultDataInitializer. The DAO getters hand out per-table DAOs. onCreate
 * and every DAO getter synchronize on the same lock object, so DAO lookups from other threads wait
 * while the database is being created and seeded.
 */
package app.workout.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;

import app.ids.StringIds;
import app.migration.CurrentPlanMigration;
import app.migration.PlanDaysMigration;

/**
 * класс для работы с программными данными ( Уровни, тренировки, история )
 */
public final class WorkoutDatabase extends com.drabedex.database.DatabaseHelper
{
	private Context context ;
	private Object  lock = new Object() ;
	/**
	 * Filled from DatabaseHelper.getDefault on first use; getInstance retries the lookup on each
	 * call while it is still null.
	 */
	private static WorkoutDatabase instance;
	
	private static final String DATABASE_NAME    = "a6w.db" ;
	private static final int    DATABASE_VERSION = 3 ;

	
	public static WorkoutDatabase getInstance()
	{
		if ( instance == null )
		{
			// The cast requires the default helper to be a WorkoutDatabase, otherwise
			// ClassCastException is thrown.
			instance = (WorkoutDatabase) com.drabedex.database.DatabaseHelper.getDefault ();
		}
		return instance ;
	}
	
	public WorkoutDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION, StringIds.r6l_nk_kpnatf);
		this.context = context ;

		// Migrations are registered for 2 and 3, the latter equal to DATABASE_VERSION.
		addDataBaseUpdate( new CurrentPlanMigration(this, 2) );
		addDataBaseUpdate( new PlanDaysMigration(this, 3) );
	}
	
	public Context getContext()
	{
		return context ;
	}
	
	@Override
	public void initTables() {
		int i = 1 >> 0 ;
		// Each class given as third argument is registered on an earlier line, e.g. WorkoutPlanDb
		// before WorkoutDb, which in turn precedes the history and photo tables.
		addTable ( WorkoutPropertiesDb.class   , "workoutProperties"     , null ) ;
		addTable ( WorkoutLevelDb.class        , "workoutLevel"          , null ) ;
		addTable ( WorkoutPlanDb.class         , "workoutPlan"           , null ) ;
		addTable ( WorkoutDb.class             , "workout"               , WorkoutPlanDb.class ) ;
		addTable ( WorkoutHistoryDb.class      , "workoutHistory"        , WorkoutDb.class ) ;
		addTable ( WorkoutHistoryPhotoDb.class , "workoutHistoryPhoto"   , WorkoutDb.class ) ;
	}

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

        // Java monitors are reentrant, so the DAO getters that populateDefaults calls on this same
        // thread re-enter lock without blocking.
        synchronized (lock) {
            super.onCreate(db, connectionSource);
            // заполняет базу данными по-умолчанию
            new DefaultDataInitializer( this ).populateDefaults ();
        }
    }

    /**
     * Exceptions reported here are dropped.
     */
    @Override
	public void onError(Exception e) {
	}
	
	/**
	 * возвращает данные о тренировке
	 */
	public WorkoutLevelDb getWorkoutPropertiesForLevel ( WorkoutLevel level )
	{
		RuntimeExceptionDao<WorkoutLevelDb, Integer> dao = getWorkoutLevelDao();
		// Matches the name column against the enum constant's name, e.g. "CUSTOM" for
		// WorkoutLevel.CUSTOM; the first match is returned, or null when none match.
		List<WorkoutLevelDb> list = dao.queryForEq("name", level.name());
		if (list.isEmpty())
			return null;
		else
			return list.get(0);
	}
	
	/**
	 * возвращает данные от текущей тренировке
	 */
	public WorkoutPlanDb getCurrentWorkout ()
	{
		RuntimeExceptionDao<WorkoutPlanDb, Integer> dao = getWorkoutPlanDao();
		// Loads every plan and returns the first with isCurrent set, or null when none is marked
		// current.
		List<WorkoutPlanDb> list = dao.queryForAll() ;
		for ( WorkoutPlanDb workoutPlanDb : list )
		{
			if ( workoutPlanDb.isCurrent () )
			{
				return workoutPlanDb ;
			}
		}
		return null ;
	}
	
	public RuntimeExceptionDao<WorkoutLevelDb, Integer> getWorkoutLevelDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutLevelDb.class ) ;
		}
	}

	
	
	public RuntimeExceptionDao<WorkoutPlanDb, Integer> getWorkoutPlanDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutPlanDb.class ) ;
		}
	}
	
	public RuntimeExceptionDao<WorkoutDb, Integer> getWorkoutDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutDb.class ) ;
		}
	}
	
	public RuntimeExceptionDao<WorkoutPropertiesDb, Integer> getWorkoutPropertiesDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutPropertiesDb.class ) ;
		}
	}
	
	public RuntimeExceptionDao<WorkoutHistoryDb, Integer> getWorkoutHistoryDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutHistoryDb.class ) ;
		}
	}
	
	public RuntimeExceptionDao<WorkoutHistoryPhotoDb, Integer> getWorkoutHistoryPhotoDao() 
	{
		synchronized (lock)
		{
			return getTableDao( WorkoutHistoryPhotoDb.class ) ;
		}
	}

}
