/*
 * Runs a lock-free state machine for one listener. A single volatile field moves between token
 * objects, a stored value and a list of values, and every write goes through a compare-and-set on
 * STATE_UPDATER that retries if another thread changed it first. register adds a value, cancel
 * switches to the cancelled token unless the state is already completed, and trySuccess and invoke
 * are thin entry points over those two.
 */
package app.coroutines;

import checks.Checks;

import com.google.android.play.core.appupdate.AppGlobals;

import frames.CallerFrame;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.CancellationHandler;
import jobs.TransientState;
import jobs.Waiter;

import segments.Segment;

import units.UnitValue;

public final class ListenerState<R> extends CancellationHandler implements ResultSink<R>, Waiter {

   public static final AtomicReferenceFieldUpdater STATE_UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(ListenerState.class, Object.class, "state");
   private volatile Object state;
   public final class CancelledMarker {
   }

   @Override
   public CallerFrame getCallerFrame() {
      return null;
   }

   @Override
   public boolean trySuccess(final Object value, final Object hook) {
      // The hook argument is ignored. Only a register result of 1 counts as success, so the
      // cancelled (2) and completed (3) states both give false.
      final int result = register(value);
      if (result == 1) return true;
      return false;
   }

   @Override
   public void dispatchResume(final Segment<?> delegate, final int mode) {
   }

   @Override
   public void cancel(Throwable cause) {
      // Cancellation overwrites any state except the completed token, including stored values and
      // lists. A failed compare-and-set rereads the state and tries again.
      while (true) { // lock-free loop on state
         final var state = STATE_UPDATER.get(this);
         if (state == StateTokens.stateCompleted) return;
         final var newState = StateTokens.stateCancelled;
         if (STATE_UPDATER.compareAndSet(this, state, newState)) return;
      }
   }

   @Override
   public Object invoke(Object o) {
      cancel((Throwable) o);
      return UnitValue.INSTANCE;
   }

   // Returns 1 once the value has been stored, 2 when cancelled and 3 when already completed.
   public int register(final Object onResume) {
      while (true) {
         final var state = STATE_UPDATER.get(this);

         // A transient state is busy-waited on, rereading until another thread replaces it.
         if (state instanceof TransientState) {
            continue;
         }

         if (Checks.areEqual(state, StateTokens.stateCompleted) || state instanceof ListenerState.CancelledMarker) {
            return 3;
         }

         if (Checks.areEqual(state, StateTokens.stateCancelled)) {
            return 2;
         }

         if (Checks.areEqual(state, StateTokens.stateReg)) {
            final var newState = AppGlobals.x(onResume);
            if (STATE_UPDATER.compareAndSet(this, state, newState)) {
               return 1;
            } else {
               continue;
            }
         }

         if (!(state instanceof List)) {
            throw new IllegalStateException(("Unexpected state: " + state).toString());
         }

         // The list is copied into one that is one slot larger with the new value appended, so a
         // reader holding the old list sees it unchanged. A lost race starts over from the top.
         final var oldList = (Collection) state;
         Checks.checkNotNullParameter(oldList, "<this>");
         List elements = new ArrayList(oldList.size() + 1);
         elements.addAll(oldList);
         elements.add(onResume);
         final var newState = elements;
         if (STATE_UPDATER.compareAndSet(this, state, newState)) {
            return 1;
         }
      }
   }
}
