/*
 * UI-thread task that hides the wait view and shows a plain message in the error view; the
 * fragments post it when there are no products to list.
 */
package app.purchase;

import android.view.View;

public final class ShowMessageTask implements Runnable {
    public final BaseProductFragment fragment;
    public final String message;

    public ShowMessageTask(BaseProductFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void run() {
        BaseProductFragment fragment = this.fragment;
        fragment.waitView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.errorView.setText(this.message);
    }
}
