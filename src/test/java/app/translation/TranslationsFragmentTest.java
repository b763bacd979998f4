package app.translation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help-translate list shows each language of the loaded list, with its progress. */
@RunWith(RobolectricTestRunner.class)
public class TranslationsFragmentTest {

    @After
    public void tearDown() {
        TranslationManager.instance = null;
    }

    @Test
    public void loadedListIsShownRowByRow() {
        TranslationManager.instance = new TranslationManager("http://127.0.0.1:9/", Locale.US);
        TranslationList list = new TranslationList();
        list.addTranslation(new Translation("Deutsch", "de", 100, "de"));
        list.addTranslation(new Translation("Polski", "pl", 45.5, "pl"));
        TranslationManager.instance.translations = list;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TranslationsFragment fragment = new TranslationsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(View.GONE, fragment.views.emptyView.getVisibility());
        assertEquals(2, fragment.views.recyclerView.getAdapter().getItemCount());
        fragment.views.recyclerView.measure(0, 0);
        fragment.views.recyclerView.layout(0, 0, 480, 800);
        TranslationAdapter.TranslationViewHolder row = (TranslationAdapter.TranslationViewHolder)
                fragment.views.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Polski", row.languageView.getText().toString());
        assertEquals("45.5%", row.progressTextView.getText().toString());
    }
}
