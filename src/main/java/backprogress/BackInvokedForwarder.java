package backprogress;

import android.window.OnBackInvokedCallback;

public final class BackInvokedForwarder implements OnBackInvokedCallback
{

    public final BackEventListener listener;

    public BackInvokedForwarder(BackEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBackInvoked()
    {
        // This platform callback carries no progress; it comes when the back action completes.
        listener.commitBack();
    }
}
