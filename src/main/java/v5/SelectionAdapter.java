/*
 * An abstract base whose items, selection and listener are public fields; subclasses create and
 * bind the rows.
 */
package v5;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts with one row marked selected; a click on a row goes to the listener.
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onItemSelected(int position);
    }

    public List<String> items = new ArrayList<>();
    /**
     * Defaults to 0, so the first row counts as selected until the value is set.
     */
    public int selectedIndex;
    public Listener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
