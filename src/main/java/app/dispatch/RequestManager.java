/*
 * Routes finished-task outcomes to TaskManager queues and holds back the ones that cannot be
 * delivered yet. An outcome's key.type is matched against queues registered under their stateKey.
 * When there is no match, the outcome is stored in an insertion-ordered map keyed by its TaskKey,
 * and registerQueue later replays those maps to any queue that now matches. Subscription requests
 * collected in pendingSubscriptions go to the binder once onServiceConnected fires. Each
 * collection is locked on itself, and the getters return snapshot lists so delivery runs outside
 * the locks.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.request.TaskError;
import app.request.TaskKey;
import app.request.TaskManager;
import app.request.TaskOutcome;
import app.request.TaskRequest;
import app.request.TaskSuccess;

import com.drabedex.a6w.database.service.DataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class RequestManager<B extends TaskService.ProviderBinder> extends BoundServiceConnection<B> {
    /**
     * Queues keyed by their stateKey but looked up by a task key's type, so the two strings must
     * match for delivery to happen.
     */
    public final HashMap<String, TaskManager> tasksByKey;
    public final LinkedHashSet<TaskRequest> pendingSubscriptions;
    /**
     * Successes held until a queue for their type registers; a second success for the same TaskKey
     * replaces the first.
     */
    public final LinkedHashMap<TaskKey, TaskSuccess> scheduledRequests;
    /**
     * Errors held the same way as scheduledRequests, one per TaskKey.
     */
    public final LinkedHashMap<TaskKey, TaskError> pendingRequests;
    public final LinkedHashMap<TaskKey, TaskOutcome> pendingCallbacks;
    /**
     * Copies of the constructor's context and service class, which cancel uses when no binder is
     * available.
     */
    public final Context context2;
    public final Class<?> serviceClass2;

    public RequestManager(Context context) {
        super(context, DataService.class);
        tasksByKey = new HashMap<>();
        pendingSubscriptions = new LinkedHashSet<>();
        pendingRequests = new LinkedHashMap<>();
        scheduledRequests = new LinkedHashMap<>();
        pendingCallbacks = new LinkedHashMap<>();

        this.context2 = context;
        serviceClass2 = DataService.class;
    }

    /**
     * Copies the values under the lock so callers can iterate and remove entries without a
     * ConcurrentModificationException.
     */
    public final ArrayList<TaskOutcome> getPendingCallbacks() {
        synchronized (pendingCallbacks) {
            return new ArrayList<>(pendingCallbacks.values());
        }
    }

    public final ArrayList<TaskError> getPendingRequests() {
        synchronized (pendingRequests) {
            return new ArrayList<>(pendingRequests.values());
        }
    }

    public final ArrayList<TaskSuccess> getScheduledRequests() {
        synchronized (scheduledRequests) {
            return new ArrayList<>(scheduledRequests.values());
        }
    }

    public final TaskManager getQueue(String type) {
        synchronized (tasksByKey) {
            return tasksByKey.get(type);
        }
    }

    /**
     * Delivers at once when a queue for the task's type exists; otherwise parks the error until
     * registerQueue finds a matching queue.
     */
    public final <Param, Result> void addPendingRequest(TaskError<Param, Result> task) {
        TaskManager queue = getQueue(task.key.type);
        if (queue != null) {
            queue.deliverError(task);
        } else {
            synchronized (pendingRequests) {
                pendingRequests.put(task.key, task);
            }
        }
    }

    public final <Param, Result> void addScheduledRequest(TaskSuccess<Param, Result> task) {
        TaskManager queue = getQueue(task.key.type);
        if (queue != null) {
            queue.deliverSuccess(task);
        } else {
            synchronized (scheduledRequests) {
                scheduledRequests.put(task.key, task);
            }
        }
    }

    /**
     * Registers the queue first so the replay below can find it, then flushes buffered successes
     * and errors whose type now has a queue; entries for other types stay buffered.
     */
    public final void registerQueue(TaskManager queue) {
        synchronized (tasksByKey) {
            tasksByKey.put(queue.stateKey, queue);
        }

        ArrayList<TaskSuccess> scheduled = getScheduledRequests();
        if (!scheduled.isEmpty()) {
            TaskManager queue1;
            for (TaskSuccess task : scheduled) {
                queue1 = getQueue(task.key.type);
                if (queue1 != null) {
                    queue1.deliverSuccess(task);
                    // Removing the entry by key after delivery stops a later registration from
                    // delivering the same outcome again.
                    removeScheduledRequest(task);
                }
            }
        }

        ArrayList<TaskError> received = getPendingRequests();
        if (!received.isEmpty()) {
            TaskManager queue2;
            for (TaskError task : received) {
                queue2 = getQueue(task.key.type);
                if (queue2 != null) {
                    queue2.deliverError(task);
                    removePendingRequest(task);
                }
            }
        }

        ArrayList<TaskOutcome> callbacks = getPendingCallbacks();
        if (!callbacks.isEmpty()) {
            Iterator<TaskOutcome> iterator = callbacks.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw null;
            }
        }
    }

    public final void removePendingRequest(TaskError pendingTask) {
        synchronized (pendingRequests) {
            pendingRequests.remove(pendingTask.key);
        }
    }

    public final void removeSubscription(TaskRequest task) {
        synchronized (pendingSubscriptions) {
            pendingSubscriptions.remove(task);
        }
    }

    public final void removeScheduledRequest(TaskSuccess task) {
        synchronized (scheduledRequests) {
            scheduledRequests.remove(task.key);
        }
    }

    /**
     * Cancels through the bound service when a binder exists; if the binder's service is null,
     * nothing is sent. Without a binder, and only when a TaskService instance already exists, it
     * sends a start intent with the key under the cancel extra and prints any exception.
     */
    public final void cancel(TaskKey task) {
        if (binder != null) {
            TaskService service = binder.service;
            if (service != null) {
                TaskService instance = TaskService.instance;
                service.cancelTask(task);
            }
        } else {
            Class<?> service = serviceClass2;
            TaskService instance = TaskService.instance;

            Context context = context2;
            if (context != null) {
                try {
                    if (TaskService.instance != null) {
                        Intent intent = new Intent(context, service);
                        intent.setAction("cancel_action");
                        intent.putExtra("cancel_action_id", task);
                        context.startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Drains the subscriptions collected before the connection into the binder in insertion order,
     * removing each one after it is enqueued.
     */
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        service.hashCode();

        ArrayList<TaskRequest> requests;
        synchronized (pendingSubscriptions) {
            requests = new ArrayList<>(pendingSubscriptions);
        }
        if (!requests.isEmpty()) {
            for (TaskRequest request : requests) {
                binder.enqueueRequest(request);
                removeSubscription(request);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        super.onServiceDisconnected(name);
    }
}
