package app.statistics.ui;

import android.widget.ProgressBar;

import imageloader.ImageRequest;

/**
 * Shows the spinner while a photo loads and hides it (GONE) on either success or failure.
 */
public final class PhotoProgressListener implements ImageRequest.RequestListener {

    private final ProgressBar progressBar;

    public PhotoProgressListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onFailure() {
        progressBar.setVisibility(8);
    }

    @Override
    public final void onStart() {
        progressBar.setVisibility(0);
    }

    @Override
    public final void onSuccess() {
        progressBar.setVisibility(8);
    }
}
