/*
 * Inflates a layout into this LinearLayout, keeps the ListView found in it, and takes the list's
 * divider drawable from the object passed to setTheme.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

@Deprecated
public class LanguageListPreference extends LinearLayout {
    /**
     * Public, so callers reach the inflated list directly; assigned once in the constructor.
     */
    public ListView listView;

    public LanguageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(e.preference_language, this);
        // The lookup must follow inflation, because the list only becomes a child of this view
        // once the layout is inflated into it.
        this.listView = (ListView) findViewById(d.cxLanguageList_lstMain);
    }

    @Override
    public final void onAttachedToWindow() {
        throw new RuntimeException("You must set languages for LanguageListPreference");
    }

    public void setTheme(g6.a theme) {
        // Gets a drawable resource id from the passed object and installs that drawable as the
        // list's divider.
        this.listView.setDivider(getResources().getDrawable(theme.a().d()));
    }

    public void setNewLanguageCodes(String[] languageCodes) {
        throw null;
    }

    public void setUpdatedLanguageCodes(String[] languageCodes) {
        throw null;
    }

    public String getSelectedLanguageCode() {
        throw null;
    }

    public String getSelectedLanguageName() {
        throw null;
    }
}
