/*
 * Completion callback that copies the outcome of source into the completer's GuardedFuture. A
 * CancellationException cancels the future, any other throwable fails it, and a null throwable
 * sets it to source's completed value. Each path marks the completer as attempted. Only when the
 * delegate accepts the outcome are tag, future and cancelFuture cleared, so a repeated call finds
 * no future and changes nothing. Always returns UnitValue.INSTANCE.
 */
package app.tasks;

import app.async.AsyncResult;
import app.core.UnitValue;
import app.functions.UnaryFunction;
import app.futures.FutureCompleter;
import app.futures.GuardedFuture;
import app.lang.LambdaBase;

import java.util.concurrent.CancellationException;

public final class FutureCancelBridge extends LambdaBase implements UnaryFunction {

    public final FutureCompleter<Object> completer;
    public final AsyncResult<Object> source;

    public FutureCancelBridge(FutureCompleter<Object> completer, AsyncResult<Object> source) {
        super(1);
        this.completer = completer;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        FutureCompleter<Object> completer = this.completer;

        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                completer.attempted = true;

                GuardedFuture<Object> future = completer.future;
                // When the delegate's cancel returns false, tag, future and cancelFuture stay set.
                if (future != null && future.delegate.cancel(true)) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancelFuture = null;
                }
            } else {
                completer.attempted = true;

                GuardedFuture<Object> future = completer.future;
                if (future != null && future.delegate.setFailure(throwable)) {
                    completer.tag = null;
                    completer.future = null;
                    completer.cancelFuture = null;
                }
            }
        } else {
            // A null throwable means success, so the value is read from source only on this path.
            Object value = source.completedValue();
            completer.attempted = true;

            GuardedFuture<Object> future = completer.future;
            if (future != null && future.delegate.setResult(value)) {
                completer.tag = null;
                completer.future = null;
                completer.cancelFuture = null;
            }
        }

        return UnitValue.INSTANCE;
    }
}
