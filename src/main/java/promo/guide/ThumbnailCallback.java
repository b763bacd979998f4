/*
 * Listener for a video thumbnail request: it hides the progress bar when the request ends, and on
 * failure it also puts the placeholder thumbnail into the image view.
 */
package promo.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.resources3.DrawableIds;

import imageloader.ImageRequest;

public final class ThumbnailCallback implements ImageRequest.RequestListener {

    public final ProgressBar progressView;
    public final ImageView   imageView;

    public ThumbnailCallback(ProgressBar progressView, ImageView imageView) {
        this.progressView = progressView;
        this.imageView    = imageView;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure() {
        progressView.setVisibility(View.GONE);
        imageView.setImageResource(DrawableIds.loading_thumbnail);
    }
}
