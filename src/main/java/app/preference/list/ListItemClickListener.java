/*
 * Handles a click on one row of the single-choice list. When the adapter has a selection listener,
 * it stores the row as the preference's selected index, dismisses the dialog, and then calls
 * onDialogClosed(true).
 */
package app.preference.list;

import android.view.View;

import com.drabedex.preference.ListPreference;

public final class ListItemClickListener implements View.OnClickListener {

    public final SingleChoiceAdapter adapter;
    public final int position;

    public ListItemClickListener(SingleChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ListPreference.SelectionListener listener = adapter.listener;
        if (listener != null) {
            ListPreference preference = listener.preference;
            preference.selectedIndex = position;
            preference.dialogBuilder.dialog.dismiss();
            preference.onDialogClosed(true);
        }
    }
}
