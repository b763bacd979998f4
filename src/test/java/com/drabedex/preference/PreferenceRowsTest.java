/*
 * Builds each preference row inside a live AppCompatActivity from an attribute set holding only
 * its key, adds it to the content view, then works it through its click, dialog and listener.
 * Values are seeded and read through the default SharedPreferences, which the rows and
 * ReminderPrefs share. The assertions can therefore check both what a row shows and what it wrote.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * List, text and time rows read their key from the default preferences and write the chosen value
 * back through their dialogs; the reminder reads the times a time row stores.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceRowsTest {
    /**
     * A Material Components theme is set before super.onCreate so that the material time picker
     * used by the time row can be shown, and the bare LinearLayout is where the rows are added.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.drabedex.a6w.R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            setContentView(new LinearLayout(this));
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final HostActivity activity = Robolectric.setupActivity(HostActivity.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    /**
     * Uses the row's (Context, AttributeSet) constructor and passes android:key as a layout would,
     * then attaches the row under android.R.id.content.
     */
    private <T extends Preference> T row(Class<T> type, String key) throws Exception {
        T row = type.getConstructor(android.content.Context.class, android.util.AttributeSet.class)
                .newInstance(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.key, key).build());
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(row);
        return row;
    }

    @Test
    public void listRowClickStoresTheChosenValueAndNotifies() throws Exception {
        prefs.edit().putString("acj", "5").commit();
        ListPreference list = row(ListPreference.class, "acj");
        list.setEntries(new CharSequence[]{"Off", "3 s", "5 s"});
        list.setEntryValues(new CharSequence[]{"0", "3", "5"});
        // The key is set again once the entries exist, so the stored value is read against them;
        // the second test shows that a value is written at this point.
        list.setKey("acj");
        assertEquals("5", list.getValue());
        assertEquals("5 s", list.getSummary());
        List<String> changed = new ArrayList<>();
        list.setOnPreferenceChangedListener((p, key) -> changed.add(key));

        list.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list.dialogBuilder.dialog.findViewById(R.id.cxPref_lstRecycler);
        // The dialog's list is measured and laid out by hand so that its view holders exist, and
        // position 1 is the 3 s entry.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 500, 1000);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("3", prefs.getString("acj", null));
        assertEquals("3 s", list.getSummary());
        assertEquals(List.of("acj"), changed);
        assertTrue(!list.dialogBuilder.dialog.isShowing());
    }

    @Test
    public void listRowIgnoresValuesOutsideItsEntries() throws Exception {
        ListPreference list = row(ListPreference.class, "abk");
        list.setEntries(new CharSequence[]{"Sunday", "Monday"});
        list.setEntryValues(new CharSequence[]{"0", "1"});
        list.setKey("abk");
        // Never stored: the first value is taken and written.
        assertEquals("0", prefs.getString("abk", null));

        // 7 is not among the entry values, so the row keeps 0 and writes nothing new.
        list.setValue("7");

        assertEquals("0", list.getValue());
        assertEquals("0", prefs.getString("abk", null));
    }

    @Test
    public void textRowConfirmedEditIsStoredAndNotified() throws Exception {
        prefs.edit().putString("level_name", "Level 1").commit();
        EditTextPreference text = row(EditTextPreference.class, "level_name");
        assertEquals("Level 1", text.getText());
        List<String> changed = new ArrayList<>();
        text.setOnPreferenceChangedListener((p, key) -> changed.add(key));

        text.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text.editText.setText("Morning");
        // Only the confirm button commits the edit, after which the new text is stored, shown as
        // the summary and reported once.
        text.dialogBuilder.views.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Morning", prefs.getString("level_name", null));
        assertEquals("Morning", text.getSummary());
        assertEquals(List.of("level_name"), changed);
    }

    @Test
    public void timeRowStoresTheReminderTimeOfItsDay() throws Exception {
        // Before the row stores anything, the reminder falls back to the older "bh"/"bm" keys.
        prefs.edit().putInt("bh2", 6).commit();
        // With only the older hour key stored, day 2 reads 6 from bh2 and a minute of 0.
        assertEquals(6, app.prefs3.ReminderPrefs.getBreakHour(2, activity));
        assertEquals(0, app.prefs3.ReminderPrefs.getBreakMinute(2, activity));
        ConditionalTimePreference time = row(ConditionalTimePreference.class, "abs_2");
        List<String> changed = new ArrayList<>();
        time.setOnPreferenceChangedListener((p, key) -> changed.add(key));
        // The time of an unticked day can't be opened.
        time.container.performClick();
        assertEquals(null, time.timePickerDialog);

        // Ticking the day enables the row. The picker opens as a fragment, so pending transactions
        // are run before it is used.
        time.checkBox.performClick();
        time.setHour(6);
        time.container.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        time.timePickerDialog.setHour(7);
        time.timePickerDialog.setMinute(30);
        time.timePickerDialog.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        // Confirming 7:30 stores the hour under abs_2_hour_, and ReminderPrefs now returns 7 and
        // 30 instead of the older 6.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, prefs.getInt("abs_2_hour_", -1));
        assertEquals(7, app.prefs3.ReminderPrefs.getBreakHour(2, activity));
        assertEquals(30, app.prefs3.ReminderPrefs.getBreakMinute(2, activity));
        assertEquals(List.of("abs_2"), changed);
    }
}
