/*
 * Shows plan history rows in a RecyclerView with two view types: WorkoutPlanHistory entries (type
 * 0) and String section headers (type 1). The constructor inserts the headers, and getItemViewType
 * picks the type from each element's class. onCreateViewHolder and onBindViewHolder then inflate
 * and fill the matching holder. Each bound row gets fresh click listeners that reach the owning
 * fragment through the Listener passed in.
 */
package app.planhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;
import com.drabedex.view.text.TextViewExtended;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.net.FlaggedFileScanner;
import app.notification.compat.AppUtils;
import app.time.Duration;

public final class WorkoutPlanHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Uses the default locale's date style, fixed when the adapter is constructed.
     */
    public final DateFormat dateFormat = DateFormat.getDateInstance();

    /**
     * Holds WorkoutPlanHistory entries and String headers. The count from getItemCount() includes the
     * headers.
     */
    public final List     items;
    /**
     * May be null, in which case row taps and menu buttons do nothing.
     */
    public final Listener listener;

    /**
     * Marker interface with no methods; HistoryItemClickListener and HistoryItemMenuListener cast
     * it to PlanHistoryFragment.HistoryListener to reach the fragment.
     */
    public interface Listener
    {
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public ArcProgress      progressRing;
        public TextViewExtended titleText;
        public TextViewExtended progressText;
        public TextViewExtended durationText;
        public TextViewExtended dateText;
        public View             menuButton;

        public HistoryViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextViewExtended headerText;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public final LayoutInflater inflater;

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Anything that is not a WorkoutPlanHistory counts as a header, and onBindViewHolder casts it to String.
        if (items.get(position) instanceof WorkoutPlanHistory)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            View itemView = inflater.inflate(LayoutIds.r6l_bxx_iinenyp_zgta, parent, false);
            // The integer view type is stored as the row view's tag.
            itemView.setTag(viewType);
            HistoryViewHolder holder = new HistoryViewHolder(itemView);
            holder.progressRing = (ArcProgress) itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_qzpgmprz);
            holder.titleText = (TextViewExtended) itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_mmweg);
            holder.progressText = (TextViewExtended) itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_eizVvwtl);
            holder.durationText = (TextViewExtended) itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_uwuagThtvVryjs);
            holder.dateText = (TextViewExtended) itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_mittAnspmcklVovdf);
            holder.menuButton = itemView.findViewById(ResourceIds.iblHsbuwsyLtraWiixdid_qwqukMdul);

            return holder;
        }
        else if (viewType == 1)
        {
            View itemView = inflater.inflate(LayoutIds.r6l_bxx_iinenyp_yrproa_queh, parent, false);
            itemView.setTag(viewType);
            HeaderViewHolder holder = new HeaderViewHolder(itemView);
            holder.headerText = (TextViewExtended) itemView.findViewById(ResourceIds.unis_cffu);
            return holder;
        }
        // Not reached for types from getItemViewType, which returns only 0 or 1.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);

        if (viewType == 0)
        {
            WorkoutPlanHistory history = (WorkoutPlanHistory) items.get(position);
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            viewHolder.titleText.setText(history.name);

            WorkoutPlanDb plan = history.plan;
            // Shows the workout index one-based: index 4 of a 10-day plan shows "5/10".
            int     progress   = plan.getCurrentWorkoutIndex() + 1;
            String  progressTxt = progress + "/" + plan.getDays();
            viewHolder.progressText.setText(progressTxt);

            if (0 < progress)
            {
                // The percentage comes from the one-based progress, computed in float and
                // truncated: 5 of 10 gives 50.
                viewHolder.progressRing.setProgress((int) ((float) progress / (float) plan.getDays() * 100));
            }
            else
            {
                // A progress of zero or less, from an index below zero, shows an empty ring.
                viewHolder.progressRing.setProgress(0);
            }

            long   lastTime = history.getLastTime();
            String dateText = "-";
            // A time of zero or less means there is no recorded date, so "-" is shown.
            if (0 < lastTime)
            {
                Date date = new Date(lastTime);
                dateText = dateFormat.format(date);
            }
            viewHolder.dateText.setText(dateText);

            // A negative total means it has not been computed yet. It is filled from the plan once
            // and cached on the entry, so later binds skip the lookup.
            if (history.totalTime < 0)
            {
                history.totalTime = plan.getTotalTime();
            }

            // The total is divided by 1000 before being formatted as seconds, so 90000 becomes 90.
            String durText = Duration.formatSeconds((int) (history.totalTime / 1000));
            viewHolder.durationText.setText(durText);

            // Only non-current plans get a menu button. Rows are recycled, so the button is
            // explicitly hidden again for the current plan.
            if (!plan.isCurrent())
            {
                viewHolder.menuButton.setVisibility(View.VISIBLE);
                viewHolder.menuButton.setOnClickListener(new HistoryItemMenuListener(this, history));
            }
            else
            {
                viewHolder.menuButton.setVisibility(View.GONE);
            }

            // A tap anywhere on the row opens the plan's workout list.
            HistoryItemClickListener clickListener = new HistoryItemClickListener(this, history);
            viewHolder.itemView.setOnClickListener(clickListener);
        }
        else if (viewType == 1)
        {
            // Headers are Strings, already uppercased by the constructor.
            String text = (String) items.get(position);

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.headerText.setText(text);
        }
    }

    public WorkoutPlanHistoryAdapter(Context context, List items, Listener listener)
    {
        DateFormat.getTimeInstance();
        // The inflater is built once from the context and reused for every row.
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        new FlaggedFileScanner(0);
        // With two or more entries, such as [A, B, C], the stored list becomes [H1, A, H2, B, C],
        // so getItemCount returns 5. One or zero entries are kept as given, with no header.
        if(items.size() > 1)
        {
            // A header goes before the first entry and another one before the remaining entries
            this.items = new ArrayList();
            this.items.add(AppUtils.getString(StringIds2.r6l_rrtbprt_bbilvai_gxsspuo, context).toUpperCase());

            for (Object x : items)
            {
                this.items.add(x);
                // Size 2 is reached right after the first entry is added, so the second header
                // lands between the first and second entries.
                if(this.items.size() == 2)
                {
                    this.items.add(AppUtils.getString(StringIds2.r6l_rrtbprt_nayyi_lcbtpcus, context).toUpperCase());
                }
            }
        }
        else
        {
            // In this branch the caller's list is used directly rather than copied.
            this.items = items;
        }
    }
}
