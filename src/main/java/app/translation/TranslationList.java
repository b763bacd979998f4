/*
 * JSON-mapped list of translations plus a date value, filled by the loader and read by position in
 * the adapter. findByLocale picks the entry that best matches a wanted Locale.
 */
package app.translation;

import android.text.TextUtils;

import com.drabedex.utils.json.JsonField;
import com.drabedex.utils.json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@JsonObject(name = TranslationList.NAME)
public class TranslationList {
    public static final String NAME = "app_translation";

    @JsonField(name = "date")
    private long           date;
    @JsonField(name = "translations", listClass = Translation.class)
    private List<Translation> translations;

    public TranslationList() {
        // Starts empty, so counts and lookups work before anything is added.
        translations = new ArrayList<>();
    }

    public boolean addTranslation(Translation tr) {
        return translations.add(tr);
    }

    public Translation getTranslation(int position) {
        return translations.get(position);
    }

    /**
     * Szuka tłumaczenia po Locale. W przypadku braku idealnego dopasowania, wybiera najlepsze.
     */
    public Translation findByLocale(Locale locale) {
        String    language = locale.getLanguage();
        String    country  = locale.getCountry();
        Translation res     = null;

        // The first entry whose language matches is kept. A later one replaces it only if its
        // country is non-empty and equals the wanted country, ignoring case. Wanting pt_BR over
        // pt, pt-rPT, pt-rBR gives pt-rBR; wanting pt_AO gives pt. The result is null when no
        // language matches.
        for (Translation translation : translations) {
            Locale locale2   = translation.getLocale();
            String language2 = locale2.getLanguage();
            String country2  = locale2.getCountry();

            if (language2.equalsIgnoreCase(language)) {
                if (res == null) {
                    res = translation;
                } else if (!TextUtils.isEmpty(country2)) {
                    if (country2.equalsIgnoreCase(country)) {
                        res = translation;
                    }
                }
            }
        }
        return res;
    }

    public long getDate() {
        return date;
    }

    public List<Translation> getTranslations() {
        // Returns the backing list itself, not a copy.
        return translations;
    }

    public boolean isEmpty() {
       return translations.isEmpty();
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTranslationCount() {
        return translations.size();
    }
}
