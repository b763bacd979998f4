package imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded bitmaps by source and size, up to an eighth of the heap. */
public final class MemoryCache {
    private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    private static String key(ImageRequest request) {
        return request.source.hashCode() + "-" + request.width + "x" + request.height;
    }

    public void put(Bitmap bitmap, ImageRequest request) {
        if (bitmap != null) {
            bitmaps.put(key(request), bitmap);
        }
    }

    public Bitmap get(ImageRequest request) {
        return bitmaps.get(key(request));
    }

    public void clear() {
        bitmaps.evictAll();
    }
}
