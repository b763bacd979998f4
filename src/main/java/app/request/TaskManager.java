/*
 * Tracks the tasks one owner runs through a RequestManager service and routes their results back
 * to callbacks. create builds a TaskHandle keyed by the owner's stateKey and the task class;
 * submit registers its callback, and execute sends a TaskRequest to the service binder or queues
 * it when none is bound. Results come back through deliverSuccess and deliverError. These post a
 * delivery to handler when a handle is registered; otherwise they park the result in a pending map
 * until submit replays it. Lifecycle events attach or detach the service queue, and on destroy the
 * manager cancels its tasks and clears all state.
 */
package app.request;

import android.os.Bundle;
import android.os.Handler;

import app.dispatch.Operation;
import app.dispatch.RequestManager;
import app.dispatch.ServiceBinder;
import app.dispatch.TaskService;

import com.drabedex.android.app.ChangerLifecycleListener;
import com.drabedex.android.app.LifecycleTracker;

import task.callback.TaskRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;

@SuppressWarnings("WeakerAccess")
public class TaskManager implements ChangerLifecycleListener {

    public final RequestManager service;
    public final String                                                stateKey;
    public final HashMap<TaskKey, TaskCallbacks>                       activeTasks      = new HashMap<>();
    public final HashMap<TaskKey, TaskHandle>                          listeners        = new HashMap<>();
    /**
     * Results that arrived with no registered handle, kept per key until PendingDispatch replays
     * them; each pending map is locked on itself.
     */
    public final LinkedHashMap<TaskKey, TaskSuccess>                   pendingSuccesses = new LinkedHashMap<>();
    public final LinkedHashMap<TaskKey, TaskError>                     pendingErrors    = new LinkedHashMap<>();
    public final LinkedHashMap<TaskKey, TaskOutcome>                   pendingResults   = new LinkedHashMap<>();

    /**
     * new Handler() binds to the Looper of the constructing thread, so the manager must be built
     * on a looper thread, and every posted delivery runs there.
     */
    public final android.os.Handler handler = new android.os.Handler();

    public TaskManager(RequestManager service, LifecycleTracker lifecycle,
                       Bundle bundle,
                       Object     owner) {

        this.service  = service;
        // Example: an owner of class MainActivity with no saved bundle gets "MainActivity_" plus
        // this manager's hashCode; a bundle holding "MainActivity_id" supplies the saved key
        // instead, so keys match tasks started before the owner was recreated.
        final String  idKey = owner.getClass().getSimpleName() + "_id";
        if (bundle == null || !bundle.containsKey(idKey)) {
            stateKey = owner.getClass().getSimpleName() + "_" + hashCode();
        }
        else {
            stateKey = bundle.getString(idKey);
        }
        // Subscribes to later state changes, and registers the queue immediately when the owner is
        // already active.
        lifecycle.addListener(this);
        if(lifecycle.state.isActive()){
            service.registerQueue(this);
        }
    }

        /**
         * Every pending-map helper locks the map itself, the same monitor the deliver methods hold
         * while storing, so stores and reads on different threads don't interleave.
         */
        public static void removePendingSuccess(TaskManager manager, TaskKey key) {
            synchronized (manager.pendingSuccesses) {
                manager.pendingSuccesses.remove(key);
            }
        }

        public static TaskError getPendingError(TaskManager manager, TaskKey key) {
            synchronized (manager.pendingErrors) {
                return manager.pendingErrors.get(key);
            }
        }

        public static void removePendingError(TaskManager manager, TaskKey key) {
            synchronized (manager.pendingErrors) {
                manager.pendingErrors.remove(key);
            }
        }

        public static TaskOutcome getPendingResult(TaskManager manager, TaskKey key) {
            synchronized (manager.pendingResults) {
                return manager.pendingResults.get(key);
            }
        }

        public static void removePendingResult(TaskManager manager, TaskKey key) {
            synchronized (manager.pendingResults) {
                manager.pendingResults.remove(key);
            }
        }

        @Override public final void onLifecycleChanged(LifecycleTracker.State state) {

            if (state.isActive())
                service.registerQueue(this);
            else if (state == LifecycleTracker.State.PAUSED) {

                // 1. Отсоединяем используемую в сервисе очередь.
                RequestManager service = this.service;
                // Locked on tasksByKey, the service's map; removing stateKey detaches this queue
                // while the owner is paused, and the next active state registers it again.
                synchronized (service.tasksByKey) {
                    service.tasksByKey.remove(stateKey);
                }
            }
            else if (state == LifecycleTracker.State.DESTROYED) {

                // 0. Отправляем сигнал об отмене выполнения всех заданий.
                if (!activeTasks.isEmpty())
                    for (TaskKey taskKey : activeTasks.keySet()) {
                        // Cancellation is requested before the maps are cleared, because clearing
                        // first would leave no keys to cancel.
                        service.cancel(taskKey);
                    }

                // 1. Очищаем внутренние коллекции заданий и событий.
                activeTasks     .clear();
                // With listeners empty, any result delivered after destroy finds no handle and is
                // only stored in a pending map.
                listeners       .clear();
                pendingSuccesses.clear();
                pendingErrors   .clear();
                pendingResults  .clear();
            }
        }

    public final void registerTask(TaskKey taskKey, TaskHandle taskHandle) {
        synchronized(this.activeTasks) {
            activeTasks.put(taskKey, taskHandle);
        }
    }

