/*
 * Runnable posted to the UI thread after billing callbacks; it tells the fragment's list adapter
 * to redraw every row from its current data.
 */
package app.purchase;

public final class AdapterRefreshTask implements Runnable {
    public final BaseProductFragment fragment;

    public AdapterRefreshTask(BillingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ProductListAdapter adapter = fragment.adapter;
        adapter.notifyDataSetChanged();
    }
}
