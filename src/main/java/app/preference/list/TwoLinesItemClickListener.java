/*
 * Handles a click on one two-line list row. When the adapter has a selection listener, it stores
 * the row as the preference's value index, dismisses the custom dialog, and then calls
 * onDialogResult(true).
 */
package app.preference.list;

import android.view.View;

import com.drabedex.preference.TwoLinesListPreference;

public final class TwoLinesItemClickListener implements View.OnClickListener {

    public final TwoLinesAdapter adapter;
    public final int position;

    public TwoLinesItemClickListener(TwoLinesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TwoLinesListPreference.SelectionListener listener = adapter.listener;
        if (listener != null) {
            TwoLinesListPreference preference = listener.preference;
            preference.valueIndex = position;
            preference.customDialog.dialog.dismiss();
            preference.onDialogResult(true);
        }
    }
}
