package app.promo.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.AppHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.config.AppGroup;
import app.promo.callback.AssetReaderTask;
import app.promo.callback.BaseDownloadTask;
import app.promo.callback.DownloadRequest;
import app.promo.callback.FileCache;
import app.promo.callback.StringDownloadCallback;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads/refreshes the promoted apps json data.
 */
public final class PromoAppsLoader
{
    /**
     * Fragment which runs the loader.
     */
    public PromoAppsFragment fragment;

    /**
     * True if fragment has paused. If true, don't refresh anything!
     */
    public boolean paused;

    /**
     * Task currently loading the json data.
     */
    public BaseDownloadTask loadTask;

    public FileCache cache;

    public static File getCacheDirectory(FragmentActivity activity)
    {
        // Uses external cache only when it exists and is writable, otherwise internal cache. The
        // more_drabedex subfolder is created on demand. The mkdirs result is not checked.
        File externalCache = activity.getExternalCacheDir();
        if (externalCache == null || !externalCache.exists() || !externalCache.canWrite())
            externalCache = activity.getCacheDir();
        File cacheDir = new File(externalCache, "more_drabedex");
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * Applies json to the ui.
     */
    public final boolean applyJson(String jsonText)
    {
        PromoAppsFragment fragment = this.fragment;
        // Returns false for empty text, a detached or finishing activity, or a paused fragment.
        // Callers use false to retry or to discard a cache file.
        if (TextUtils.isEmpty(jsonText) || !isFragmentActive() || paused)
            return false;
        try
        {
            JSONObject jsonObject = new JSONObject(jsonText);
            // A missing "api" key throws JSONException and also yields false. Only versions up to
            // 1 are accepted.
            if (jsonObject.getInt("api") > 1)
                return false;

            AppConfig catalog = new AppConfig(jsonObject);
            // Collections.sort is stable, so groups keep their JSON order within the "has this
            // app" and "doesn't" partitions.
            Collections.sort(catalog.groups, new PackageComparator());

            fragment.progressBar.setVisibility(View.GONE);
            Context ctx = fragment.getActivity();
            // A fresh adapter replaces any previous one each time JSON is applied.
            final PromoAppsAdapter adapter = new PromoAppsAdapter();

            adapter.appViewType = 1;
            adapter.packageName = ctx.getPackageName();
            adapter.catalog = catalog;
            adapter.loader = this;
            adapter.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Scroll state is restored only once the adapter reports items.
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

            fragment.recyclerView.setAdapter(adapter);
            return true;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the bundled json file unless a cached one can be applied.
     */
    public final void startDownload()
    {
        // A validTime of 0 accepts any existing cache file regardless of age.
        if (!loadFromCache(0))
        {
            DownloadRequest request = new DownloadRequest("morecaynax/morecaynax.json");
            StringDownloadCallback callback = new StringDownloadCallback()
            {
                // Failures reading the bundled asset are ignored, and asset content is applied but
                // never written to the cache.
                @Override
                public final void onFailure()
                {
                }

                @Override
                public final void onSuccess(String result)
                {
                    applyJson(result);
                }
            };
            FragmentActivity activity = fragment.getActivity();
            AssetReaderTask task = new AssetReaderTask(request, activity);
            task.callback = callback;
            task.context3 = activity;
            task.execute();
            // Kept so onPause can cancel it.
            this.loadTask = task;
        }
    }

    /**
     * Returns true if fragment is still attached to an activity which isn't finishing.
     */
    public final boolean isFragmentActive()
    {
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    /**
     * Loads the apps file from the cache if it was modified after the given time.
     */
    public final boolean loadFromCache(long validTime)
    {
        try
        {
            File cacheFile = new File(getCacheDirectory(fragment.getActivity()), "morecaynax.json");
            // Files modified at or before validTime count as stale.
            if (!cacheFile.exists() || cacheFile.lastModified() <= validTime)
                return false;
            String data = AppHelper.readFile(cacheFile);
            if (!TextUtils.isEmpty(data))
            {
                boolean result = applyJson(data);
                // Text that fails to apply is deleted so later loads do not keep retrying it.
                if (!result)
                    cacheFile.delete();
                return result;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Puts groups containing this app first.
     */
    public final class PackageComparator implements Comparator
    {
        public final String packageName = fragment.getActivity().getPackageName();

        @Override
        public final int compare(Object first, Object second)
        {
            AppGroup i = (AppGroup) first;
            AppGroup j = (AppGroup) second;
            boolean a = i.hasAppId(packageName);
            boolean b = j.hasAppId(packageName);
            // Groups containing this app sort first. Two groups that both contain it, or both lack
            // it, compare equal.
            return (!a && !b) || (a && b) ? 0 : a ? -1 : 1;
        }
    }
}
