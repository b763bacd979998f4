/*
 * Base for operations that reach the inherited service object either as an Android Context or as a
 * DataService: contextType, fixed at construction, picks where getContext gets its Context, and
 * getDataService reads the WorkoutDatabase held in the service's appInstance.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.AppHelper;

import com.drabedex.a6w.database.service.DataService;

import app.dispatch.Operation;

import app.workout.db.WorkoutDatabase;

public abstract class ServiceAccessBase<Param, Result> extends Operation<Param, Result, Object> {
    public final int contextType;

    public ServiceAccessBase(int contextType) {
        this.contextType = contextType;
    }

    public final Context getContext() {
        // Only type 0 treats the service itself as the Context. Every other value falls back to
        // AppHelper.requireHost().getContext().
        switch (contextType) {
            case 0:
                // The cast throws ClassCastException if service is not a Context.
                return (Context) service;
            default:
                return AppHelper.requireHost().getContext();
        }
    }

    public final WorkoutDatabase getDataService() {
        return ((DataService) service).appInstance;
    }
}
