/*
 * Joins TaskManager, ServiceContext and DataService by hand, the way the main activity's
 * connection does. setUp builds the service and fills in the connection's queue, handler, pending
 * list, intent manager and lifecycle owner field by field. planTask queues a
 * CreateWorkoutPlanAction before any binding. connectAndRun binds, runs the service's handler
 * thread and then the main looper, so work crosses from the service thread back to the main thread
 * in that order. The owner's lifecycle state decides whether a result is delivered at once or held
 * in the connection's scheduled requests until the owner resumes.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.alarm.settings.WizardSettings;
import app.dispatch.TaskSet;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout.db.WorkoutLevel;
import app.workout3.CreateWorkoutPlanAction;
import app.workout3.WorkoutTasksTest;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.service.DataService;
import com.drabedex.a6w.database.service.ServiceContext;
import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.android.app.intent.IntentManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * A task made by TaskManager.create runs in the bound DataService, and its result reaches the
 * caller's callback on the main thread, as the main activity's service connection joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
    private WorkoutDatabase database;
    private ServiceController<DataService> controller;
    private DataService service;
    private ServiceContext connection;
    private final LifecycleTracker owner = new LifecycleTracker();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh database per test keeps the plan created here the only current one.
        database = WorkoutDatabaseTest.freshDatabase();
        Context context = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(DataService.class).create();
        service = controller.get();
        IntentManager intentManager = new IntentManager();
        intentManager.listeners = new HashSet<>();
        connection = new ServiceContext(context);
        connection.eventQueue = new TaskSet();
        connection.eventQueue.tasks = new LinkedHashSet<>();
        // new Handler() binds to the current thread's looper, the main looper in a Robolectric
        // test, which is where results are handed back.
        connection.handler2 = new Handler();
        connection.pendingItems = new ArrayList();
        connection.intentManager = intentManager;
        connection.owner = owner;
        // Starting RESUMED means results are delivered straight away unless a test pauses the
        // owner.
        owner.state = LifecycleTracker.State.RESUMED;
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void planTask() {
        TaskManager manager = new TaskManager(connection, owner, null, this);
        TaskManager.TaskHandle handle = manager.create(CreateWorkoutPlanAction.class);
        // submit registers the callback before execute sends the parameter; the lambda only
        // records each result.
        handle.submit((param, result) -> results.add(result));
        WizardSettings settings = new WizardSettings();
        settings.level = database.getWorkoutPropertiesForLevel(WorkoutLevel.LEVEL_MEDIUM);
        // Medium level and 10-second exercises are the wizard choices the plan is built from.
        settings.exerciseSeconds = 10;
        handle.execute(settings);
    }

    private void connectAndRun() {
        // onBind's binder goes straight to onServiceConnected in place of a system bind; the
        // request queued earlier is sent at this point.
        connection.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), DataService.class),
                service.onBind(new Intent()));
        // The service thread runs first to do the work, then the main looper delivers the result.
        // In the other order the result would still be waiting when the test asserts.
        shadowOf(service.handlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void planTaskQueuedBeforeBindingRunsInTheServiceAndReportsThePlan() {
        planTask();
        connectAndRun();

        assertEquals(1, results.size());
        WorkoutPlanDb plan = database.getCurrentWorkout();
        assertEquals(((WorkoutPlanDb) results.get(0)).getId(), plan.getId());
        // A newly created plan has current workout index -1.
        assertEquals(-1, plan.getCurrentWorkoutIndex());
        WorkoutTasksTest.assertWizardDays(plan);
        assertEquals(database.getWorkoutPropertiesForLevel(WorkoutLevel.LEVEL_MEDIUM).getId(), plan.getWorkoutLevel().getId());
    }

    @Test
    public void resultWaitsWhileTheOwnerIsPausedAndArrivesOnResume() {
        planTask();
        // The state change is announced through notifyObservers so the connection knows the owner
        // is paused before the result arrives.
        owner.state = LifecycleTracker.State.PAUSED;
        owner.notifyObservers();
        connectAndRun();
        assertEquals(0, results.size());
        // While paused, the result is kept as one scheduled request instead of reaching the
        // callback.
        assertEquals(1, connection.getScheduledRequests().size());

        owner.state = LifecycleTracker.State.RESUMED;
        owner.notifyObservers();
        // Resuming releases the held request on the main looper; afterwards it is gone from the
        // schedule and the callback has run once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(0, connection.getScheduledRequests().size());
    }
}
