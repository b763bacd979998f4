/*
 * Shows workout states in a RecyclerView as two sections, states of workout type 0 and then of
 * type 1, each headed by a HeaderItem. The constructor flattens the states into the items list
 * once, so positions, view types and bound data all index that list; view type 0 is a WorkoutState
 * row and 1 a header. onCreateViewHolder inflates and wires the matching holder and
 * onBindViewHolder fills it, taking the enabled-row background color from the UpdateController
 * obtained at construction.
 */
package app.workout5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.a6w.database.WorkoutLevelDb;

import java.util.ArrayList;
import java.util.List;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.time.Duration;
import app.update4.UpdateController;
import app.workout.db.WorkoutState;

public final class WorkoutListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context                   context;
    public final WorkoutListener           listener;
    public final boolean                   editable;
    public final LayoutInflater            inflater;
    public final UpdateController updateController;
    /**
     * Mixes HeaderItem and WorkoutState objects told apart by class; any other object would be
     * treated as a header and fail the HeaderItem cast when bound.
     */
    public final ArrayList<Object>         items;

    /**
     * Example: states with workout types [1, 0, 1, 2] become [header I, the type-0 state, header
     * II, both type-1 states in input order]; the type-2 state is dropped, and a section with no
     * states gets no header.
     */
    public WorkoutListAdapter(final Context context, final List<WorkoutState> dataSource, final WorkoutListener listener, final boolean editable) {
        this.context    =context;
        this.editable   =editable;

        items = new ArrayList<>();

        ArrayList<WorkoutState> warmups = filterByWorkoutType(0, dataSource);
        if (!warmups.isEmpty()) {
            items.add(new HeaderItem("I " + AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykp, context), AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykpOu_p2, context)));
            items.addAll(warmups);
        }

        ArrayList<WorkoutState> workouts = filterByWorkoutType(1, dataSource);
        if (!workouts.isEmpty()) {
            items.add(new HeaderItem("II " + AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykp, context), AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykpOmw_m2, context)));
            items.addAll(workouts);
        }

        inflater = LayoutInflater.from(context);
        this.listener=listener;
        // Fetched once per adapter; its availability value later colors enabled rows.
        updateController = androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(context);
    }

    /**
     * Keeps the input order; a null dataSource throws.
     */
    public static ArrayList<WorkoutState> filterByWorkoutType(int workoutTypeIndex, final List<WorkoutState> dataSource) {
        ArrayList<WorkoutState> items = new ArrayList<>();
        for (WorkoutState item : dataSource) {
            if (item.level.getWorkoutType() == workoutTypeIndex)
                items.add(item);
        }

        return items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the state when items shift.
        return position;
    }

    /**
     * Header row data; as an inner class each instance holds a reference to the adapter.
     */
    public final class HeaderItem {
        public final String title, subtitle;

        public HeaderItem(final String title, final String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is not a WorkoutState is treated as a header.
        return item instanceof WorkoutState ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? createWorkoutHolder(parent) : createHeaderView(parent);
    }

    /**
     * Looks up each child view once here so binding needs no view lookups.
     */
    private RecyclerView.ViewHolder createWorkoutHolder(final ViewGroup parent) {
        View v = inflater.inflate(LayoutIds.r6l_bxx_meqpk_ccjg_wdnn, parent, false);
        WorkoutViewHolder holder = new WorkoutViewHolder(v);

        holder.container        = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_qywuijnzc);
        holder.subtitleView     = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_wmxo);
        holder.detailView       = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_bkvf);
        holder.iconView         = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_qyvqtftzoIjfh);
        LinearLayout layout     = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_golpve_gtml);
        holder.progressBar      = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_wxcfvtioj_wiixetgc);
        holder.secondProgressBar= v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_hsvf_qrjrqljm);
        holder.statusView       = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_hhcTqne);
        holder.divider          = v.findViewById(ResourceIds.nbgyydu_meqpk_znvz_dyyvxMeifBae);

        return holder;
    }

    private RecyclerView.ViewHolder createHeaderView(final ViewGroup parent) {
        View v = inflater.inflate(LayoutIds.r6l_bxx_meqpk_ccjg_vojems, parent, false);
        HeaderViewHolder holder = new HeaderViewHolder(v);

        holder.titleView = v.findViewById(ResourceIds.crksv_mqtt_sdhuyi_cown);
        holder.subtitleView= v.findViewById(ResourceIds.crksv_mqtt_sdhuyi_sscl);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position)
    {
        if (getItemViewType(position) == 0) {
            WorkoutViewHolder holder = (WorkoutViewHolder) holder0;
            WorkoutState      item   = (WorkoutState)  items.get(position);
            WorkoutLevelDb    level  = item.level;

            String title = WorkoutListFragment.getWorkoutTitle(context, level);
            holder.detailView.setText(title);

            // Level badge is chosen by the level's position in its enum
            switch (item.level.getLevel().ordinal()) {
                case 0:
                    holder.subtitleView.setText("I");
                    holder.subtitleView.setBackgroundResource(DrawableIds.r6l_gxsspuo_klmyc_toch);
                    break;

                case 1:
                    holder.subtitleView.setText("II");
                    holder.subtitleView.setBackgroundResource(DrawableIds.r6l_gxsspuo_klmyc_bsnrvu);
                    break;

                case 2:
                    holder.subtitleView.setText("III");
                    holder.subtitleView.setBackgroundResource(DrawableIds.r6l_gxsspuo_klmyc_wobm);
                    break;

                case 3:
                    holder.subtitleView.setText("IV");
                    holder.subtitleView.setBackgroundResource(DrawableIds.r6l_gxsspuo_klmyc_ksbh_pbry);
                    break;

                // Ordinals above 3 get a fallback background but no text call, so the badge keeps
                // whatever text the view had before.
                default:
                {
                    holder.subtitleView.setBackgroundResource(DrawableIds.r6l_gxsspuo_klmyc_riccpu);
                    break;
                }
            }

            // The int returned by getUpdateAvailability is passed straight in as a color; disabled
            // rows clear the background entirely.
            if (item.enabled)
                holder.container.setBackgroundColor(updateController.getUpdateAvailability());
            else
                holder.container.setBackgroundDrawable(null);

            if (item.paused)
                holder.iconView.setVisibility(View.VISIBLE);
            else
                holder.iconView.setVisibility(View.GONE);

            // Only editable lists show the divider view as a menu target; otherwise its listener
            // is cleared so a recycled row cannot fire it.
            if (editable) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.divider.setOnClickListener(new WorkoutMenuClickListener(this, item));
            } else {
                holder.divider.setOnClickListener(null);
                holder.divider.setVisibility(View.GONE);
            }

            // A new listener per bind captures this row's state.
            holder.container.setOnClickListener(new WorkoutClickListener(this, item));

            // The three times are milliseconds truncated to whole seconds: elapsed 90500 gives 90
            // seconds of total time, startTime is shown as exercise time and endTime as break
            // time.
            String details = "Total time: " + Duration.formatSeconds((int) (item.elapsed / 1000)) + ", \n";
            details += "Exercise time: " + Duration.formatSeconds((int) (item.startTime / 1000)) + "\n";
            details += "Break/Rest time: " + Duration.formatSeconds((int) (item.endTime / 1000));
            holder.statusView.setText(details);

            // Exercise share of the total as a percentage: startTime 30000 and elapsed 120000 give
            // 25. With elapsed 0 the division gives NaN when startTime is also 0, which rounds to
            // 0, or infinity otherwise, whose rounded long casts to int as -1.
            int progress = (int) (Math.round((double) item.startTime / (double) item.elapsed* 100.0d));
            holder.progressBar.setProgress(progress);
            // The second bar shows state as a raw value.
            holder.secondProgressBar.setProgress(item.state);
        } else {
            HeaderViewHolder holder = (HeaderViewHolder) holder0;
            HeaderItem item = (HeaderItem)items.get(position);
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.subtitle);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Declares no methods; the adapter only stores the given instance.
     */
    public interface WorkoutListener {

    }
}
