/*
 * Adapts a ResultCallback to DialogResultListener by dropping the tag and forwarding parameters
 * and result unchanged.
 */
package dialog2;

public final class ResultListenerAdapter implements DialogResultListener {
    public final ResultCallback callback;

    public ResultListenerAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(DialogTag tag, Object params, Object result) {
        callback.onResult(params, result);
    }
}
