/*
 * Lists guides fetched through an abstract loader and hands clicks on them to subclass handlers.
 * onCreateView builds the ViewHolder; onActivityCreated then creates the loader, registers a
 * result callback that fills the list or shows a message card, and starts the first load through
 * refreshGuides. While the fragment is resumed, a connectivity receiver calls refreshGuides again
 * whenever the network comes back, and onPause removes it. A shared-preferences flag, also written
 * by HideInfoClickListener, decides whether the dismissible info card is shown. onDestroy closes
 * the loader and releases the adapter's image loader.
 */
package guides;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.AppHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.guide2.GuideConfig;
import app.net.NetworkUtils;
import app.notification.compat.AppUtils;
import app.request.TaskCallbacks;
import app.request.TaskListener;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds;
import guide.Guide;
import guide.GuideEntry;
import app.activities.ActivityListener;
import progressable.ProgressableCallback;
import promo.guide.GuideAdapter;

import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TextViewExtended;
import com.google.android.material.card.MaterialCardView;

public abstract class GuidesListFragment extends Fragment implements AdapterView.OnItemClickListener
{
    /**
     * Filled in onCreateView and read by the load callback, refreshGuides and
     * HideInfoClickListener, so it must exist before onActivityCreated runs.
     */
    public ViewHolder        views;
    /**
     * Created in onActivityCreated and closed in onDestroy; refreshGuides uses it, so it must not
     * run before onActivityCreated.
     */
    public TaskCallbacks<GuideConfig, Guide> loader;
    /**
     * The last loaded result; onItemClick indexes its entries by row position.
     */
    public Guide             guides;
    public GuideAdapter      adapter;

    /**
     * Supplies the task that fetches guides for the request returned by getRequest.
     */
    public abstract TaskListener createLoader();

    public abstract String getTitle();

    public abstract void onVideoGuideClick(GuideEntry guideEntryParcelable);

    public abstract void onTextGuideClick();

    /**
     * Builds the request passed to the loader on each refresh.
     */
    public abstract GuideConfig getRequest();

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreate because the callback below needs
        // views.progressLayout, which exists only after onCreateView.
        loader = createLoader();

        loader.submit(new ProgressableCallback<GuideConfig, Guide>(views.progressLayout)
        {
            @Override
            public void onResult2(GuideConfig guideConfig, Guide result)
            {
                // The result may arrive after the screen is gone, so the UI is touched only while
                // the activity is alive and this fragment is not being removed.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && !isRemoving())
                {
                    if (result != null)
                    {
                        guides = result;
                        FragmentActivity activity = getActivity();
                        getTitle();
                        adapter = new GuideAdapter(activity, result);
                        views.list.setAdapter(adapter);
                        // Key "a" in "cx_guides" becomes true once the user closes the info card,
                        // so the card shows only until it is dismissed.
                        if (!getActivity().getSharedPreferences("cx_guides", Context.MODE_PRIVATE).getBoolean("a", false))
                        {
                            views.infoCard.setVisibility(View.VISIBLE);
                            views.infoText.setText(getString(StringIds.hw_guides_info));
                            views.closeButton.setVisibility(View.VISIBLE);
                            views.closeButton.setOnClickListener(new HideInfoClickListener(GuidesListFragment.this));
                        }
                        else
                        {
                            views.infoCard.setVisibility(View.GONE);
                        }
                        views.list.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // A null result replaces the list with the no-guides message on the info
                        // card.
                        views.list.setVisibility(View.GONE);
                        views.infoCard.setVisibility(View.VISIBLE);
                        CharSequence noGuidesText = AppHelper.requireHost().getPager().getString(StringIds.guidesList_noGuides, getContext());
                        views.infoText.setText(noGuidesText);
                    }
                }
            }
        });
        // Triggers the first load right after the callback is in place, so the result cannot
        // arrive before a callback is registered.
        refreshGuides();
    }

    public final void refreshGuides()
    {
        // Offline, no request is sent; the list is hidden and the info card shows the no-internet
        // text instead.
        if (NetworkUtils.isConnected(getActivity()))
        {
            loader.execute(getRequest());
            return;
        }
        views.list.setVisibility(View.GONE);
        views.infoCard.setVisibility(View.VISIBLE);
        views.infoText.setText(getString(StringIds.guidesList_noInternet));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so layout parameters come from the inflated root alone.
        View viewContent = inflater.inflate(LayoutIds.promo_fragment_guides_list, null);
        views = new ViewHolder();
        ViewGroup container2 = (ViewGroup) viewContent.findViewById(ResourceIds.container);
        views.infoCard = (MaterialCardView) viewContent.findViewById(ResourceIds.guidesList_cardInfo);
        views.infoText = (TextView) viewContent.findViewById(ResourceIds.guidesList_txtInfo);
        views.closeButton = (TextViewExtended) viewContent.findViewById(ResourceIds.guidesList_txtClose);
        views.progressLayout = (ProgressableLayout) viewContent.findViewById(ResourceIds.guidesList_layProgressable);
        views.list = (ListView) viewContent.findViewById(ResourceIds.guidesList_list);
        views.actionBar = viewContent.findViewById(ResourceIds.guidesList_viewAdditionalActionBar);
        // One pixel divider
        int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1.0F, getActivity().getResources().getDisplayMetrics());
        // COMPLEX_UNIT_PX applies no density scaling, so the value stays 1 on every screen.
        views.list.setDividerHeight(dividerHeight);
        views.list.setOnItemClickListener(this);
        return viewContent;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        // Pairs with the registration in onResume; Android throws if a receiver that is not
        // registered is unregistered.
        getActivity().unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (getActivity() instanceof ActivityListener)
        {
            ((ActivityListener) getActivity()).onFragmentResumed();
        }
        // Listens for the system connectivity-change broadcast only while the fragment is resumed.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * On reconnect it repeats the load, so a screen opened offline fills itself once the network
     * returns.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (NetworkUtils.isConnected(context))
            {
                refreshGuides();
            }
        }
    };

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes the loader without letting a failure escape from onDestroy.
        AppUtils.closeQuietly(loader);
        if (adapter != null)
        {
            // The adapter exists only after a successful load, hence the null check.
            adapter.imageLoader.release();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The clicked row position is used directly as an index into the loaded entries.
        GuideEntry entry = guides.entries.get(position);
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("EXTRA_GuideEntry", entry);

        GuideEntry.Type type = entry.type;

        // Entries of any type other than VIDEO or TEXT are ignored on click.
        if (type == GuideEntry.Type.VIDEO)
        {
            onVideoGuideClick(entry);
        }
        else if (type == GuideEntry.Type.TEXT)
        {
            onTextGuideClick();
        }
    }

    /**
     * Holds the views found once in onCreateView so callbacks and the listener need no further
     * lookups.
     */
    public final class ViewHolder
    {
        public MaterialCardView    infoCard;
        public TextView            infoText;
        public TextViewExtended    closeButton;
        public ProgressableLayout  progressLayout;
        public ListView            list;
        public View                actionBar;
    }
}
