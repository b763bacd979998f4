/*
 * Click handler for the guides info card that hides the card and stores key "a" as true in
 * "cx_guides", so GuidesListFragment keeps it hidden afterwards.
 */
package guides;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class HideInfoClickListener implements View.OnClickListener
{
    public final GuidesListFragment fragment;

    public HideInfoClickListener(GuidesListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.views.infoCard.setVisibility(View.GONE);
        SharedPreferences.Editor e = fragment.getActivity().getSharedPreferences("cx_guides", Context.MODE_PRIVATE).edit();
        e.putBoolean("a", true);
        // commit writes synchronously, so the flag is stored before the next load reads it.
        e.commit();
    }
}
