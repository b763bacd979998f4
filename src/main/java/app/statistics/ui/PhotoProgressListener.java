/*
 * Ties a progress bar to an image request, showing it when the load starts and hiding it when the
 * load succeeds or fails.
 */
package app.statistics.ui;

import android.view.View;
import android.widget.ProgressBar;

import imageloader.ImageRequest;

public final class PhotoProgressListener implements ImageRequest.RequestListener {

    private final ProgressBar progressBar;

    public PhotoProgressListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onFailure() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onStart() {
        // Success and failure both hide the bar, so it never stays up after a request ends.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }
}
