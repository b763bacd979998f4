/*
 * Runs a bound task service that owns a WorkoutDatabase handle and a FitManager. The FitManager is
 * built in onCreate with the service's result dispatcher and event listener. When a ServiceContext
 * attaches through the binder, the dispatcher registers with that context's IntentManager and
 * replays any queued requests. Detaching unregisters it and clears the manager. Events sent to the
 * listener go to the attached context. They are posted at once on its handler while the owner is
 * active, and otherwise queued in its eventQueue.
 */
package com.drabedex.a6w.database.service;

import android.util.SparseArray;

import com.drabedex.android.app.intent.IntentManager;

import result.ActivityResultDispatcher;
import activityresult.PendingRequest;
import app.dispatch.BoundServiceConnection;
import app.dispatch.RequestManager;
import app.dispatch.TaskService;
import app.dispatch.TaskSet;
import app.listeners.NotifyListenersTask;
import app.workout.db.WorkoutDatabase;
import googlefit.BillingEvent;
import googlefit.FitManager;
import googlefit.ResultCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class DataService extends TaskService<ServiceContext>
{
  /**
   * Created in the constructor because onCreate passes both to FitManager.
   */
  public final DataListener  listener;
  public final ActivityResultDispatcher   dataState;

  public WorkoutDatabase appInstance;
  public FitManager dataSync;

  class DataListener implements ResultCallback {
    DataListener() {
    }

    @Override
    public final void onResult(BillingEvent event) {
      RequestManager provider = DataService.this.provider;
      // With no context attached, the event is dropped.
      if (provider != null) {
        ServiceContext provider2 = (ServiceContext) provider;
        NotifyListenersTask task = new NotifyListenersTask(provider2, event);
        // Deliver at once while the owner is active, otherwise queue the task
        if (provider2.owner.state.isActive()) {
          provider2.handler2.post(task);
        } else {
          TaskSet eventQueue = provider2.eventQueue;
          // Changes to eventQueue.tasks happen under the queue's own lock. Other code that touches
          // the tasks should lock the same object.
          synchronized (eventQueue) {
            // Removing first means an equal task already in the queue is replaced by this one, not
            // added beside it.
            eventQueue.tasks.remove(task);
            eventQueue.tasks.add(task);
          }
        }
      }
    }
  }

  public static final class ServiceBinder extends TaskService.ProviderBinder {
    public DataService service2;

    public ServiceBinder() {
      super(0);
    }

    @Override
    public final void onAttach(BoundServiceConnection connection) {
      // Both attach overloads cast to ServiceContext. Any other type throws ClassCastException.
      bindActivity((ServiceContext) connection);
    }

    @Override
    public final void onAttach(RequestManager provider) {
      bindActivity((ServiceContext) provider);
    }

    public final void bindActivity(ServiceContext context) {
      super.onAttach(context);
      // service2 must be set, as createBinder does. After detach() it is null and this line would
      // throw.
      ActivityResultDispatcher dispatcher = this.service2.dataState;
      IntentManager intentManager = context.intentManager;
      intentManager.registerListener(dispatcher);
      // This field is set here and set back to null in both onDetach overloads.
      dispatcher.intentManager = intentManager;
      ArrayList<PendingRequest> arrayList = dispatcher.pendingRequests;
      if (!arrayList.isEmpty()) {
        try {
          // One launch for each request queued while no activity was attached
          Iterator<PendingRequest> it = arrayList.iterator();
          while (it.hasNext()) {
            it.next();
            intentManager.activity.startActivityForResult(null, 0);
          }
          // The list is cleared only when every launch has succeeded. If a launch throws, the
          // whole list stays queued for the next attach.
          arrayList.clear();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public final void onDetach(BoundServiceConnection connection) {
      ServiceContext context = (ServiceContext) connection;
      super.onDetach(context);
      ActivityResultDispatcher dispatcher = this.service2.dataState;
      context.intentManager.unregisterListener(dispatcher);
      dispatcher.intentManager = null;
    }

    @Override
    public final void onDetach(RequestManager provider) {
      ServiceContext context = (ServiceContext) provider;
      super.onDetach(context);
      ActivityResultDispatcher dispatcher = this.service2.dataState;
      context.intentManager.unregisterListener(dispatcher);
      dispatcher.intentManager = null;
    }

    @Override
    public final void detach() {
      // Drops both references to the service, so the binder no longer holds it.
      service = null;
      service2 = null;
    }
  }

  @Override
  public final void onTaskError() {
  }

  @Override
  public final ServiceBinder createBinder() {
    ServiceBinder serviceBinder = new ServiceBinder();
    serviceBinder.service2 = this;
    serviceBinder.service = this;
    return serviceBinder;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    this.appInstance = WorkoutDatabase.getInstance();
    this.dataSync = new FitManager(this, this.dataState, this.listener);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Needs onCreate to have run, because dataSync is assigned there.
    this.dataSync.resourceRegistry.release();
  }

  public DataService() {
    ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
    // The dispatcher's collections are set here, so callbacks, requests and the pending list are
    // never null.
    dispatcher.callbacks = new HashSet<>();
    dispatcher.requests = new SparseArray<>();
    dispatcher.pendingRequests = new ArrayList<>();
    this.dataState = dispatcher;
    this.listener = new DataListener();
  }
}
