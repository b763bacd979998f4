/*
 * Base screen fragment that mirrors its lifecycle into a LifecycleTracker, builds a navigation
 * helper in onCreate and hands back presses to that helper's fragment changer. Visibility changes
 * from setUserVisibleHint run onVisibilityChanged through the host activity's handler while
 * resumed; otherwise they wait in pendingRunnables until onResume posts them. Parameters are read
 * through a FragmentParamsHolder, and isAlive lets late results be dropped. The host activity must
 * be a BaseActivity, since the posting paths cast to it.
 */
package app.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drabedex.android.app.LifecycleTracker;

import java.util.ArrayList;
import java.util.HashSet;

import app.navigation.NavigationHost;

import app.activities.ActivityListener;

public abstract class BaseFragment<Param, Result, Helper extends BaseHelper> extends Fragment implements FragmentParams<Param, Result>, BackHandler, Liveness {
    /**
     * Actions held until the next onResume; TaggedRunnables with equal tags count as the same
     * entry, so at most one per tag waits here.
     */
    public final HashSet<Runnable> pendingRunnables = new HashSet<>();
    public Helper helper;
    public FragmentParamsHolder<Param, Result> resultHost;
    public boolean visibleFlag = false;
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker();

    public abstract NavigationHost createHelper(Bundle savedInstanceState);

    public void onVisibilityChanged(boolean isVisible) {}

    /**
     * Runnable identified by its tag, but equals also requires the exact same class: two instances
     * from one anonymous class with the same tag are equal, while instances of different
     * subclasses are not.
     */
    public abstract static class TaggedRunnable implements Runnable {
        public String tag;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TaggedRunnable that = (TaggedRunnable) o;
            return tag != null ? tag.equals(that.tag) : that.tag == null;
        }

        @Override
        public final int hashCode() {
            return tag != null ? tag.hashCode() : 0;
        }
    }

    /**
     * Returns the parameters passed to this fragment.
     * <p>
     * Extracts the parameters from the {@code Bundle} associated with the fragment, if available.
     *
     * @return The parameters of type {@code Param} passed to this fragment, or {@code null} if no parameters were passed.
     */
    public final Param getParams() {
        // Builds the holder on demand when this is called before onCreate has created it.
        if (resultHost == null) resultHost = new FragmentParamsHolder<>(this);
        return resultHost.getParams();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleRegistry.state = LifecycleTracker.State.CREATED;
        lifecycleRegistry.notifyObservers();
        helper = (Helper) createHelper(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The holder is rebuilt after super.onCreate, so it reads the arguments present at that
        // point.
        resultHost = new FragmentParamsHolder<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.destroy();
        // Dropping queued actions keeps them from posting after destruction, and clearing the
        // holder's fragment makes later sendResult calls return without delivering.
        pendingRunnables.clear();
        if (resultHost != null) resultHost.fragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleRegistry.state = LifecycleTracker.State.PAUSED;
        lifecycleRegistry.notifyObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleRegistry.state = LifecycleTracker.State.RESUMED;
        lifecycleRegistry.notifyObservers();

        boolean isListenerActivity = getActivity() instanceof ActivityListener;

        // Run the actions that were queued while the fragment was not resumed
        if (!pendingRunnables.isEmpty()) {
            // Iterates a copy because removing from the set being iterated would throw
            // ConcurrentModificationException; each action is posted, so it runs on a later
            // handler pass rather than inside onResume.
            for (final Runnable runnable : new ArrayList<>(pendingRunnables)) {
                ((BaseActivity) getActivity()).helper.handler.post(runnable);
                pendingRunnables.remove(runnable);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (helper != null) {
            helper.saveFragmentStack(outState);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only invoke the callback if the visibility state has changed
        if (visibleFlag != isVisibleToUser) {
            visibleFlag = isVisibleToUser;

            final BaseFragment.TaggedRunnable visibilityUpdateRunnable = new TaggedRunnable() {
                {
                    tag = "onFragmentVisibleAction";
                }

                @Override
                public final void run() {
                    onVisibilityChanged(isVisibleToUser);
                }
            };

            if (lifecycleRegistry.state.isResumed()) {
                ((BaseActivity) getActivity()).helper.handler.post(visibilityUpdateRunnable);
            } else {
                // HashSet.add keeps an existing equal element, so the old entry is removed first:
                // hints true then false while paused leave only the false runnable to run on
                // resume.
                pendingRunnables.remove(visibilityUpdateRunnable);
                pendingRunnables.add(visibilityUpdateRunnable);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return ((NavigationHost) helper).fragmentChanger.popFragment();
    }

    @Override
    public boolean isAlive() {
        // False when there is no activity, when it is finishing or destroyed, or while this
        // fragment is being removed.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving();
    }

    public final void showInfo(final String message) {
        final AppCompatActivity activity = (BaseActivity) getActivity();
        // Returns silently when detached or when the activity has no support action bar.
        if (activity == null || activity.getSupportActionBar() == null) return;
        activity.getSupportActionBar().setSubtitle(message);
    }

    public final void showError(final String message) {
        final AppCompatActivity activity = (BaseActivity) getActivity();
        if (activity == null || activity.getSupportActionBar() == null) return;
        activity.getSupportActionBar().setTitle(message);
    }

}
