package app.fragments;

import dialog2.DialogTag;

/**
 * BaseActivity implements this, and FragmentParamsHolder throws if the activity does not.
 */
public interface ResultListener<Param, Result> {
    /**
     * Called when a result is received.
     *
     * @param tag    the tag identifying the request
     * @param params the parameters sent with the request
     * @param result the result received from the request
     */
    void onResult(DialogTag tag, Param params, Result result);
}
