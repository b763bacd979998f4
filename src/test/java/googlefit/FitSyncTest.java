/*
 * Checks the Google Fit sync of workout history rows through FitManager, whose outcomes are
 * collected as BillingEvents in results. Fitness exposes the written sessions and history points
 * as lists that the tests clear and read. The first test submits a two-row sync from a worker
 * thread while idling the main looper, then checks identifiers, end times and kilogram weights.
 * The second submits with no account and expects an activity started for result with request code
 * 6235. It feeds that result back through an IntentManager: a cancel gives an error and writes
 * nothing, and an OK reruns the pending sync.
 */
package googlefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import app.text.Weight;
import app.workout.db.WorkoutDatabase;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.android.app.intent.IntentManager;
import com.drabedex.database.Database;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import result.ActivityResultDispatcher;

/** The Google Fit sync of history rows (FitManager -> GoogleFitSync -> Fit), and its permission result. */
@RunWith(RobolectricTestRunner.class)
public class FitSyncTest {
    /**
     * Outcomes in arrival order; in the second test, index 0 is the cancel's outcome and index 1
     * the rerun's.
     */
    private final List<BillingEvent> results = new ArrayList<>();
    private FragmentActivity activity;
    private ActivityResultDispatcher dispatcher;
    private FitManager manager;

    @Before
    public void boundFitManager() {
        Database.init(WorkoutDatabase.class);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fitness holds its sessions and points in static fields, so each test clears them;
        // otherwise the counts asserted below would include the other test's writes.
        Fitness.sessions.sessions.clear();
        Fitness.history.points.clear();
        // As DataService builds its dispatcher and hands it to its FitManager.
        dispatcher = new ActivityResultDispatcher();
        // All three collections start empty, so no request or callback is pending when a test
        // begins.
        dispatcher.callbacks = new HashSet<>();
        dispatcher.requests = new SparseArray<>();
        dispatcher.pendingRequests = new ArrayList<>();
        manager = new FitManager(activity, dispatcher, new ResultCallback() {
            @Override
            public void onResult(BillingEvent result) {
                results.add(result);
            }
        });
    }

    private WorkoutHistoryDb row(WorkoutDb day, long start, long end, Weight weight) {
        WorkoutHistoryDb row = new WorkoutHistoryDb(start, end, 0, 0, null);
        row.setWorkout(day);
        row.setWeight(weight);
        return row;
    }

    private List<WorkoutHistoryDb> twoRows() {
        WorkoutDb day3 = new WorkoutDb(3);
        WorkoutDb day4 = new WorkoutDb(4);
        WorkoutPlanDb plan = new WorkoutPlanDb(new ArrayList<>(Arrays.asList(day3, day4)));
        plan.setWorkoutLevel(new WorkoutLevelDb("medium", new WorkoutPropertiesDb()));
        // 176.37 lb × 0.45359237 ≈ 80.0001 kg, so both rows weigh about 80 kg, which is why both
        // points are compared with 80 below.
        return Arrays.asList(row(day3, 1000000L, 1600000L, new Weight(80f, Weight.WeightUnit.KG)),
                row(day4, 90000000L, 90700000L, new Weight(176.37f, Weight.WeightUnit.LB)));
    }

    /** The sync blocks its thread while Fit's listeners run on the main thread, as in the service. */
    private void submitOffMainThread(final GoogleFitSync sync) throws Exception {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                manager.submit(sync);
            }
        });
        worker.start();
        // The worker waits for Fit listeners that only run when the main looper is idled, so the
        // loop keeps idling; join(20) caps each wait so idling resumes.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(20);
        }
    }

    @Test
    public void twoHistoryRowsReachFitAsSessionsAndWeightsInKg() throws Exception {
        // With an account set, submit syncs at once; the second test shows that without one it
        // starts an activity for result instead.
        manager.account = GoogleSignInAccount.createDefault();
        submitOffMainThread(new GoogleFitSync(twoRows(), activity));

        assertEquals(BillingEvent.ResultStatus.SUCCESS, results.get(0).status);
        List<Session> sessions = Fitness.sessions.sessions;
        assertEquals(2, sessions.size());
        // The identifier is "a6w" followed by the row's start millis: 1000000 gives "a6w1000000"
        // and 90000000 gives "a6w90000000".
        assertEquals("a6w1000000", sessions.get(0).identifier);
        assertEquals("strength_training", sessions.get(0).activity);
        assertEquals(1600000L, sessions.get(0).endMillis);
        assertEquals("a6w90000000", sessions.get(1).identifier);
        List<DataPoint> points = Fitness.history.points;
        assertEquals(2, points.size());
        assertEquals(80f, points.get(0).values.get(Field.FIELD_WEIGHT), 0.01f);
        // The lb row converts to about 80.0001 kg; the wider 0.05 tolerance also absorbs float
        // rounding in that conversion.
        assertEquals(80f, points.get(1).values.get(Field.FIELD_WEIGHT), 0.05f);
        assertEquals(90000000L, points.get(1).startMillis);
    }

    @Test
    public void permissionResultCancelsOrRunsThePendingSync() throws Exception {
        IntentManager intentManager = new IntentManager();
        intentManager.listeners = new HashSet<>();
        // Registering the dispatcher lets a result sent through intentManager reach the FitManager
        // built over that dispatcher.
        intentManager.registerListener(dispatcher);
        GoogleFitSync sync = new GoogleFitSync(twoRows(), activity);
        // This test sets no account before submitting, so the sync waits on the permission request
        // asserted next.
        manager.submit(sync);
        assertEquals(6235, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        intentManager.dispatchResult(6235, Activity.RESULT_CANCELED, null);
        assertEquals(BillingEvent.ResultStatus.ERROR_API, results.get(0).status);
        assertEquals(17, results.get(0).code);
        assertNull(manager.account);
        assertEquals(0, Fitness.sessions.sessions.size());

        // The cancel cleared the account, so it is set again before the OK result reruns the
        // pending sync.
        manager.account = GoogleSignInAccount.createDefault();
        intentManager.dispatchResult(6235, Activity.RESULT_OK, null);
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper until a
        // second outcome is collected.
        for (int i = 0; i < 500 && results.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(BillingEvent.ResultStatus.SUCCESS, results.get(1).status);
        assertEquals(2, Fitness.sessions.sessions.size());
        assertNull(manager.pendingAction);
    }
}
