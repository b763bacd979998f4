package imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into targets off the main thread, through a memory cache and optionally a disk
 * cache of scaled bitmaps. An activity that is a ConfigProvider shares one loader with its screens.
 */
public class RequestManager {
    public static RequestManager instance;

    public Context context;
    public Handler handler;
    public ExecutorService executor;
    public ImageCache imageCache;
    public MemoryCache memoryCache;
    /** Set once the loader is shut down: pending requests deliver nothing. */
    public boolean catchedUp;
    /** Shown when a load fails (0: nothing). */
    public int placeholderResId;
    /** A new request for a target supersedes the one before it. */
    public boolean reuseImageViews = true;
    public boolean memoryCacheEnabled = true;
    public boolean diskCacheEnabled;
    /** A load that runs out of memory is tried once more, 500 ms later. */
    public boolean retryWhenFailed = true;
    /** Whether new requests fade their image in. */
    public boolean fadeIn;
    /** Made by a screen itself, not handed out by its activity. */
    public boolean standalone;
    public boolean active;
    private final HashMap<Integer, ImageRequest> requests = new HashMap<>();

    /** The loader of the activity (a ConfigProvider), or null. */
    public static RequestManager getInstance(Context context) {
        return context instanceof ConfigProvider ? ((ConfigProvider) context).getConfig() : null;
    }

    public static RequestManager create(Context context) {
        return new RequestManager().init(context);
    }

    public static LoaderConfig obtainConfig(Context context) {
        return (LoaderConfig) new LoaderConfig().init(context);
    }

    RequestManager init(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        executor = Executors.newFixedThreadPool(2);
        memoryCache = new MemoryCache();
        imageCache = new ImageCache();
        imageCache.context = this.context;
        imageCache.quality = ImageCache.Quality.NORMAL;
        return this;
    }

    public ImageRequest2 load(ImageSource source) {
        return new ImageRequest2(this, source);
    }

    /** Starts a request for its target, which then supersedes the target's earlier one. */
    synchronized void start(ImageRequest request) {
        requests.put(request.target.hashCode(), request);
        executor.execute(request);
    }

    public synchronized ImageRequest findRequest(ImageTarget target) {
        return requests.get(target.hashCode());
    }

    public void trimMemory() {
        memoryCache.clear();
    }

    /** Forgets the pending requests and the bitmaps in memory; a screen's own loader also stops. */
    public synchronized void release() {
        requests.clear();
        trimMemory();
        if (standalone) {
            catchedUp = true;
            executor.shutdown();
        }
    }
}
