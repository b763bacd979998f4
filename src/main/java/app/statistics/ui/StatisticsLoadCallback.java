/*
 * Takes the loaded Statistics and builds the gallery's pager adapter from it, attaches the
 * adapter, then closes the fragment's task. Delivery goes through the GuardedCallback base, which
 * receives the liveness source and progress layout, so this runs only through onGuardedResult.
 */
package app.statistics.ui;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.fragments.GuardedCallback;
import app.fragments.Liveness;
import app.notification.compat.AppUtils;

import com.drabedex.a6w.database.Statistics;
import com.drabedex.view.progressable.ProgressableLayout;

import imageloader.RequestManager;

public final class StatisticsLoadCallback extends GuardedCallback {

    public final PhotoGalleryFragment fragment;
    public final ViewPager            pager;

    public StatisticsLoadCallback(PhotoGalleryFragment fragment, Liveness FRAGMENT_LIVENESS, ProgressableLayout progressLayout,
                                  ViewPager pager) {
        // The base class keeps the liveness and progress layout used to guard delivery.
        super(FRAGMENT_LIVENESS, progressLayout);
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public final void onGuardedResult(Object task, Object result) {
        Statistics statistics = (Statistics) result;
        // Every adapter field is set here before setAdapter, because the pager asks for the count
        // as soon as it is attached.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        PhotoGalleryFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        adapter.activity = activity;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.host = fragment;
        // Only existing days are paged, not every day in the statistics.
        adapter.days = statistics.getExistingDays();
        // When the activity has no shared loader, one is created and marked standalone.
        if ((adapter.imageLoader = RequestManager.getInstance(fragment.getActivity())) == null) {
            (adapter.imageLoader = RequestManager.create(activity)).standalone = true;
        }

        // Attaching the adapter makes the pager build its first pages from the fields set above.
        pager.setAdapter(adapter);
        // The task's result has been used, so it is closed; closeQuietly keeps a failing close
        // from reaching the caller.
        AppUtils.closeQuietly(fragment.dataLoader);
    }
}
