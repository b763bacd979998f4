/*
 * Posted by the fragments and the response handler: true while a product query is running, false
 * once items are ready.
 */
package app.purchase;

import android.view.View;

/**
 * Switches between the wait view and the list, and always hides the error view.
 */
public final class ProgressVisibilityTask implements Runnable {
    public final BaseProductFragment fragment;
    public final boolean showProgress;

    public ProgressVisibilityTask(BaseProductFragment fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public final void run() {
        BaseProductFragment fragment = this.fragment;
        fragment.errorView.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(this.showProgress ? View.GONE : View.VISIBLE);
        fragment.waitView.setVisibility(this.showProgress ? View.VISIBLE : View.GONE);
    }
}
