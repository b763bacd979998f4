/*
 * Receives the BillingEvent from a finished sync or from a cancelled permission request.
 */
package googlefit;

public interface ResultCallback {
    void onResult(BillingEvent result);
}
