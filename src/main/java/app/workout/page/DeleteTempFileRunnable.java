/*
 * Deletes the temporary file recorded on the given page when run, printing rather than propagating
 * any exception.
 */
package app.workout.page;

public final class DeleteTempFileRunnable implements Runnable {
  public final PhotoHistoryEvent target;

  public DeleteTempFileRunnable(PhotoHistoryEvent target) {
    this.target = target;
  }

  @Override
  public final void run() {
    try {
      this.target.tempFile.delete();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
