/*
 * Vertical list of link rows. setFollowEntries clears the view and inflates one row per entry,
 * showing its source and link. A click on a row opens that link with an ACTION_VIEW intent.
 */
package com.drabedex.promo.guide.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import guide.GuideEntry;

/**
 * The author's follow links, one row each (name and address); a row opens its address.
 */
public final class FollowIconView extends LinearLayout
{
    public FollowIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setFollowEntries(List<GuideEntry.Follow> entries)
    {
        // The old rows are removed first, so each call replaces the list; an empty list leaves the
        // view empty.
        removeAllViews();
        for (final GuideEntry.Follow entry : entries)
        {
            // Inflated against this view but not attached, so the row gets this layout's
            // parameters and is added explicitly below.
            View row = LayoutInflater.from(getContext()).inflate(LayoutIds.promo_view_follow, this, false);
            ((TextView) row.findViewById(ResourceIds.viewFollow_txtSource)).setText(entry.source);
            ((TextView) row.findViewById(ResourceIds.viewFollow_txtLink)).setText(entry.link);
            row.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The link of the captured entry is parsed at click time, so each row opens
                    // its own address.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.link)));
                }
            });
            addView(row);
        }
    }
}
