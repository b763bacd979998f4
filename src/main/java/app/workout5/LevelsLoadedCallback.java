/*
 * Handles the finished level-list load by building a list adapter from the results and putting it
 * on the owner fragment's recycler view. Liveness and the progress layout are handed to the
 * guarded base class.
 */
package app.workout5;

import app.fragments.GuardedCallback;
import app.fragments.Liveness;

import com.drabedex.view.progressable.ProgressableLayout;

import java.util.List;

public final class LevelsLoadedCallback extends GuardedCallback {
   public final WorkoutLevelFragment owner;

   public LevelsLoadedCallback(WorkoutLevelFragment owner, Liveness alive, ProgressableLayout progressMessage) {
      super(alive, progressMessage);
      this.owner = owner;
   }

   @Override
   public final void onGuardedResult(Object param, Object result) {
      // The param is ignored. The result must be a List, or the cast throws ClassCastException.
      List levels = (List) result;
      WorkoutListAdapter adapter = new WorkoutListAdapter(owner.getContext(), levels, owner.levelsListener, owner.adapterSet);
      owner.binding.recyclerView.setAdapter(adapter);
   }
}
