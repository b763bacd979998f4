package app.update;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object t, int k) {
        this.kind = k;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        Object ref = this.target;

        // Kind 0 expects an UpdateNotifier and completes the downloaded update. Any other kind
        // treats the target as a SearchView: it clears the text and asks for the keyboard. A
        // mismatched target throws ClassCastException.
        switch (k) {
            case 0: {
                UpdateNotifier notifier = (UpdateNotifier) ref;
                notifier.appUpdateManager.completeUpdate();
                break;
            }
            default: {
                SearchView searchView = (SearchView) ref;
                searchView.getEditText().setText("");
                searchView.requestFocusAndShowKeyboard();
                break;
            }
        }
    }
}
