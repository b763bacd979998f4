/*
 * Each manager holds listeners keyed by the next tag level and a store of undelivered results.
 * onResult consults both, and registerResultListener or, on resume, the posted
 * PendingResultDeliverer flushes the store. onLifecycleChanged must be called with every state, so
 * the manager knows whether it may show dialogs or deliver results and can join and leave its
 * parent. DialogRegistry objects from forClass are the callers' handle: show pushes a dialog
 * through this manager, and setResultCallback registers the registry as the listener for its tag.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.drabedex.android.app.ChangerLifecycleListener;
import com.drabedex.android.app.LifecycleTracker;

import java.io.Serializable;
import java.util.HashMap;

import app.fragments.BaseHelper;
import dialog2.DialogManager;
import dialog2.DialogResultListener;
import dialog2.DialogTag;
import dialog2.ParamDialogFragment;
import dialog2.PendingDialogShower;
import dialog2.PendingResultDeliverer;
import dialog2.ResultCallback;

/**
 * Shows a host's dialogs and routes their results back. Managers form a chain like their tags:
 * the activity's root manager receives every result under the root tag and passes it down one
 * tag level at a time, to a child manager or to the registry that showed the dialog. A dialog
 * shown while the host is not resumed waits in pendingDialog (only the latest one); a result that
 * finds no resumed receiver waits in pendingResults. Both are replayed on the next resume.
 */
public final class DialogManagerImpl implements DialogManager, ChangerLifecycleListener {
    /**
     * Next registry number; it only ever increments, once per forClass call.
     */
    public int counter;
    /**
     * Keyed by the tag one level below this manager's: child managers and registries.
     */
    public HashMap<DialogTag, DialogResultListener> resultListeners;
    /**
     * One stored result per tag; a newer undelivered result for the same tag replaces the older
     * one.
     */
    public HashMap<DialogTag, PendingResult> pendingResults;
    public BaseHelper host;
    /**
     * Null for the root manager; otherwise the manager this one joins on resume.
     */
    public DialogManagerImpl parent;
    public FragmentManager fragmentManager;
    public DialogTag tag;
    /**
     * The host's state, as its LifecycleTracker last published it.
     */
    public LifecycleTracker.State lifecycle = LifecycleTracker.State.CREATED;
    /**
     * Only the most recent dialog asked for while not resumed; earlier ones are dropped.
     */
    public PendingDialog pendingDialog;

    public static final class PendingDialog {
        public final Class<? extends DialogFragment> fragmentClass;
        public final Bundle arguments;
        public final DialogTag tag;

