package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.FragmentOptions;

/**
 * A Runnable that shows a fragment through a {@link BaseFragmentChanger} when it is run.
 */
public final class DeferredFragmentShow implements Runnable {

    /** Reference to the {@link BaseFragmentChanger} that manages the fragment transactions. */
    public final BaseFragmentChanger changer;

    /** The {@link FragmentManager} used for handling the fragment transaction. */
    public final FragmentManager fragmentManager;

    /** The {@link Fragment} to be displayed. */
    public final Fragment fragment;

    /** Arguments to be passed to the fragment. */
    public final Bundle arguments;

    /** Additional options for the fragment. */
    public final FragmentOptions options;

    /**
     * Constructs a new DeferredFragmentShow task.
     *
     * @param changer         The {@link BaseFragmentChanger} managing fragment transactions.
     * @param fragmentManager The {@link FragmentManager} handling the transaction.
     * @param fragment        The {@link Fragment} to display.
     * @param arguments       Arguments to pass to the fragment.
     * @param options         Additional options for displaying the fragment.
     */
    public DeferredFragmentShow(final BaseFragmentChanger changer,
                                final FragmentManager fragmentManager,
                                final Fragment fragment,
                                final Bundle arguments,
                                final FragmentOptions options) {
        // Captures everything at construction; nothing is looked up again when the task runs.
        this.changer = changer;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.arguments = arguments;
        this.options = options;
    }

    @Override
    public final void run() {
        // Unlike PendingFragmentRunnable, there is no resumed check here. The show happens in
        // whatever state the host is in when this runs.
        changer.showFragment(fragmentManager, fragment, arguments, options);
    }
}
