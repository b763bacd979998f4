/*
 * Builds a TogglePreference from an attribute set with the key uu and a title, then clicks its row
 * and checks the box, the stored boolean and the change listener. The row reads its starting state
 * from the default preferences when it is built, so each test seeds or clears uu first.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A toggle row reads its key (from the layout) in the default preferences and writes it back. */
@RunWith(RobolectricTestRunner.class)
public class TogglePreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private TogglePreference row() {
        return new TogglePreference(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.key, "uu").addAttribute(android.R.attr.title, "TV mode").build());
    }

    @Test
    public void rowClickStoresTheFlippedValueAndNotifies() {
        prefs.edit().putBoolean("uu", true).commit();
        TogglePreference toggle = row();
        // A stored true shows as checked, and a click flips it and writes false.
        assertTrue(toggle.checkBox.isChecked());
        assertEquals("TV mode", toggle.getTitle());
        List<String> changed = new ArrayList<>();
        toggle.setOnPreferenceChangedListener((p, key) -> changed.add(key));

        toggle.container.performClick();

        assertFalse(prefs.getBoolean("uu", true));
        assertEquals(List.of("uu"), changed);
    }

    @Test
    public void clickListenerReturningTrueVetoesTheChange() {
        prefs.edit().remove("uu").commit();
        TogglePreference toggle = row();
        // A click listener that returns true stops the click: the box stays unchecked and uu is
        // never written, not even as false.
        toggle.setOnPreferenceClickListener(p -> true);

        toggle.container.performClick();

        assertFalse(toggle.checkBox.isChecked());
        assertFalse(prefs.contains("uu"));

        // the next click, without a veto, flips the box that was kept
        toggle.setOnPreferenceClickListener(null);
        toggle.container.performClick();
        assertTrue(prefs.getBoolean("uu", false));
    }
}