        public PendingDialog(Class<? extends DialogFragment> fragmentClass, Bundle arguments, DialogTag tag) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
            this.tag = tag;
        }
    }

    public static final class PendingResult {
        public final DialogTag tag;
        public final Object params;
        public final Object result;

        public PendingResult(DialogTag tag, Object params, Object result) {
            this.tag = tag;
            this.params = params;
            this.result = result;
        }
    }

    /**
     * One dialog class of this manager under its own tag, with the callback for its results.
     */
    public final class DialogRegistry<Param, Result> implements DialogResultListener {
        public final Class<? extends DialogFragment> dialogClass;
        public final DialogTag tag;
        public ResultCallback<Param, Result> callback;

        public DialogRegistry(Class<? extends DialogFragment> dialogClass, DialogTag tag) {
            this.dialogClass = dialogClass;
            this.tag = tag;
        }

        /**
         * The params travel in the dialog's arguments and come back with its result.
         */
        public final void show(Param params) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("DialogTag", tag);
            // params must be Serializable, or this cast throws ClassCastException.
            arguments.putSerializable("ARG_FRAGMENT_PARAMS", (Serializable) params);
            DialogManagerImpl.this.show(dialogClass, arguments, tag);
        }

        public final void setResultCallback(ResultCallback<Param, Result> callback) {
            this.callback = callback;
            // Registering also hands over a stored result at once if the host is resumed.
            registerResultListener(tag, this);
        }

        public final void setCallback(ResultCallback<Param, Result> callback) {
            setResultCallback(callback);
        }

        @Override
        public final void onResult(DialogTag tag, Object params, Object result) {
            // The casts are unchecked; a null callback drops the result.
            if (callback != null) callback.onResult((Param) params, (Result) result);
        }
    }

    /**
     * Each call makes a new registry with the next number of this manager, so registries made in
     * the same order get the same tags when the host is created again.
     */
    public final <P, R> DialogRegistry<P, R> forClass(Class<? extends ParamDialogFragment<P, R>> dialogClass) {
        // Each call increments counter, even for the same class, so calling it twice yields two
        // registries with different tags. The tag is built from the counter and a clone of this
        // manager's tag.
        return new DialogRegistry<>(dialogClass, new DialogTag(String.valueOf(counter++), tag.clone()));
    }

    public final <P, R> DialogRegistry<P, R> create(Class<? extends ParamDialogFragment<P, R>> dialogClass) {
        // Same as forClass, including the counter increment.
        return forClass(dialogClass);
    }

    public final <P, R> DialogRegistry<P, R> getDialog(Class<? extends ParamDialogFragment<P, R>> dialogClass) {
        return forClass(dialogClass);
    }

    public final <P, R> DialogRegistry<P, R> get(Class<? extends ParamDialogFragment<P, R>> dialogClass) {
        return forClass(dialogClass);
    }

    public final void show(Class<? extends DialogFragment> dialogClass, Bundle arguments, DialogTag tag) {
        if (lifecycle.isResumed()) {
            try {
                // Needs an accessible no-argument constructor; a failure becomes a
                // RuntimeException.
                DialogFragment fragment = dialogClass.newInstance();
                fragment.setArguments(arguments);
                showDialog(tag, fragment);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Can't show dialog " + dialogClass.getName(), e);
            }
        } else {
            // Replaced, not queued: a second call before resume loses the first dialog.
            pendingDialog = new PendingDialog(dialogClass, arguments, tag);
        }
    }

    public final void showDialog(DialogTag tag, DialogFragment fragment) {
        // The tag's string form becomes the fragment tag in the FragmentManager.
        fragment.show(fragmentManager, tag.toString());
    }

    /**
     * Joins a child host's manager, so results under the child's tag reach it.
     */
    public final void addChild(DialogManagerImpl child) {
        // The child manager itself is the listener, so its onResult descends one more level.
        registerResultListener(child.tag, child);
    }

    /**
     * Replaces any listener under tag; while resumed, a stored result for it is delivered at once.
     */
    public final void registerResultListener(DialogTag tag, DialogResultListener listener) {
        // Stored even while not resumed, so the listener is in place for onResult once the host
        // resumes.
        resultListeners.put(tag, listener);
        if (lifecycle.isResumed()) {
            // Only while resumed; otherwise a stored result waits for PendingResultDeliverer after
            // resume.
            PendingResult pending = pendingResults.remove(tag);
            if (pending != null) listener.onResult(pending.tag, pending.params, pending.result);
        }
    }

    /**
     * tag is this manager's level of the dialog's tag chain; the level below names the receiver.
     */
    @Override
    public final void onResult(DialogTag tag, Object params, Object result) {
        // The root gets the full chain and looks up tag.child, which may be a child manager
        // registered by addChild. That child repeats the step with its own child level until a
        // DialogRegistry's onResult calls the callback.
        if (tag == null) return;
        DialogTag childTag = tag.child;
        DialogResultListener listener = resultListeners.get(childTag);
        // A missing or non-resumed receiver makes the result wait under childTag.
        if (listener != null && lifecycle.isResumed()) {
            listener.onResult(childTag, params, result);
        } else {
            pendingResults.put(childTag, new PendingResult(childTag, params, result));
        }
    }

    @Override
    public final void onLifecycleChanged(LifecycleTracker.State state) {
        // Stored first, so addChild and the posted tasks see the new state; states other than
        // resumed, PAUSED and DESTROYED only update this field.
        lifecycle = state;
        if (state.isResumed()) {
            // Joining again on every resume restores the entry the PAUSED branch removed, and
            // delivers any result the parent stored for this child meanwhile.
            if (parent != null) parent.addChild(this);
            // Posted to the host's handler, so showing and delivery happen after the current
            // lifecycle callback returns rather than inside it.
            if (pendingDialog != null) host.handler.post(new PendingDialogShower(this));
            if (!pendingResults.isEmpty()) host.handler.post(new PendingResultDeliverer(this));
        } else if (state == LifecycleTracker.State.PAUSED) {
            // While this manager is paused, the parent stores results for it instead of calling
            // it.
            if (parent != null) parent.resultListeners.remove(tag);
        } else if (state == LifecycleTracker.State.DESTROYED) {
            if (parent != null) parent.resultListeners.remove(tag);
            // Stored results remain in pendingResults; only the listeners are dropped.
            resultListeners.clear();
        }
    }
}
