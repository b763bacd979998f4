/*
 * Shows the promoted apps list and picks where its json comes from each time the view is created.
 * Without an active network it calls startDownload, which applies a cache file of any age or else
 * the bundled asset. With a network it applies a cache file newer than an hour, or else downloads
 * the remote link while showing the progress bar. A fresh PromoAppsLoader is created for each
 * load, and onPause marks it paused so its late results are dropped.
 */
package app.promo.host;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.callback.BaseDownloadTask;
import app.promo.callback.DownloadRequest;
import app.promo.callback.FileCache;
import app.promo.callback.TextDownloadTask;
import app.ids.ResourceIds;
import app.res2.LayoutIds;
import app.ids.StringIds2;

public class PromoAppsFragment extends Fragment
{
    public ProgressBar progressBar;
    public PromoAppsLoader loader;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.fragment_more_drabedex, container, false);
        progressBar = view.findViewById(ResourceIds.progress);
        recyclerView = view.findViewById(ResourceIds.promoApps_lstApps);
        // The list scrolls vertically in a single column.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        PromoAppsLoader loader = this.loader;
        if (loader != null)
        {
            // Paused is set first so results that still arrive make applyJson return false and
            // keep JsonLoadListener from falling back.
            loader.paused = true;
            if (loader.loadTask != null && !loader.loadTask.isCancelled())
                loader.loadTask.cancel(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A loader paused in onPause ignores its callbacks, so while the list is not shown yet a
        // new one is built to load again.
        if (this.loader != null && this.loader.paused && getView() != null && recyclerView.getAdapter() == null)
            onViewCreated(getView(), null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Each call replaces the previous loader. When called from onResume, the old one was
        // paused in onPause, so its callbacks no longer change the list.
        PromoAppsLoader loader = new PromoAppsLoader();
        loader.paused = false;
        loader.fragment = this;
        loader.cache = new FileCache(PromoAppsLoader.getCacheDirectory(getActivity()));
        this.loader = loader;

        loader.paused = false;
        PromoAppsFragment fragment = loader.fragment;
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null
                || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting())
        {
            loader.startDownload();
        }
        else
        {
            // A cache file counts only if it was modified after now minus one hour (3,600,000 ms).
            // Example: a file written 30 minutes ago is applied, and one from two hours ago leads
            // to the remote download.
            if (!loader.loadFromCache(System.currentTimeMillis() - AlarmManager.INTERVAL_HOUR))
            {
                String url = fragment.getString(StringIds2.cx_moreDrabedex_link);
                // applyJson hides the bar again once some json is applied.
                fragment.progressBar.setVisibility(View.VISIBLE);
                BaseDownloadTask task = new TextDownloadTask(new DownloadRequest(url), new JsonLoadListener(loader), fragment.getActivity());
                task.execute();
                // The task is stored so onPause can cancel it.
                loader.loadTask = task;
            }
        }
    }
}
