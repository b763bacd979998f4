package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.android.app.LifecycleTracker;
import com.drabedex.android.app.intent.IntentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.navigation.NavigationHost;

import dialog2.DialogManager;
import dialog2.DialogManagerProvider;
import dialog2.DialogTag;

/**
 * A base activity that tracks its own lifecycle state, routes activity results through an
 * {@link IntentManager} and holds a helper (i.e. {@link BaseHelper}) for fragment navigation
 * and dialog management.
 *
 * @param <Helper> A type of helper that manages fragment navigation, dialog management, and other utilities.
 */
public abstract class BaseActivity<Helper extends BaseHelper> extends AppCompatActivity implements DialogManagerProvider, ResultListener {

    // Tracks the lifecycle state of the activity.
    public final LifecycleTracker lifecycleRegistry2 = new LifecycleTracker();

    // Helper instance for managing fragment navigation and dialog interactions.
    public Helper helper;

    /**
     * Checks if the activity is still alive, i.e., it is not finishing or destroyed.
     *
     * @return true if the activity is alive and not being destroyed, false otherwise.
     */
    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    // IntentManager handles activity results for this activity.
    public final IntentManager intentManager;

    /**
     * Listeners and pending results are wrapped as synchronized collections because
     * onActivityResult adds to them while holding the manager lock. The LinkedHashSet keeps
     * listeners in registration order. The no-arg Handler binds to the looper of the thread
     * constructing the activity.
     */
    public BaseActivity() {
        IntentManager manager = new IntentManager();
        manager.listeners = Collections.synchronizedSet(new LinkedHashSet<>());
        manager.requests = new SparseArray<>();
        manager.pendingResults = Collections.synchronizedList(new ArrayList<>());
        manager.handler = new Handler();
        intentManager = manager;
    }

    /**
     * Factory method to create the helper instance with the provided saved instance state.
     * Subclasses must override this method to return a suitable helper instance.
     *
     * @param savedInstanceState The saved instance state for restoring activity state.
     * @return A navigation host helper instance.
     */
    public abstract NavigationHost createHelper(Bundle savedInstanceState);

    /**
     * Called when the activity is created. Marks the lifecycle as created, attaches the
     * {@link IntentManager} and initializes the helper using the savedInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The state, the manager wiring and the helper are all set before super.onCreate.
        // Fragments restored inside super.onCreate therefore already find a created lifecycle and
        // a non-null helper.
        lifecycleRegistry2.state = LifecycleTracker.State.CREATED;
        lifecycleRegistry2.notifyObservers();

        intentManager.activity = this;
        intentManager.lifecycle = lifecycleRegistry2;
        // Registered as an observer so that later state changes reach the manager through
        // notifyObservers.
        lifecycleRegistry2.addListener(intentManager);

        helper = (Helper) createHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when the activity is destroyed. Performs cleanup of lifecycle components.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tracker is destroyed only after the platform teardown has run.
        lifecycleRegistry2.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // PAUSED is published after super.onPause, so observers never see a paused state while the
        // activity is still resumed.
        lifecycleRegistry2.state = LifecycleTracker.State.PAUSED;
        lifecycleRegistry2.notifyObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // RESUMED is published only after super.onResume has completed.
        lifecycleRegistry2.state = LifecycleTracker.State.RESUMED;
        lifecycleRegistry2.notifyObservers();
    }

    /**
     * Called when the activity receives a result from another activity.
     * The result is handed to the {@link IntentManager} right away while resumed,
     * otherwise it is queued there.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentManager manager = intentManager;
        if (manager != null) {
            // Locking the manager keeps the resumed check and the choice between dispatching and
            // queuing atomic for other code locking on it. This relies on onCreate having set
            // manager.lifecycle.
            synchronized (manager) {
                if (manager.lifecycle.state.isResumed()) {
                    manager.dispatchResult(requestCode, resultCode, data);
                } else {
                    // Results that arrive while the activity is not resumed are kept in arrival
                    // order for the manager to deliver later.
                    List<IntentManager.PendingResult> pendingResults = manager.pendingResults;
                    IntentManager.PendingResult result = new IntentManager.PendingResult(0);
                    result.requestCode = requestCode;
                    result.resultCode = resultCode;
                    result.data = data;
                    pendingResults.add(result);
                }
            }
        }
    }

    /**
     * Saves the current fragment stack when the activity instance state needs to be saved.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper is null if createHelper returned null.
        if (helper != null) {
            helper.saveFragmentStack(outState);
        }
    }

    /**
     * Handles a fragment result.
     * Requires the {@link ResultListener} interface.
     * <p>
     * Removes the current fragment from the stack and passes the result to the fragment changer.
     */
    @Override
    public final void onResult(final DialogTag dialogTag, final Object params, final Object result) {
        ((NavigationHost) helper).fragmentChanger.popFragment();
        ((NavigationHost) helper).fragmentChanger.onResult(dialogTag, params, result);
    }

    /**
     * Provides access to the dialog manager.
     */
    @Override
    public final DialogManager getDialogManager() {
        // Valid only after onCreate has set the helper.
        return helper.dialogManager;
    }

}
