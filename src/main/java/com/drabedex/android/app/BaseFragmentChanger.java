/*
 * Swaps full-screen fragments in one container and keeps a back stack of their classes, arguments
 * and saved states. It also routes results from shown fragments back to waiting listeners. A root
 * changer owns the stack and the change listeners; a nested changer shares its parent's and
 * registers with the parent as a result listener while its host is active. Work requested while
 * the host is not resumed is parked in a FragmentRegistry as a pending fragment and results keyed
 * by tag, and is replayed through posted runnables when the lifecycle reports an active state.
 * FragmentHolder launches a fragment class with a parameter and hands its result to a callback.
 */
package com.drabedex.android.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.parcel.ParcelableCreator2;
import app.parcel.ParcelableField;

import app.prefs3.DeviceChecks;
import app.ids.Anim;
import app.ids.ResourceIds;

import analytics.EventLogger;
import analytics.StatusDescriber;

import app.fragments.BaseHelper;
import app.fragments.DeferredFragmentShow;
import app.fragments.FragmentRequest;
import app.fragments.PendingFragmentRunnable;
import app.fragments.PendingResultDispatcher;
import app.fragments.ResultHandler;
import app.fragments.ResultKey;
import app.fragments.ResultListener;
import app.fragments.ScreenId;
import app.fragments.VisibilityListener;

import app.main.BaseMainActivity;

import app.navigation.MainFragmentChanger;
import app.navigation.NavigationHost;

import dialog2.DialogTag;

