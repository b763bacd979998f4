package app.purchase;

/**
 * Hides the wait view and shows the message in the error view. The list's visibility is left
 * unchanged.
 */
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
        fragment.waitView.setVisibility(8);
        fragment.errorView.setVisibility(0);
        fragment.errorView.setText(this.message);
    }
}
