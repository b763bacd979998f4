/*
 * Shows a list preference's choices as two-line rows, each entry with the sub-item at the same
 * position beneath it, in a RecyclerView dialog. When no sub-items are set, both view callbacks
 * defer to the parent list preference. onViewCreated sets up the RecyclerView and adapter;
 * onViewShown then fills them with entries and sub-items, marks the current value's row and
 * attaches the selection listener. onViewShown relies on onViewCreated having taken the same
 * branch, so sub-items must be set before the dialog view is created.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.preference.list.TwoLinesAdapter;

import java.util.Arrays;
import java.util.List;

public final class TwoLinesListPreference extends com.drabedex.preference.v3.ListPreference
{
    public static final int NO_SELECTION;
    public String[] subItems;
    public TwoLinesAdapter<String> adapter2;
    public RecyclerView recyclerView2;

    static
    {
        NO_SELECTION = 0;
    }

    public TwoLinesListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setDialogLayoutResource(LayoutIds.preference_dialog_recycler);
    }

    @Override
    public final void onViewCreated(View view)
    {
        if (subItems == null || subItems.length == 0)
        {
            super.onViewCreated(view);
            return;
        }

        recyclerView2 = view.findViewById(ViewIds.cxPref_lstRecycler);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter2 = new TwoLinesAdapter<>(getContext());
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public final void onViewShown(View view)
    {
        if (subItems == null || subItems.length == 0)
        {
            super.onViewShown(view);
            return;
        }

        if (entries == null || entryValues == null)
            throw new IllegalStateException("TwoLinesListPreference '" + getTitle() + "' with key: '" + getKey() + "' requires an entries array and an entryValues array.");

        valueIndex = indexOfValue(value);
        int entryCount = entries.length;
        // Entries are copied into a String array by cast, so every entry must be a String;
        // sub-items pair with entries by position.
        String[] entriesCopy = new String[entryCount];
        for (int i = 0; i < entryCount; i++)
            entriesCopy[i] = (String) entries[i];

        adapter2.selectedIndex = indexOfValue(value);
        List<String> texts = Arrays.asList(entriesCopy);
        List<String> subTexts = Arrays.asList(subItems);
        adapter2.primaryTexts = texts;
        adapter2.secondaryTexts = subTexts;
        adapter2.notifyDataSetChanged();
        adapter2.selectedIndex = indexOfValue(value);

        // Scrolls to the selected row only when the parent's needsScroll flag asks for it.
        if (needsScroll)
            recyclerView2.scrollToPosition(adapter2.selectedIndex);
        adapter2.listener = new SelectionListener();
    }

    /** Hands the adapter's row clicks (TwoLinesItemClickListener) this preference. */
    public final class SelectionListener
    {
        public final TwoLinesListPreference preference = TwoLinesListPreference.this;
    }

    public void setSubItems(String[] subItems)
    {
        this.subItems = subItems;
    }
}