import listeners.ListenerProxy;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public abstract class BaseFragmentChanger implements ChangerLifecycleListener, ResultListener
{
    /**
     * Launch handle for one fragment class. Its tag is the request's tag chained onto a clone of
     * the changer's tag, and it also acts as the listener that hands a returned result to
     * closeCallback.
     */
    public final class FragmentHolder<Param, Result> implements ResultKey<Param, Result>, ResultListener<Param, Result>
    {
        public final FragmentRequest<Param, Result> config;
        public final DialogTag               tag;
        public ResultHandler<Result>    closeCallback;

        public final FragmentOptions options = new FragmentOptions();

        public FragmentHolder(FragmentRequest<Param, Result> config)
        {
            this.config = config;
            tag = new DialogTag(config.tag, BaseFragmentChanger.this.tag.clone());
        }

        /**
         * Builds the fragment reflectively, packs param and the put-on-stack flag into its
         * arguments, and posts a DeferredFragmentShow to host.handler instead of committing now.
         * Any failure, including the ClassCastException for an unsupported param, is printed and
         * swallowed, and the holder is still returned for chaining.
         */
        public final FragmentHolder show(Object param)
        {
            FragmentOptions options = this.options;

            try
            {
                Fragment created = null;
                try
                {
                    Class fragmentClass = config.fragmentClass;
                    if (fragmentClass != null)
                    {
                        created = (Fragment) fragmentClass.newInstance();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Fragment fragment = created;

                Bundle bundle = new Bundle();
                if (param != null)
                {
                    // Serializable is tested first, so a param implementing both interfaces is
                    // stored as Serializable.
                    if (param instanceof Serializable)
                    {
                        bundle.putSerializable("ARG_FRAGMENT_PARAMS", (Serializable) param);
                    }
                    else if (param instanceof Parcelable)
                    {
                        bundle.putParcelable("ARG_FRAGMENT_PARAMS", (Parcelable) param);
                    }
                    else
                    {
                        throw new ClassCastException("DialogHolder.show(Param param) > param must implement Serializable or Parcelable");
                    }
                }

                // pushToStack later reads this flag back from the arguments to decide whether this
                // fragment may be pushed onto the back stack when it is replaced.
                bundle.putBoolean("ARG_FRAGMENT_PUT_ON_STACK", options.putOnStack);
                fragment.setArguments(bundle);

                // Attach the holder's tag to the fragment arguments.
                Bundle arguments = fragment.getArguments();
                // Since setArguments was just called with bundle, this branch is normally skipped
                // and the tag lands in the same bundle handed to DeferredFragmentShow.
                if (arguments == null)
                {
                    arguments = new Bundle();
                    fragment.setArguments(arguments);
                }
                arguments.putSerializable("DialogTag", tag);

                BaseFragmentChanger changer = BaseFragmentChanger.this;
                changer.host.handler.post(new DeferredFragmentShow(changer, changer.fragmentManager, fragment, bundle, options));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return this;
        }

        /**
         * The tag and params are ignored; only the result reaches closeCallback, and nothing
         * happens when no callback is set.
         */
        @Override
        public final void onResult(DialogTag tag, Param params, Result result)
        {
            if (closeCallback != null)
            {
                closeCallback.handle(result);
            }
        }

        /**
         * Detaches the holder from the changer's resultListeners by its tag and drops the
         * callback; onLifecycleChanged calls this for each holder when the host is destroyed.
         */
        @Override
        public final void release()
        {
            resultListeners.remove(tag);
            closeCallback = null;
        }
    }

    /**
     * Parcelable record of a fragment requested while the host was not resumed. Only class,
     * arguments and options are kept, and a PendingFragmentRunnable is posted for it when the host
     * becomes active.
     */
    public static class PendingFragment extends BaseParcelable
    {
        @ParcelableField public Class<? extends Fragment> fragmentClass;
        @ParcelableField public Bundle arguments;
        @ParcelableField public FragmentOptions options;

        public static final ParcelableCreator2 CREATOR = new ParcelableCreator2(PendingFragment.class);

        public PendingFragment()
        {

        }

        public PendingFragment(int unused)
        {

        }

        @Override
        public final boolean hasParcelableCreator()
        {
            return true;
        }
    }

    /**
     * A result that arrived while its listener was absent or the host was not resumed. It is held
     * in FragmentRegistry.pendingResults until registerResultListener delivers it or a
     * PendingResultDispatcher is posted on activation.
     */
    public static class PendingResult extends BaseParcelable
    {
        @ParcelableField public DialogTag tag;
        @ParcelableField public Object    params;
        @ParcelableField public Object    result;

        public static final ParcelableCreator2 CREATOR = new ParcelableCreator2(PendingResult.class);


        public PendingResult()
        {

        }

        public PendingResult(DialogTag tag, Object params, Object result)
        {
            this.tag = tag;
            this.params = params;
            this.result = result;
        }

        @Override
        public final boolean hasParcelableCreator()
        {
            return true;
        }
    }

    @Keep
    public interface OnChangeFragmentListener
    {
        void onChangeFragment(Fragment fragmentToHide, Fragment fragmentToShow);
    }

    /**
     * Notified with the outgoing and incoming fragment on every replace in showFragment.
     */
    public                ListenerProxy<OnChangeFragmentListener> changeListeners = new ListenerProxy<>();
    public final BaseHelper host;
    public final BaseMainActivity                                 activity;
    public final FragmentRegistry                                 pendingState;
    /**
     * Back stack of screens replaced with pushToStack set. Nested changers share the root's
     * instance, and only the root restores it from saved state.
     */
    public final   Stack<StackEntry>                              stack;
    /**
     * Holds enough to rebuild a popped screen: popFragment gives a fresh instance of fragmentClass
     * these arguments and this savedState.
     */
    public static class StackEntry extends BaseParcelable
    {
        @ParcelableField public Class<? extends Fragment>    fragmentClass;
        @ParcelableField public Bundle                       arguments;
        @ParcelableField public Fragment.SavedState          savedState;

        public static final ParcelableCreator2 CREATOR =
                new ParcelableCreator2(StackEntry.class);

        public StackEntry()
        {

        }

        public StackEntry(Class<? extends Fragment> fragmentClass, Bundle arguments, Fragment.SavedState savedState)
        {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
            this.savedState = savedState;
        }

        @Override
        public final boolean hasParcelableCreator()
        {
            return true;
        }
    }

    public final    DialogTag               tag;
    public final    FragmentManager         fragmentManager;
    public final    BaseFragmentChanger     parent;
    /**
     * Listeners for results addressed one level below this changer, that is nested changers and
     * holders keyed by their own tag; onResult looks them up by the incoming tag's child.
     */
    public final    HashMap<DialogTag, ResultListener> resultListeners = new HashMap<>();

    public abstract boolean navigateToFragment(int id, FragmentManager fragmentManager, FragmentActivity activity, boolean addToBackStack, Bundle arguments);

    public abstract void showFragmentById(int id);

    public BaseFragmentChanger(BaseHelper baseHelper, MainFragmentChanger mainFragmentChanger, Bundle savedInstanceState)
    {
        parent = mainFragmentChanger;
        host = baseHelper;
        activity = ((NavigationHost) baseHelper).activity;
        fragmentManager = host.fragmentManager;

        // A nested changer shares its parent's listener proxy and back stack, and its tag chains
        // the host's tag under a clone of the parent's tag.
        if (mainFragmentChanger != null)
        {
            this.changeListeners = mainFragmentChanger.changeListeners;
            this.tag = new DialogTag(host.tag, mainFragmentChanger.tag.clone());
            this.stack = mainFragmentChanger.stack;
        }
        else
        {
            tag = new DialogTag("root");
            this.changeListeners = new ListenerProxy<>();

            // Only a root rebuilds the stack, from the ArrayList saved under ARG_FRAGMENT_STACK;
            // without that key the stack starts empty.
            if (savedInstanceState != null && savedInstanceState.containsKey("ARG_FRAGMENT_STACK"))
            {
                stack = new Stack<>();
                stack.addAll(savedInstanceState.getParcelableArrayList("ARG_FRAGMENT_STACK"));
            }
            else
            {
                stack = new Stack<>();
            }
        }

        FragmentRegistry registry;
        // A fresh start discards any registry kept under this tag, while a restored start reuses
        // it. Because instances is static, a pending fragment and parked results survive activity
        // recreation.
        if (savedInstanceState == null)
        {
            FragmentRegistry.instances.remove(tag);
            registry = null;
        }
        else
        {
            registry = FragmentRegistry.instances.get(tag);
        }

        if (registry == null)
        {
            registry = new FragmentRegistry();
            FragmentRegistry.instances.put(tag, registry);
        }
        pendingState = registry;

        // lifecycle listeners.
        host.lifecycleRegistry.addListener(this);

        // When the host is already resumed, registering here routes results right away instead of
        // waiting for the next active lifecycle event.
        if (host.isResumed() && mainFragmentChanger != null)
        {
            mainFragmentChanger.registerResultListener(tag, this);
        }
    }

    /**
     * Active states hook up to the parent and replay parked work. PAUSED unregisters from the
     * parent, so the parent's onResult finds no listener and parks results for this tag in its own
     * registry; the next re-register delivers them if the parent is resumed.
     */
    @Override
    public final void onLifecycleChanged(LifecycleTracker.State stage)
    {
        if (stage.isActive())
        {
            if (parent != null)
            {
                parent.registerResultListener(tag, this);
            }

            if (pendingState.pendingFragment != null)
            {
                host.handler.post(new PendingFragmentRunnable(this));
            }

            if (!pendingState.pendingResults.isEmpty())
            {
                host.handler.post(new PendingResultDispatcher(this));
            }
        }
        else if (stage == LifecycleTracker.State.PAUSED)
        {
            if (parent != null)
            {
                parent.resultListeners.remove(tag);
            }
        }
        else if (stage == LifecycleTracker.State.DESTROYED)
        {
            // Holders are released, while other listeners such as nested changers are only dropped
            // by the clear.
            if (!resultListeners.isEmpty())
            {
                // copy the listeners, since releasing a holder removes it from the map.
                ArrayList<ResultListener> oldList = new ArrayList<ResultListener>(resultListeners.values());
                for (ResultListener listener : oldList)
                {
                    if (listener instanceof ResultKey)
                    {
                        // release.
                        ((ResultKey) listener).release();
                    }
                }
                resultListeners.clear();
            }

            // Only the root clears these listeners, since a nested changer shares the root's
            // proxy.
            if (parent == null)
            {
                synchronized (changeListeners.listeners)
                {
                    changeListeners.listeners.clear();
                }
            }
        }
    }

    /**
     * Routes a result one level down by tag.child. It is delivered only when the host is resumed
     * and a listener is registered for that child; otherwise it is parked, and a second result for
     * the same child tag overwrites the first.
     */
    @Override
    public final void onResult(DialogTag tag, Object request, Object result)
    {
        if (tag == null)
        {
            return;
        }

        try
        {
            DialogTag childTag = tag.child;
            if (host.isResumed())
            {
                ResultListener listener = resultListeners.get(childTag);
                if (listener != null)
                {
                    listener.onResult(childTag, request, result);
                }
                else
                {
                    pendingState.pendingResults.put(childTag, new PendingResult(childTag, request, result));
                }
            }
            else
            {
                pendingState.pendingResults.put(childTag, new PendingResult(childTag, request, result));
            }
        }
        catch (Exception e)
        {
           new RuntimeException("tag: " + tag.toString(), e);
        }
    }

    /**
     * put replaces any earlier listener for the same tag. A result parked under that tag is
     * delivered only when the host is resumed, and it is removed after the listener returns, so a
     * listener that throws leaves it parked.
     */
    public final <Params, Result> void registerResultListener(DialogTag tag, ResultListener<Params, Result> listener)
    {
        resultListeners.put(tag, listener);

        if (host.isResumed())
        {
            PendingResult result = pendingState.pendingResults.get(tag);
            if (result != null)
            {
                listener.onResult(result.tag, (Params)result.params, (Result)result.result);
                pendingState.pendingResults.remove(tag);
            }
        }
    }

    /**
     * Posts the show instead of committing now; backStack becomes options.pushToStack and
     * putOnStack keeps its default.
     */
    public final void showFragmentDelayed(final FragmentManager fragmentManager, Fragment fragment, Bundle arguments, boolean backStack)
    {
        final FragmentOptions options = new FragmentOptions();
        options.pushToStack = backStack;
        host.handler.post(new DeferredFragmentShow(this, fragmentManager, fragment, arguments, options));
    }

    /**
     * Returns silently when the activity is finishing or destroyed, or the manager has already
     * saved its state, since a commit then would fail. The method requires this to be a
     * MainFragmentChanger, and any exception, including that cast, is rethrown as a
     * RuntimeException naming the fragment class.
     */
    public final void showFragment(FragmentManager fragmentManager, Fragment fragment, Bundle arguments, FragmentOptions options)
    {
        try
        {
            if (activity == null || activity.isFinishing() || activity.isDestroyed() || fragmentManager == null || fragmentManager.isStateSaved())
            {
                return;
            }

            // Only the latest request survives: a second call before resuming overwrites
            // pendingFragment, and the given instance itself is dropped.
            if (!host.isResumed())
            {
                // Remember the fragment until the host is resumed again.
                PendingFragment pendingFragment = new PendingFragment(0);
                pendingFragment.fragmentClass = fragment.getClass();
                pendingFragment.arguments = arguments;
                pendingFragment.options = options;
                pendingState.pendingFragment = pendingFragment;
            }
            else
            {
                // The outgoing fragment is read before the replace, so change listeners receive
                // both the old and the new fragment.
                Fragment fragmentToHide = this.fragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
                // The push happens before the replace because pushToStack saves the state of the
                // fragment still in the container.
                if (options.pushToStack)
                {
                    pushToStack(fragmentManager);
                }

                // A null or empty bundle leaves the fragment's own arguments untouched.
                if (arguments != null && arguments.size() != 0)
                {
                    fragment.setArguments(arguments);
                }


                MainFragmentChanger mgr = ((MainFragmentChanger) this);

                ScreenId screenAnno = fragment.getClass().getAnnotation(ScreenId.class);
                if (screenAnno != null)
                    com.google.android.play.core.appupdate.AppGlobals.shownScreenId = screenAnno.value();

                // On non-TV devices, a requested landscape orientation is switched to sensor
                // portrait before the new screen appears.
                if (!DeviceChecks.isTvDevice(mgr.activity) && (mgr.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        || mgr.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE))
                    mgr.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(Anim.abc_fade_in, Anim.abc_fade_out, 0, 0);
                // fade transition
                fragmentTransaction.setTransition(4099);
                // The simple class name becomes the fragment's tag in the manager.
                fragmentTransaction.replace(ResourceIds.dnxb_osoDeolhsjVzrl, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.commit();

                this.toString();
                changeListeners.proxy.onChangeFragment(fragmentToHide, fragment);

                // Screens implementing StatusDescriber are reported to EventLogger once they are
                // shown.
                if (fragment instanceof StatusDescriber)
                {
                    StatusDescriber status = (StatusDescriber) fragment;
                    fragment.getActivity();
                    EventLogger.reportStatus(((MainFragmentChanger) this).activity, status, 1);
                }
            }
        }
        catch (Exception e)
        {
            String errorMsg = "Can't show fragment " + fragment.getClass().getName();
            throw new RuntimeException(errorMsg, e);
        }
    }

    /**
     * An entry of the same class as the visible fragment is discarded and the next one is tried.
     * With stack [A, B] and B visible, B is dropped, A is shown and the result is true. With [B]
     * and B visible, the stack empties and the result is false.
     */
    public final boolean popFragment()
    {
        if (!stack.isEmpty())
        {
            toString();

            Fragment fragmentToHide = fragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);
            StackEntry stackEntry = stack.pop();
            if (fragmentToHide != null && stackEntry != null && stackEntry.fragmentClass.equals(fragmentToHide.getClass()))
            {
                return popFragment();
            }

            if (stackEntry != null)
            {
                Fragment newFragment = null;
                try
                {
                    newFragment = stackEntry.fragmentClass.newInstance();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (newFragment != null)
                {
                    if (stackEntry.savedState != null)
                    {
                        newFragment.setInitialSavedState(stackEntry.savedState);
                    }

                    // With pushToStack false, the screen being left is not pushed back, which
                    // would otherwise undo the pop.
                    FragmentOptions options = new FragmentOptions();
                    options.pushToStack = false;
                    showFragment(fragmentManager, newFragment, stackEntry.arguments, options);
                    if (newFragment instanceof VisibilityListener)
                    {
                        ((VisibilityListener) newFragment).onShow();
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Saves the fragment currently in the container as a StackEntry; the lookup uses this
     * changer's manager while the state is saved through fm. Nothing is pushed when the container
     * is empty.
     */
    public final void pushToStack(FragmentManager fm)
    {
        Fragment fragmentToHide = fragmentManager.findFragmentById(ResourceIds.dnxb_osoDeolhsjVzrl);

        if (fragmentToHide != null)
        {
            Bundle fragmentArgs = fragmentToHide.getArguments();
            // A missing flag counts as true, so only fragments shown with putOnStack false are
            // skipped.
            if (fragmentArgs != null && !fragmentArgs.getBoolean("ARG_FRAGMENT_PUT_ON_STACK", true))
            {
                return;
            }

            // Prevents two consecutive entries of the same class.
            if (!stack.isEmpty() && stack.peek().fragmentClass.equals(fragmentToHide.getClass()))
            {
                return;
            }

            if (fragmentToHide instanceof VisibilityListener)
            {
                ((VisibilityListener) fragmentToHide).onHide();
            }

            // The state is captured before the replace removes the fragment; popFragment hands it
            // back through setInitialSavedState.
            Fragment.SavedState savedState = fm.saveFragmentInstanceState(fragmentToHide);
            Class fragmentClass = fragmentToHide.getClass();
            stack.push(new StackEntry(fragmentClass, fragmentArgs, savedState));
        }
    }

    /**
     * Makes an ad-hoc request for a class, tagged with its full name plus Holder, so a.b.Foo gives
     * a.b.FooHolder and each class always gets the same holder tag.
     */
    public final FragmentHolder createHolder(Class fragmentClass)
    {
        FragmentRequest fragmentConfig = new FragmentRequest<>(0);
        fragmentConfig.fragmentClass = fragmentClass;
        fragmentConfig.tag = fragmentClass.getName().concat("Holder");
        return new FragmentHolder<>(fragmentConfig);
    }

    /**
     * Identifies the changer by its host's tag.
     */
    @Override
    public final String toString()
    {
        return "BaseFragmentChanger{id =" + host.tag + "}";
    }
}
