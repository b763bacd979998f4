package app.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dialog2.DialogTag;

/**
 * Reads the fragment's "ARG_FRAGMENT_PARAMS" argument and sends results to the hosting activity.
 */
public final class FragmentParamsHolder<Param, Result> implements FragmentParams<Param, Result> {

    public FragmentParamsHolder(final Fragment fragment) {
        this.fragment = fragment;

        // Arguments may not be set yet at this point; getParams tries again later.
        final Bundle arguments = fragment.getArguments();
        if (arguments != null && arguments.containsKey("ARG_FRAGMENT_PARAMS")) {
            // The cast is unchecked, so a wrong type fails only where the value is used.
            params = (Param) arguments.get("ARG_FRAGMENT_PARAMS");
        }
    }

    public final Param getParams() {
        // Retries while params is null. Once found, the value is cached even if the arguments
        // change.
        if (params == null && fragment != null) {
            final Bundle arguments = fragment.getArguments();
            if (arguments != null && arguments.containsKey("ARG_FRAGMENT_PARAMS")) {
                params = (Param) arguments.get("ARG_FRAGMENT_PARAMS");
            }
        }
        return params;
    }

    public final void sendResult(final Result result) {

        // After onDestroy the fragment is null, so late results are dropped silently.
        if (fragment == null) return;

        final FragmentActivity activity = fragment.getActivity();

        if (activity == null) return;

        // A missing activity is ignored, but an activity of the wrong type throws.
        if (!(activity instanceof ResultListener))
            throw new RuntimeException("Activity must implement FragmentListener");

        // The result is delivered under the root of the tag stored in the fragment arguments
        DialogTag dialogTag = null;
        final Bundle arguments;
        if (fragment != null && (arguments = fragment.getArguments()) != null) {
            // The result goes out under the root of the stored "DialogTag", so each changer on the
            // chain passes it one level down to the holder. With no tag, the listener receives null.
            dialogTag = (DialogTag) arguments.getSerializable("DialogTag");
        }
        final Param currentParams = getParams();
        ((ResultListener<Param, Result>) activity).onResult(dialogTag != null ? dialogTag.root : null, currentParams, result);
    }

    public Param params;
    public Fragment fragment;
}
