package imageloader;

import android.graphics.Bitmap;

/** One image load being set up: its source, how it is scaled, and the target it goes to. */
public final class ImageRequest2 {
    public enum ScaleType { NON, CENTER, CENTER_CROP, CENTER_LOWER_RATIO, SCALE_ONLY_DOWNSIZE, CENTER_TO_WIDTH }

    /** Told the target's size, once it is laid out. */
    public interface SizeListener extends ImageTarget.SizeListener {
    }

    public final RequestManager loader;
    public final ImageSource source;
    public ImageTarget target;
    public ImageRequest.RequestListener listener;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public ScaleType scaleType = ScaleType.NON;
    public boolean fadeEnabled;
    /** Whether the memory cache may answer this request. */
    public boolean allowCaching = true;

    public ImageRequest2(RequestManager loader, ImageSource source) {
        this.loader = loader;
        this.source = source;
        fadeEnabled = loader.fadeIn;
    }

    /** Loads the image into the target once its size is known; listener may be null. */
    public void into(ImageTarget target, ImageRequest.RequestListener listener) {
        this.target = target;
        this.listener = listener;
        if (listener != null) {
            listener.onStart();
        }
        target.setOnDetermineSizeListener(new SizeListener() {
            @Override
            public void onSizeDetermined(int width, int height) {
                loader.start(new ImageRequest(ImageRequest2.this, source, width, height));
            }
        });
    }

    public Bitmap loadMemory(ImageRequest request) {
        return allowCaching && loader.memoryCacheEnabled ? loader.memoryCache.get(request) : null;
    }
}