    /** The task factory: a handle that runs taskClass in the service and reports here. */
    public final TaskHandle create(Class taskClass) {
        // Two handles created for the same class share one key and so are equal; for example,
        // stateKey "MainActivity_42" and class com.example.Load give the key
        // "MainActivity_42:com.example.Load".
        TaskKey taskKey = new TaskKey();
        taskKey.type = stateKey;
        taskKey.id = taskClass.getName();
        return new TaskHandle(taskKey, taskClass);
    }

    public final TaskHandle getTask(TaskKey taskKey) {
        synchronized(listeners) {
            // Returns null until the handle's submit has run, and again after its cancel.
            return listeners.get(taskKey);
        }
    }

    public final <Param, Result> void deliverError(TaskError<Param, Result> taskError) {
        TaskHandle taskHandle = getTask(taskError.key);
        if (taskHandle != null) {
            // A registered handle gets the failure posted to handler; otherwise the failure is
            // stored by key for the next submit, and a later error replaces an earlier one.
            handler.post(new FailureDelivery(taskHandle, taskError));
        }
        else synchronized(pendingErrors) {
            pendingErrors.put(taskError.key, taskError);
        }
    }

    public final <Param, Result> void deliverSuccess(TaskSuccess<Param, Result> taskSuccess) {
        TaskHandle taskHandle = getTask(taskSuccess.key);
        if (taskHandle != null) {
            // Same routing as deliverError: post now when a handle is registered, otherwise store
            // until submit.
            handler.post(new SuccessDelivery(taskHandle, taskSuccess));
        }
        else synchronized(pendingSuccesses) {
            pendingSuccesses.put(taskSuccess.key, taskSuccess);
        }
    }

    public final class TaskHandle<Param, Result, Progress> implements TaskListener<Param, Result, Progress> {

        public final Class<? extends Operation<Param, Result, ?>> taskClass;
        /**
         * Set by submit and cleared by cancel; deliveries read it when they run, not when they are
         * posted.
         */
        public       TaskRunner.ResultCallback<Param, Result>                callback  = null;
        public final TaskKey                                                   key;
        /**
         * True from execute until a delivery clears it; while it is true, execute sends nothing.
         */
        public       boolean                                                   running = false;

        public TaskHandle(TaskKey taskKey, Class<? extends Operation<Param, Result, ?>> taskClass) {
            this.taskClass = taskClass;
            this.key       = taskKey;
        }

        @Override public final void cancel() {

            // 0. Удаляем ссылку на колбек.
            callback = null;

            // 1. Удаляем клиентский колбек.
            synchronized(listeners) {
                // Because the callback is nulled first, deliveries already posted skip the client
                // call; removing the listener entry makes later results go to the pending maps.
                listeners.remove(key);
            }

            // 2. Если задание было зарегистрировано, отменяем его в сервисе.
            TaskCallbacks task = activeTasks.remove(key);
            // Only keys added by registerTask reach service.cancel; the removal makes a repeated
            // cancel a no-op toward the service.
            if (task != null)
                service.cancel(key);
        }

        @Override public final void release() {
            cancel();
        }

        @Override public final TaskHandle execute(Object... args) {

            final TaskKey        taskKey    = key;
            // A second execute while running is ignored and just returns this.
            if (!running) {
                running = true;

                TaskRunner.ResultCallback callback = this.callback;
                if (callback != null) {
                    if (callback instanceof TaskRunner.ProgressTask) {
                        ((TaskRunner.ProgressTask) callback).setCallback(this);
                    }
                }

                // Only the first argument becomes the task parameter; with no arguments it is
                // null, and extra arguments are ignored.
                final Object                                                        methodParam = args.length == 0 ? null : args[0];

                TaskManager     taskManager = TaskManager.this;
                final RequestManager  service       = taskManager.service;

                // Built with the int constructor because the no-arg constructor always throws.
                TaskRequest taskReqquest = new TaskRequest(0);
                taskReqquest.key   = taskKey;
                taskReqquest.taskClass = this.taskClass;
                taskReqquest.param = methodParam;

                // With a bound binder the request goes straight to the service; otherwise it waits
                // in pendingSubscriptions under that list's lock.
                ServiceBinder serviceBinder = service.binder;
                if (serviceBinder != null) {
                    ((TaskService.ProviderBinder) serviceBinder).enqueueRequest(taskReqquest);
                }
                else synchronized(service.pendingSubscriptions) {
                    service.pendingSubscriptions.add(taskReqquest);
                }
            }

            return this;
        }

        @Override public final TaskHandle submit(TaskRunner.ResultCallback taskExecutionCallback) {
            callback = taskExecutionCallback;
            TaskManager taskManager = TaskManager.this;
            TaskKey     taskKey     = this.key;
            TaskHandle  taskHandle  = this;

            synchronized(taskManager.listeners) {
                // Registered before the pending maps are checked, so any result delivered after
                // this point is posted rather than stored.
                taskManager.listeners.put(taskKey, taskHandle);
            }

            // Any non-empty pending map triggers a PendingDispatch, which looks up only this
            // handle's key and does nothing for other keys.
            if (!taskManager.pendingSuccesses.isEmpty() || !taskManager.pendingErrors.isEmpty() || !taskManager.pendingResults.isEmpty()) {
                Handler     handler      = taskManager.handler;
                PendingDispatch taskResultDelivery = new PendingDispatch(taskManager, taskKey, taskHandle);
                handler.post(taskResultDelivery);
            }

            return taskHandle;
        }

        @Override public final boolean equals(Object o)  { return this == o || !(o == null || TaskHandle.class != o.getClass()) && key.equals(((TaskHandle) o).key); }

        @Override public final int  hashCode()            { return key.hashCode(); }

        @Override public final String toString()          { return key.toString(); }


    }
}
