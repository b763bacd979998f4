/*
 * Loaded photos arrive through onBitmapReady, which picks a half by source and stores the source
 * and bitmap in two parallel two-slot arrays that onDraw reads. setOnDetermineSizeListener tells
 * the loader each image is meant for half the width. The camera SurfaceView is a child that
 * onSizeChanged keeps at half width on the right. setCameraEnabled opens the camera and shows that
 * view, and the SurfaceHolder callbacks start and stop the preview as the surface comes and goes.
 */
package com.drabedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import imageloader.FileSource;
import imageloader.ImageSource;
import imageloader.ImageTarget;
import imageloader.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * Two photos side by side, each with its label: the first one loaded on the left, the next on the
 * right. With the camera on, its live picture takes the right half.
 */
public class ImageCompareView extends FrameLayout implements ImageTarget, SurfaceHolder.Callback {

    /**
     * A photo file and the label shown under it.
     */
    public static class LabeledSource extends FileSource {

        /**
         * Drawn under the photo when not null.
         */
        public String label;

        public LabeledSource(File file) {
            super(file);
        }
    }

    public final RequestManager imageLoader;
    public final ProgressBar progressView;
    public final SurfaceView cameraView;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Slot 0 is the left half and slot 1 the right; sources[i] and bitmaps[i] always change
     * together.
     */
    public final LabeledSource[] sources = new LabeledSource[2];
    public final Bitmap[] bitmaps = new Bitmap[2];
    /**
     * Non-null exactly while the camera is enabled; setCameraEnabled compares against this.
     */
    public Camera camera;

    public ImageCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // As a ViewGroup, FrameLayout skips onDraw by default; this turns it back on so the photos
        // get drawn.
        setWillNotDraw(false);
        // Both photos go to this one target: a loader of its own lets every request through, so
        // the second photo does not supersede the first, and loads one at a time, so the photo
        // asked for first takes the left half.
        imageLoader = RequestManager.create(context);
        imageLoader.standalone = true;
        imageLoader.reuseImageViews = false;
        imageLoader.executor = Executors.newSingleThreadExecutor();
        cameraView = new SurfaceView(context);
        cameraView.getHolder().addCallback(this);
        cameraView.setVisibility(GONE);
        // Width 0 until onSizeChanged sets it to half the view; END gravity puts it on the right.
        addView(cameraView, new LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.END));
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setShadowLayer(2, 1, 1, Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp, scaled with the user's font size setting.
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the camera preview exactly over the right photo slot.
        cameraView.getLayoutParams().width = w / 2;
        cameraView.requestLayout();
    }

    /** Each photo is loaded for one half of the view. */
    @Override
    public void setOnDetermineSizeListener(final SizeListener listener) {
        // Already laid out, so the listener is answered now with half the width.
        if (getWidth() != 0 && getHeight() != 0) {
            listener.onSizeDetermined(getWidth() / 2, getHeight());
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (getWidth() > 0 && getHeight() > 0) {
                    // Removed on the first layout with a real size, so the listener is called
                    // once.
                    removeOnLayoutChangeListener(this);
                    listener.onSizeDetermined(getWidth() / 2, getHeight());
                }
            }
        });
    }

    /** A photo of a source already shown replaces it; another one fills the next free half. */
    @Override
    public void onBitmapReady(ImageSource source, Bitmap bitmap) {
        // Source A goes left and B right; A again replaces the left one, and any other source C
        // replaces the right one. Sources must be LabeledSource, or the cast below throws
        // ClassCastException.
        int slot = source.equals(sources[0]) || sources[0] == null ? 0 : 1;
        sources[slot] = (LabeledSource) source;
        bitmaps[slot] = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int half = getWidth() / 2;
        for (int i = 0; i < 2; i++) {
            if (bitmaps[i] == null) {
                continue;
            }
            // half is rounded down, so a width of 301 gives halves spanning 0 to 150 and 150 to
            // 300.
            Rect target = new Rect(i * half, 0, (i + 1) * half, getHeight());
            canvas.drawBitmap(bitmaps[i], centerCrop(bitmaps[i], target), target, null);
            if (sources[i].label != null) {
                // The label's baseline sits one text size above the bottom, centred in its half.
                canvas.drawText(sources[i].label, target.centerX(), getHeight() - labelPaint.getTextSize(), labelPaint);
            }
        }
    }

    /** The part of the bitmap that fills the target at the same aspect ratio. */
    static Rect centerCrop(Bitmap bitmap, Rect target) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Compares aspect ratios by cross-multiplying in long so large sizes don't overflow int. A
        // 400x200 bitmap in a 100x100 target is wider, giving a cropped width of 200 and a source
        // rect from 100,0 to 300,200.
        if ((long) w * target.height() > (long) h * target.width()) {
            // max(…, 1) avoids dividing by zero for an empty target.
            int cropped = (int) ((long) h * target.width() / Math.max(target.height(), 1));
            return new Rect((w - cropped) / 2, 0, (w + cropped) / 2, h);
        }
        // Taller or equal bitmaps keep the full width and crop the height evenly from top and
        // bottom.
        int cropped = (int) ((long) w * target.height() / Math.max(target.width(), 1));
        return new Rect(0, (h - cropped) / 2, w, (h + cropped) / 2);
    }

    /** Opens the camera for the right half, or releases it. Without a camera nothing changes. */
    public void setCameraEnabled(boolean enabled) {
        // Asking for the current state does nothing, so release never runs on a null camera.
        if (enabled == (camera != null)) {
            return;
        }
        if (enabled) {
            try {
                // Camera.open returns null without a back-facing camera and throws
                // RuntimeException when the camera can't be opened; either way the view stays
                // hidden.
                camera = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (camera != null) {
                // Becoming visible creates the surface, and surfaceCreated then starts the
                // preview.
                cameraView.setVisibility(VISIBLE);
            }
        } else {
            // Released before hiding, so surfaceDestroyed then finds camera null and skips
            // stopPreview.
            camera.release();
            camera = null;
            cameraView.setVisibility(GONE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can exist with no camera open; then there is nothing to start.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview but keeps the camera open; surfaceCreated restarts it if the surface
        // returns.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
