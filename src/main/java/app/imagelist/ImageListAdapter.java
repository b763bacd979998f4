/*
 * Supplies a list of exactly six rows. Each row shows one of six drawables and the label field
 * followed by the row's 1-based number. The context, iconSet and label fields must be set before
 * getView runs.
 */
package app.imagelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppGlobals;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;

public final class ImageListAdapter extends BaseAdapter{
    public AppGlobals iconSet;
    public Context context;
    public String label;

    @Override
    public final int getCount() {
        // The row count is fixed at six, whatever the fields hold.
        return 6;
    }

    @Override
    public final Object getItem(int y) {
        // Rows carry no item object, and every id is 0.
        return null;
    }

    @Override
    public final long getItemId(int y) {
        return 0;
    }

    @Override
    public final View getView(int x, View v, ViewGroup parent) {
        // A recycled row passed in by the list is reused; only otherwise is ITEM_IMAGE inflated.
        if (v == null) {
            LayoutInflater infl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = infl.inflate(LayoutIds.ITEM_IMAGE, null);
        }

        ImageView imageView = (ImageView) v.findViewById(ResourceIds.ICON_VIEW);
        
        AppGlobals iconSet = this.iconSet;
        // Positions 0 to 5 map to ICON_01 to ICON_06, and any other position falls back to
        // ICON_01.
        switch (x) {
            case 5: {
                // Dereferences iconSet, so a null iconSet throws NullPointerException here.
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_06);
                break;
            }
            case 4: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_05);
                break;
            }
            case 3: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_04);
                break;
            }
            case 2: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_03);
                break;
            }
            case 1: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_02);
                break;
            }
            case 0: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_01);
                break;
            }
            default: {
                iconSet.getClass();
                imageView.setImageResource(DrawableIds.ICON_01);
            }
        }

        TextView textView = (TextView)v
                .findViewById(ResourceIds.LABEL_VIEW);
        // String.valueOf turns a null label into "null". With label "Photo" and x = 2, the text is
        // "Photo 3".
        textView.setText((new StringBuilder(String.valueOf(this.label)))
                .append(" ").append(x + 1).toString());
        return v;
    }
}
