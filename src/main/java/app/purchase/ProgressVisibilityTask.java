package app.purchase;

/**
 * Switches between the wait view and the list, and always hides the error view. 8 is View.GONE and
 * 0 is View.VISIBLE.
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
        fragment.errorView.setVisibility(8);
        fragment.recyclerView.setVisibility(this.showProgress ? 8 : 0);
        fragment.waitView.setVisibility(this.showProgress ? 0 : 8);
    }
}
