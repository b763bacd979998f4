/*
 * Runnable posted to the manager's Handler that gives the loaded list, possibly null, to the
 * task's callback on the handler's thread.
 */
package app.translation;

public final class ResultDelivery implements Runnable {
    public final LoadTask loadTask;
    public final TranslationList     result;

    public ResultDelivery(LoadTask loadTask, TranslationList result) {
        this.loadTask = loadTask;
        this.result   = result;
    }

    @Override
    public final void run() {
        loadTask.callback.onLoaded(result);
    }
}
