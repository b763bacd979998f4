/*
 * Typed callback that receives a dialog's parameters and its result.
 */
package dialog2;

public interface ResultCallback<Param, Result> {
    void onResult(Param param, Result result);
}
