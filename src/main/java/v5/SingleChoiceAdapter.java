/*
 * Inflates a single-choice row for each item and binds the text, a line limit, the checked state
 * and a click handler to it. A row is checked when its position equals selectedIndex at the time
 * the row is bound.
 */
package v5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.preference.LayoutIds;

/**
 * One checkable line per item; the row at selectedIndex is checked.
 */
public class SingleChoiceAdapter extends SelectionAdapter {
    /**
     * Read at bind time, so a change shows only on rows bound afterwards.
     */
    public int textMaxLines = 1;
    public final LayoutInflater inflater;

    public SingleChoiceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(LayoutIds.preference_recycler_item_single_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Expects the row layout to hold a CheckedTextView with the platform text1 id.
        CheckedTextView text = holder.itemView.findViewById(android.R.id.text1);
        text.setMaxLines(textMaxLines);
        text.setText(items.get(position));
        // An exact position match, so selectedIndex -1 checks no row; rows update only when they
        // are rebound.
        text.setChecked(position == selectedIndex);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the position captured at bind time; with no listener set, the click
                    // does nothing.
                    listener.onItemSelected(position);
                }
            }
        });
    }
}
