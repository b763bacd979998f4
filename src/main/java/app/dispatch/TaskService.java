/*
 * Runs task requests on a background HandlerThread and sends each outcome to the attached
 * provider, or stores it until one attaches. A ProviderBinder records requests in activeRequests
 * and sends message 1001; on the handler thread each request's Operation class is instantiated and
 * run, and its result goes to deliverResult or its exception to reportFailure. Message 1002 is a
 * stop check that reschedules itself while work or stored results remain and otherwise calls
 * stopSelf; unbinding arms it, and binding and each dispatched message cancel it. The sets and
 * handler are shared between threads and guarded by synchronized blocks.
 */
package app.dispatch;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.text.format.DateUtils;

import androidx.activity.AppHelper;

import app.notification.compat.MessageQueueCompat;
import app.request.TaskError;
import app.request.TaskKey;
import app.request.TaskRequest;
import app.request.TaskSuccess;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Service that runs queued task requests on a background handler thread.
 * Results and errors go to the attached provider, or are kept until one attaches.
 * The service stops itself once it is idle and unbound.
 */
public
abstract class TaskService<Provider extends RequestManager> extends Service
        implements Handler.Callback {
    /**
     * Runnables waiting for the service to exist; onCreate posts each one to the new handler in
     * list order, then empties the list.
     */
    public static final ArrayList<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Set in onCreate and nulled in onDestroy; while it is null the stop check keeps postponing
     * instead of stopping.
     */
    public static TaskService        instance;
    /**
     * Requests enqueued but not finished; insertion order is kept, so a pass runs them in enqueue
     * order, and an equal request is not added twice.
     */
    public final LinkedHashSet<TaskRequest> activeRequests      = new LinkedHashSet<>();
    /**
     * Keys whose next result deliverResult must drop; enqueueRequest clears a key so a resubmitted
     * request can deliver again.
     */
    public final LinkedHashSet<TaskKey> cancelledKeys;
    public final LinkedHashSet<TaskSuccess> completedResults = new LinkedHashSet<>();
    public final LinkedHashSet<TaskError>   failedResults    = new LinkedHashSet<>();
    public ProviderBinder binder;
    public Provider provider;
    public HandlerThread handlerThread;
    public Handler       handler;

        public TaskService() {
            new LinkedHashSet<>();
            cancelledKeys = new LinkedHashSet<>();
        }

    public static void clearFailedResults(TaskService taskService) {
        synchronized (taskService.failedResults) {
            taskService.failedResults.clear();
        }
    }

    public void onTaskError() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppHelper.logLine("onCreate");


        handlerThread = new HandlerThread("Thread-" + getClass().getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        // Every message first cancels the pending stop check, and exceptions from handleMessage
        // are caught so the looper thread keeps running.
        handler = new Handler(handlerThread.getLooper(), this) {
            @Override
            public final void dispatchMessage(Message msg) {
                cancelShutdown();
                try {
                    super.dispatchMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    onTaskError();
                }
                // With no provider, any message except the check itself re-arms the check for
                // 600000 ms (10 × 60 × 1000); the check reschedules or stops on its own.
                if (provider == null && msg.what != 1002)
                    scheduleShutdown(10 * 60 * 1000);
            }
        };

        if(!pendingRunnables.isEmpty()){
            ArrayList<Runnable> runnables = new ArrayList<>(pendingRunnables);
            for(Runnable runnable : runnables)
                postTask(runnable, false);
            pendingRunnables.clear();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent or one without an action does nothing; START_NOT_STICKY means the system
        // does not recreate the service after killing it.
        if (intent == null || intent.getAction() == null)
            return Service.START_NOT_STICKY;

        if ("notify_shutdown".equals(intent.getAction())) {
            scheduleShutdown(60 * 1000);
        } else if ("cancel_action".equals(intent.getAction())) {
            TaskKey key = (TaskKey) intent.getSerializableExtra("cancel_action_id");
            if(key!=null)
                cancelTask(key);
        } else {
            // Any other action goes to the handler thread as message 1003 with the intent in its
            // bundle; there the dispatch wrapper cancels and, with no provider, re-arms the stop
            // check.
            Message msg = handler.obtainMessage(1003);
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_intent", intent);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding cancels a pending stop; only the latest binder is kept, and that is the one
        // onDestroy detaches.
        cancelShutdown();
        binder = createBinder();
        return binder;
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
        cancelShutdown();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        int sleepTime = 10 * 60 * 1000;
        scheduleShutdown(sleepTime);
        return true;
    }

    public final void queueResult(TaskSuccess result) {
        synchronized (completedResults) {
            completedResults.add(result);
        }
    }

    /**
     * Marks the key so a result still to come is dropped by deliverResult, then removes stored
     * results with that key; iterating over copies lets the loop remove from the sets.
     * reportFailure does not read cancelledKeys, so a later failure is still reported.
     */
    public final void cancelTask(TaskKey key) {

        synchronized (cancelledKeys) {
            cancelledKeys.add(key);
        }

        synchronized (completedResults) {
            for (TaskSuccess v : new ArrayList<>(completedResults))
                if (key.equals(v.key))
                    completedResults.remove(v);
        }
        synchronized (failedResults) {
            for (TaskError v : new ArrayList<>(failedResults))
                if (key.equals(v.key))
                    failedResults.remove(v);
        }
    }

    /**
     * Called on every onBind. ProviderBinder's constructor leaves service null and each binder
     * method returns at once while it is null, so the returned binder must have service set to
     * this service.
     */
    public abstract ProviderBinder createBinder();

    @SuppressWarnings("WeakerAccess")
    public static class ProviderBinder<Provider extends RequestManager> extends ServiceBinder<Provider> {
        public TaskService<Provider> service;

        public ProviderBinder(int i) {
        }

        /**
         * Clears any cancellation for the key, records the request and replaces a queued 1001 with
         * a fresh one, so enqueues arriving before the handler runs share one pass: three quick
         * enqueues give one 1001 that runs all three. A request added while a pass runs gets its
         * own 1001.
         */
        public final <Param, Result> void enqueueRequest(TaskRequest<Param, Result> action) {
            if (service == null)
                return;
            synchronized (service.cancelledKeys) {
                service.cancelledKeys.remove(action.key);
            }

            synchronized (service.activeRequests){
                service.activeRequests.add(action);
            }

            service.handler.removeMessages(1001);
            service.handler.sendEmptyMessage(1001);
        }

        @Override
        public void onAttach(Provider provider) {
            if (service == null) return;
            service.provider = provider;
            ArrayList<TaskSuccess> completedResultsCopy = service.getCompletedResults();
            if (!completedResultsCopy.isEmpty()) {
                for (TaskSuccess result : completedResultsCopy)
                    service.provider.addScheduledRequest(result);

                synchronized (service.completedResults) {
                    service.completedResults.clear();
                }
            }

            ArrayList<TaskError> failedResultsCopy = service.getFailedResults();
            if (!failedResultsCopy.isEmpty()) {
                for (TaskError error : failedResultsCopy)
                    service.provider.addPendingRequest(error);
                clearFailedResults(service);
            }
        }

        @Override
        public void onDetach(Provider provider) {
            if (service == null)
                return;
            // Only the current provider is cleared, so a detach from an older connection leaves a
            // newer provider in place.
            if (service.provider != null && service.provider == provider)
                service.provider = null;
        }

        public void detach(){
            service=null;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 1003) {


            if (msg.getData() != null && msg.getData().containsKey("arg_intent")) {
                Intent intent = msg.getData().getParcelable("arg_intent");
                if ("notify_shutdown".equals(intent.getAction())) {
                    int sleepTime = 60 * 1000;
                    scheduleShutdown(sleepTime);
                }
            }
            return true;
        }

        if (msg.what == 1001) {
            try {
                ArrayList<TaskRequest> requests = getActiveRequests();

                for (TaskRequest request : requests) {

                    try {
                        Object param = request.param;
                        // The task class needs an accessible no-argument constructor; a failure to
                        // create it is caught below and reported as a TaskError.
                        Operation operation = (Operation) request.taskClass.newInstance();
                         if(operation instanceof ProgressOperation)
                            ((ProgressOperation)operation).service = this;
                         else
                             operation.service = this;

                        // process runs synchronously on the handler thread, so requests run one
                        // after another and a slow one delays the rest.
                        Object result = operation.process(param);

                        deliverResult(new TaskSuccess<>(request, result));
                    } catch (Exception e) {
                        e.printStackTrace();
                        onTaskError();
                        reportFailure(new TaskError<>(request, e));
                    } catch (java.lang.OutOfMemoryError e) {
                        Runtime.getRuntime().gc();
                        e.printStackTrace();
                        new RuntimeException(e);
                        onTaskError();
                        reportFailure(new TaskError<>(request, new RuntimeException(e)));
                    } finally {
                        removeActiveRequest(request);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onTaskError();
            }


            return true;

        } else if (msg.what == 1002) {
            // With a provider attached the check ends without rescheduling; onUnbind arms it
            // again.
            if(provider!=null)
                return true;
            synchronized (TaskService.this) {
                // Stopping waits another 60000 ms while stored results exist, more requests or
                // start intents are queued, or, from API 23, the looper queue is not idle.
                // stopSelf only destroys the service once no client holds a BIND_AUTO_CREATE
                // binding.
                if (instance == null
                        || !getCompletedResults().isEmpty()
                        || !getFailedResults().isEmpty()
                        || handler.hasMessages(1001)
                        || handler.hasMessages(1003)
                        || (
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MessageQueueCompat.isIdle(handler.getLooper().getQueue())
                )
                        ) {
                    int sleepTime = 60 * 1000;
                    scheduleShutdown(sleepTime);
                } else {
                    stopSelf();
                }
            }
            return true;
        }
        return false;
    }

    public final void reportFailure(TaskError error) {
        if (provider != null) {
            provider.addPendingRequest(error);
        } else
            synchronized (failedResults) {
                failedResults.add(error);
            }
    }

    public final ArrayList<TaskError> getFailedResults() {
        synchronized (failedResults) {
            return new ArrayList<>(failedResults);
        }
    }

    public final void removeActiveRequest(TaskRequest action) {
        synchronized (activeRequests) {
            activeRequests.remove(action);
        }
    }

    public final void deliverResult(TaskSuccess result) {
        // A cancelled key swallows one result and is cleared: cancelling K while its request runs
        // drops that result, and a later request with K delivers normally.
        synchronized (cancelledKeys) {
            TaskKey key = result.key;
            if (cancelledKeys.contains(key)) {
                cancelledKeys.remove(key);
                return;
            }
        }

        if (provider != null)
            provider.addScheduledRequest(result);
        else
            queueResult(result);
    }

    public final ArrayList<TaskRequest> getActiveRequests() {
        synchronized (activeRequests) {
            return new ArrayList<>(activeRequests);
        }
    }

    public final ArrayList<TaskSuccess> getCompletedResults() {
        synchronized (completedResults) {
            return new ArrayList<>(completedResults);
        }
    }

    /**
     * Replaces any queued stop check so at most one is pending and its delay restarts: an unbind
     * arms it for 600000 ms, and a notify_shutdown 30 s later moves it to 60000 ms from then. Does
     * nothing once onDestroy has nulled the handler.
     */
    public final void scheduleShutdown(long sleepTime) {
        synchronized (TaskService.this) {
            if (handler == null)
                return;
            if (handler.hasMessages(1002)) {
                handler.removeMessages(1002);
                DateUtils.formatElapsedTime(sleepTime / 1000L);
            } else {
                DateUtils.formatElapsedTime(sleepTime / 1000L);
            }
            handler.sendEmptyMessageDelayed(1002, sleepTime);
        }
    }

    public final void cancelShutdown() {
        synchronized (this) {
            if (handler == null) return;
            if (handler.hasMessages(1002)) {
                handler.removeMessages(1002);
            }
        }
    }

    public final void postTask(Runnable runnable, boolean removeExisting) {
            // With removeExisting, earlier queued copies of the same runnable are removed first;
            // with no handler the runnable is silently dropped.
            synchronized (this) {
                if(handler!=null) {
                    try {
                        if (removeExisting)
                            handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    } catch (Exception e) {
                        new RuntimeException("Can't run async " + runnable.toString(), e);
                        onTaskError();
                    }
                }
            }
    }


    @Override
    public void onDestroy() {
        // Holds the service lock so scheduleShutdown, cancelShutdown and postTask wait and then
        // find a null handler. Queued requests and the stop check are dropped, quitSafely ends the
        // looper, and the binder is detached so later client calls have no effect.
        synchronized (this){
        super.onDestroy();
        try {
            AppHelper.logLine("onDestroy");
            failedResults.clear();
            activeRequests.clear();
            completedResults.clear();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler=null;
            }
            provider = null;
            instance = null;
            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread=null;
            }
            if (binder != null) {
                binder.detach();
                binder=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onTaskError();
        }
        }
    }

}
