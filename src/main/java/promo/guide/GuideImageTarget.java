/*
 * Takes the file-cache result for one text-guide row and updates its image and progress views
 * through View.post. A success with an existing file decodes it into the image view; a null or
 * missing file, or a failure, hides both views.
 */
package promo.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.promo.callback.FileDownloadCallback;

import java.io.File;

/**
 * Receives a downloaded guide image; both view fields must be set before fetch is called. Only the
 * target that the image view's tag names changes the views.
 */
public final class GuideImageTarget implements FileDownloadCallback
{
    public ImageView imageView;
    public View      progressView;

    @Override
    public void onSuccess(final File f)
    {
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                // Checked inside the posted runnable, since the row may be rebound between the
                // callback and the run.
                if(imageView.getTag() != GuideImageTarget.this)
                    return;
                if(f != null && f.exists())
                {
                    progressView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);

                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    imageView.setImageBitmap(bitmap);
                    // adjustViewBounds lets the view follow the bitmap's aspect ratio.
                    imageView.setAdjustViewBounds(true);
                    imageView.requestLayout();
                }
                else
                    hideViews();
            }
        };
        imageView.post(runnable);
    }

    @Override
    public void onFailure()
    {
        Runnable runnable = new HideViewsRunnable(this);
        imageView.post(runnable);
    }

    public final void hideViews()
    {
        if(imageView.getTag() != this)
            return;
        progressView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
    }
}
