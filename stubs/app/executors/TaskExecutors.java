// Stand-in for Firebase's shared task executor: ResultDispatcher.then reads its static
// ExecutorService field executor. firebase-components has no executor type, and the served
// play-services-tasks' com.google.android.gms.tasks.TaskExecutors has only MAIN_THREAD, an Executor.
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
