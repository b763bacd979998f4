/*
 * Three distinct token instances that state fields compare against. They are told apart by
 * identity, since each is a separate object even though all share the same second argument.
 */
package app.coroutines;

import app.resources5.TransitionListenerAdapter;

public final class StateTokens {
   public static final TransitionListenerAdapter stateReg = new TransitionListenerAdapter("STATE_REG", 1);
   public static final TransitionListenerAdapter stateCompleted = new TransitionListenerAdapter("STATE_COMPLETED", 1);
   public static final TransitionListenerAdapter stateCancelled = new TransitionListenerAdapter("STATE_CANCELLED", 1);
}
