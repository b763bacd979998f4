/*
 * A RecyclerView adapter for a list whose rows show a primary text, an optional secondary text and
 * a radio button checked for selectedIndex. A click anywhere on a row hands its position to
 * TwoLinesItemClickListener, which acts through listener. primaryTexts sets the row count, so
 * secondaryTexts needs at least as many entries, with null or empty text for rows that have no
 * second line.
 */
package app.preference.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.TwoLinesListPreference;

import java.util.ArrayList;
import java.util.List;

public final class TwoLinesAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> primaryTexts;
    public List<String> secondaryTexts;
    public int selectedIndex;
    public TwoLinesListPreference.SelectionListener listener;

    public final LayoutInflater inflater;

    public TwoLinesAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
        primaryTexts = new ArrayList<>();
        secondaryTexts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null primary list counts as empty.
        return primaryTexts != null ? primaryTexts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TwoLinesViewHolder h = (TwoLinesViewHolder) holder;
        h.primaryText.setText(primaryTexts.get(position));
        h.radioButton.setChecked(position == selectedIndex);
        // The listener goes on the whole row, not only the radio button. It is rebuilt on each
        // bind so it carries the current position.
        h.itemView.setOnClickListener(new TwoLinesItemClickListener(this, position));
        // Without secondary text the view is set to GONE, so the row collapses to one line. A
        // reused row is made VISIBLE again when its text exists.
        if (!TextUtils.isEmpty(secondaryTexts.get(position))) {
            h.secondaryText.setText(secondaryTexts.get(position));
            h.secondaryText.setVisibility(View.VISIBLE);
        } else {
            h.secondaryText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.preference_recycler_item_twolines, parent, false);
        TwoLinesViewHolder item = new TwoLinesViewHolder(view);
        item.primaryText = (TextView) view.findViewById(android.R.id.text1);
        item.secondaryText = (TextView) view.findViewById(android.R.id.text2);
        // The layout must provide text1, text2 and a RadioButton with the id
        // android.R.id.checkbox.
        item.radioButton = (RadioButton) view.findViewById(android.R.id.checkbox);
        return item;
    }

    // TwoLinesViewHolder

    public final class TwoLinesViewHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
        public RadioButton radioButton;

        public TwoLinesViewHolder(View itemView) {
            super(itemView);
        }
    }
}
