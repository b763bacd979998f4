package app.measurement;

import java.util.concurrent.Executor;

/**
 * Executor with no thread or queue of its own, so no thread hop is added.
 */
public final class DirectExecutor implements Executor {
  public final int id;

  public DirectExecutor(int id) {
    this.id = id;
  }

  @Override
  public final void execute(Runnable r) {
      // Every variant runs the task directly on the calling thread.
      int id = this.id;
      r.run();
    }
}
