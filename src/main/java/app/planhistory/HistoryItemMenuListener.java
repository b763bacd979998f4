/*
 * Shows the popup menu of a history row when its menu button is tapped. Item titles are set from
 * the fragment's strings, and the selection is handled by HistoryMenuItemListener.
 */
package app.planhistory;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.drabedex.a6w.fragment.history.WorkoutPlanHistory;

import app.ids.MenuIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;

public final class HistoryItemMenuListener implements View.OnClickListener
{
    public final WorkoutPlanHistoryAdapter adapter;
    public final WorkoutPlanHistory history;

    public HistoryItemMenuListener(WorkoutPlanHistoryAdapter adapter, WorkoutPlanHistory history)
    {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public final void onClick(View v)
    {
        if (adapter.listener != null)
        {
            final PlanHistoryFragment fragment = ((PlanHistoryFragment.HistoryListener) adapter.listener).fragment;
            // The current plan gets no menu, matching the adapter, which hides its button. The
            // popup also needs an available fragment view and a non-null anchor view.
            if (!history.plan.isCurrent() && fragment.isViewAvailable() && v != null)
            {
                PopupMenu popupMenu = new PopupMenu(fragment.getContext(), v);
                final Menu                              menu     = popupMenu.getMenu();
                popupMenu.getMenuInflater().inflate(MenuIds.r6l_wnoc_hddsvis_cddey, menu);

                // Titles are set in code from the fragment's services, replacing whatever the
                // inflated menu resource holds.
                menu.findItem(ResourceIds.drci_qjauomj_jfhkvcio).setTitle(fragment.getServices().getString(StringIds2.tk_pecuwo_xzmazhlr));
                menu.findItem(ResourceIds.drci_qjauomj_kvfvgt).setTitle(fragment.getServices().getString(StringIds2.tk_pecuwo_ypklky));

                // A new item listener is bound for each popup, carrying this row's history entry.
                popupMenu.setOnMenuItemClickListener(new HistoryMenuItemListener(fragment, history));
                popupMenu.show();
            }
        }
    }
}
