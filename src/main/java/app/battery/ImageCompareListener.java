/*
 * Shows an ImageCompareView's progress indicator while an image request runs. The indicator
 * becomes visible when the request starts and is hidden again when the request either succeeds or
 * fails.
 */
package app.battery;

import android.view.View;

import com.drabedex.view.ImageCompareView;

import imageloader.ImageRequest;

public final class ImageCompareListener implements ImageRequest.RequestListener
{
    public final ImageCompareView imageView;

    public ImageCompareListener(ImageCompareView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    public final void onFailure()
    {
        imageView.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onStart()
    {
        imageView.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess()
    {
        imageView.progressView.setVisibility(View.GONE);
    }
}
