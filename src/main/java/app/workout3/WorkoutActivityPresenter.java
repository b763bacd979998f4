/*
 * Presenter for the workout screen built on TaskManager. After the superclass is set up with the
 * service context, lifecycle tracker, bundle and payload, it calls WorkoutDatabase.getInstance
 * without keeping the result, then creates four helpers that each receive this presenter.
 */
package app.workout3;

import android.os.Bundle;

import app.countries.ResultsLoader;
import app.request.TaskManager;
import app.workout.db.WorkoutDatabase;

import com.drabedex.a6w.database.service.ServiceContext;
import com.drabedex.android.app.LifecycleTracker;

public final class WorkoutActivityPresenter extends TaskManager {
    public final WorkoutTasks workoutActions;
    public final StatisticsService statisticsActions;
    public final WorkoutService dbActions;
    public final ResultsLoader syncHelper;

    public WorkoutActivityPresenter(ServiceContext serviceContext, LifecycleTracker componentHost, Bundle bundle, Object payload) {
        super(serviceContext, componentHost, bundle, payload);
        WorkoutDatabase.getInstance();
        this.workoutActions = new WorkoutTasks(this);
        this.statisticsActions = new StatisticsService(this);
        this.dbActions = new WorkoutService(this);
        this.syncHelper = new ResultsLoader(this);
    }
}
