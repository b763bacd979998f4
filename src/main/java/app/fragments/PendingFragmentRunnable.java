package app.fragments;

import androidx.fragment.app.Fragment;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.FragmentRegistry;

/**
 * A Runnable that handles pending fragment transactions within a {@link BaseFragmentChanger}.
 * <p>
 * Executes a fragment transaction only if the host is in a valid state (i.e., resumed).
 */
public final class PendingFragmentRunnable implements Runnable {

    /** Reference to the {@link BaseFragmentChanger} that manages the fragment transactions. */
    public final BaseFragmentChanger changer;

    /**
     * Constructs a PendingFragmentRunnable.
     *
     * @param changer The {@link BaseFragmentChanger} responsible for handling fragment transactions.
     */
    public PendingFragmentRunnable(final BaseFragmentChanger changer) {
        this.changer = changer;
    }

    /**
     * Nothing happens unless the host is resumed, and the pending entry is left untouched for a
     * later run.
     */
    @Override
    public final void run() {
        // Ensure that the host is in a valid state before performing any operations.
        if (changer.host.isResumed()) {

            // The pending entry is cleared only after showFragment succeeds. If instantiation or
            // showing fails, it stays queued and is retried on the next run.
            final FragmentRegistry pendingState = changer.pendingState;
            try {
                // Check if there is a pending fragment to be shown.
                BaseFragmentChanger.PendingFragment pendingFragment = pendingState.pendingFragment;

                if (pendingFragment != null) {
                    Fragment fragment;
                    // newInstance needs a public no-argument constructor; any failure leaves
                    // fragment null.
                    try {
                        // Instantiate the fragment using its class reference.
                        fragment = pendingFragment.fragmentClass.newInstance();
                    } catch (final Exception e) {
                        e.printStackTrace();
                        fragment = null;
                    }

                    // If the fragment was successfully instantiated, show it.
                    if (fragment != null) {
                        // The arguments and options are read through pendingState.pendingFragment,
                        // which is the same object as the local.
                        changer.showFragment(
                                changer.fragmentManager,
                                fragment,
                                pendingState.pendingFragment.arguments,
                                pendingState.pendingFragment.options
                        );
                        // Clear the pending fragment after execution.
                        pendingState.pendingFragment = null;
                    }
                }
            } catch (final Exception e) {
                // Catch and print stack trace for any unexpected exceptions.
                e.printStackTrace();
            }

        }
    }
}
