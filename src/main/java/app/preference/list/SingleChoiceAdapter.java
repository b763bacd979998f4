/*
 * A RecyclerView adapter for a single-choice list. Each row is a checked text view that shows one
 * string, is checked when its position equals selectedIndex, and passes clicks to a
 * ListItemClickListener that acts through listener. items, selectedIndex, maxLines and listener
 * are read on each bind, so rows show changes to them only once they are rebound.
 */
package app.preference.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ListPreference;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public final class SingleChoiceAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> items;
    public int selectedIndex;
    public int maxLines = 1;
    public ListPreference.SelectionListener listener;

    public final LayoutInflater inflater;

    public SingleChoiceAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleChoiceViewHolder h = (SingleChoiceViewHolder) holder;
        h.textView.setMaxLines(maxLines);
        h.textView.setText(items.get(position));
        h.textView.setChecked(position == selectedIndex);
        // A new listener is made on each bind, so a click reports the row's current position.
        h.textView.setOnClickListener(new ListItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.preference_recycler_item_single_choice, parent, false);
        SingleChoiceViewHolder item = new SingleChoiceViewHolder(view);
        // The row layout must contain a CheckedTextView with the id android.R.id.text1.
        item.textView = (CheckedTextView) view.findViewById(android.R.id.text1);
        return item;
    }

    // SingleChoiceViewHolder

    public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView textView;

        public SingleChoiceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
