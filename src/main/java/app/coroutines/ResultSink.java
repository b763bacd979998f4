/*
 * Declares how a result is offered and how a caller frame is exposed.
 */
package app.coroutines;

import frames.CallerFrame;

public interface ResultSink<R> {
   boolean trySuccess(final Object value, final Object hook);

   CallerFrame getCallerFrame();
}
