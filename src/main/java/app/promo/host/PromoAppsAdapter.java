/*
 * Flattens the sorted AppConfig into one RecyclerView list in which each group gives a title row
 * followed by its apps, and leaves out the entry whose appId equals the host package. getItemCount
 * builds the position-indexed groupItems and appItems arrays that getItemViewType and
 * onBindViewHolder read, so it must have run for the current catalog before either of them. Title
 * rows use view type 0 and app rows use appViewType.
 */
package app.promo.host;

import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.y_2;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.config.AppEntry;
import app.config.AppGroup;
import app.promo2.PromoAppHolder;
import app.promo2.PromoTitleHolder;
import app.ids.ResourceIds;
import app.res2.LayoutIds;
import app.tracks.LabelList;
import app.tracks.TrackList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class PromoAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public LayoutInflater inflater;
    public AppConfig catalog;
    public PromoAppsLoader loader;
    /**
     * The host app's package; any entry whose appId equals it, ignoring case, is left out of the
     * list.
     */
    public String packageName;
    /**
     * View type of app rows; applyJson sets it to 1, and it must differ from 0, which marks title
     * rows.
     */
    public int appViewType;
    /**
     * Filled in parallel with groupItems: each position holds either an app or a group, and the
     * other array is null there.
     */
    public AppEntry[] appItems;
    public AppGroup[] groupItems;

    @Override
    public final int getItemCount()
    {
        AppConfig catalog = this.catalog;
        int groupCount = catalog.groups.size();
        // The count starts as the number of groups plus all their apps, then drops by one for each
        // skipped host entry, while the arrays keep the full size and their trailing slots stay
        // null. Example: groups of 3 and 2 apps with the host in the second give 7 slots and a
        // count of 6: group 0 at 0, apps at 1 to 3, group 1 at 4, and its other app at 5.
        int count = groupCount;
        for (int i = 0; i < groupCount; i++)
            count += catalog.groups.get(i).apps.size();
        appItems = new AppEntry[count];
        groupItems = new AppGroup[count];
        // The first group is placed before the loop, so at least one group is required; get(0)
        // throws on an empty list.
        groupItems[0] = catalog.groups.get(0);
        int itemIndex = 1;
        for (int i = 0; i < groupCount; i++)
        {
            // Each group after the first takes the next free slot just ahead of its own apps.
            if (i > 0 && i <= (groupCount - 1))
            {
                groupItems[itemIndex] = catalog.groups.get(i);
                itemIndex++;
            }
            for (int j = 0; j < catalog.groups.get(i).apps.size(); j++)
            {
                if (!packageName.equalsIgnoreCase(catalog.groups.get(i).apps.get(j).appId))
                {
                    appItems[itemIndex] = catalog.groups.get(i).apps.get(j);
                    itemIndex++;
                }
                else count--;
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // A slot holding a group is a title row, and every other position is an app row.
        return groupItems[position] != null ? 0 : appViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int type = getItemViewType(position);
        if (type == 0)
        {
            TextView txt = ((PromoTitleHolder) holder).title;
            AppGroup grp = groupItems[position];
            String currentLang = Locale.getDefault().getLanguage();
            // The first label after sorting is used unless a later one's lang matches the device
            // language. The last match wins. An empty label list leaves r null and fails at
            // setText.
            LabelList.Label r = null;
            ArrayList<LabelList.Label> trackList = grp.title.items;
            Collections.sort(trackList);
            for (LabelList.Label p : trackList)
                if (r == null || currentLang.equalsIgnoreCase(p.lang))
                    r = p;
            txt.setText(r.text);
        }
        else
        {
            PromoAppHolder appHolder = (PromoAppHolder) holder;
            AppEntry entry = appItems[position];
            appHolder.item = entry;
            if (entry.images != null)
            {
                appHolder.image.setVisibility(View.VISIBLE);
                PromoAppsLoader holderLoader = appHolder.adapterData;
                // The screen width in pixels of the activity's default display is the limit that
                // image widths are checked against below.
                Display display = holderLoader.fragment.getActivity().getWindowManager().getDefaultDisplay();
                Point screenSize = new Point();
                display.getSize(screenSize);
                String currentLang = Locale.getDefault().getLanguage();
                TrackList.Track label = null;
                ArrayList<TrackList.Track> labels = entry.images.entries;
                Collections.sort(labels);
                // Prefers a label that fits the screen width and matches the current language
                for (TrackList.Track candidate : labels)
                {
                    // The first sorted candidate is always taken. After that, any candidate wider
                    // than the screen is skipped, and a fitting one replaces the current pick
                    // unless the pick matches the language and the candidate does not. Example:
                    // with a screen 1080 wide and device language en, sorted tracks 720/de,
                    // 1440/en, 1080/en: the first is taken, the second is too wide, and the third
                    // replaces the first.
                    if (label != null && (candidate.width > screenSize.x || currentLang.equalsIgnoreCase(label.lang))
                            && (candidate.width > screenSize.x || !currentLang.equalsIgnoreCase(candidate.lang)))
                        continue;
                    label = candidate;
                }
                // The chosen image's url is combined with the config's imagesPath, and the result
                // goes to the holder's cache loader.
                String url = y_2.k(new StringBuilder(), entry.group.config.imagesPath, label.url);
                holderLoader.cache.fetch(url, appHolder);
            }
            else
            {
                // Entries without images skip the cache fetch and are bound directly.
                appHolder.bindPromo(entry, appHolder.activity);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater mInflater = inflater;
        if (viewType == 0)
        {
            View promo = mInflater.inflate(LayoutIds.morecaynax_apps_group, parent, false);
            PromoTitleHolder appViewholder = new PromoTitleHolder(promo);
            appViewholder.title = (TextView) promo.findViewById(ResourceIds.promo_txtSeparator);
            LinearLayout appsLayout = (LinearLayout) promo.findViewById(ResourceIds.apps_container);
            return appViewholder;
        }
        else
        {
            View promo = mInflater.inflate(LayoutIds.morecaynax_app, parent, false);
            // Any non-zero view type gets the single app layout.
            return new PromoAppHolder(promo, loader);
        }
    }
}
