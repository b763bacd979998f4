/*
 * Holds a language, country and variant triple, parsed from a dash-separated tag or taken from a
 * Locale's ISO3 codes, and turns it back into a tag string or a two-letter Locale. Conversion to
 * Locale uses two static tables, built on the first toLocale call and shared by all instances,
 * that map ISO3 codes to two-letter codes. The same fields are also used as providers when the
 * object serves as a ScopedBinding factory, which is why they are typed Object. As a tag holder
 * the fields must hold Strings; as a factory they must hold Providers.
 */
package locale;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;

import app.transport.model.TransportContextFactory;
import clock.TimeSource;
import inject.ScopedBinding;
import javax.inject.Provider;

public final class LanguageTag implements ScopedBinding {
    public Object language;
    public Object country;
    public Object variant;
    /**
     * Keyed by uppercase ISO3 country code; null until the first toLocale call.
     */
    public static HashMap<String, String> countryCodes;
    /**
     * Keyed by lowercase ISO3 language code; null until the first toLocale call.
     */
    public static HashMap<String, String> languageCodes;

    public LanguageTag() {
    }

    /**
     * Defaults apply when the tag is null or empty or lacks a part; e.g. "pt-br-x" gives "pt",
     * "BR", "x", while "fr" gives "fr" and keeps country "USA".
     */
    public LanguageTag(String tag) {
        this.language = "eng";
        this.country = "USA";
        this.variant = "";
        if (!TextUtils.isEmpty(tag)) {
            int languageCountrySeparator = tag.indexOf("-");
            if (languageCountrySeparator > -1) {
                this.language = tag.substring(0, languageCountrySeparator).toLowerCase();
                int countryVariantSeparator = tag.indexOf("-", languageCountrySeparator + 1);
                if (countryVariantSeparator > -1) {
                    this.country = tag.substring(languageCountrySeparator + 1, countryVariantSeparator).toUpperCase();
                    this.variant = tag.substring(countryVariantSeparator + 1);
                } else {
                    this.country = tag.substring(languageCountrySeparator + 1).toUpperCase();
                }
            } else {
                this.language = tag.toLowerCase();
            }
        }
    }

    /**
     * Unknown ISO3 codes fall back to "eng" and "USA"; when the locale has no country, country
     * stays null and getCountry later turns it into "". The variant is not set.
     */
    public LanguageTag(Locale locale) {
        try {
            this.language = locale.getISO3Language().toLowerCase();
        } catch (MissingResourceException e) {
            this.language = "eng";
        }

        try {
            if (!TextUtils.isEmpty(locale.getISO3Country())) {
                this.country = locale.getISO3Country().toUpperCase();
            }
        } catch (MissingResourceException e) {
            this.country = "USA";
        }

    }

    /**
     * Replaces a null country with "" so callers never see null.
     */
    public final String getCountry() {
        if (this.country == null) {
            this.country = "";
        }

        return (String) this.country;
    }

    public final String getLanguage() {
        if (this.language == null) {
            this.language = "";
        }

        return (String) this.language;
    }

    /**
     * Drops empty parts from the end; e.g. "eng", "USA", "" gives "eng-USA", and an empty country
     * gives just the language.
     */
    public final String toTag() {
        return TextUtils.isEmpty((String) this.country) ? this.getLanguage() : (TextUtils.isEmpty((String) this.variant) ? this.getLanguage() + "-" + this.getCountry() : this.getLanguage() + "-" + this.getCountry() + "-" + this.variant);
    }

    /**
     * Returns a Locale with both parts when both codes are known, else with the language only,
     * else with the country only, else null; e.g. "eng" and "USA" give en_US.
     */
    public final Locale toLocale() {
        if (countryCodes == null || languageCodes == null) {
            countryCodes = new HashMap<>();
            languageCodes = new HashMap<>();
            String[] isoCountries = Locale.getISOCountries();
            String[] isoLanguages = Locale.getISOLanguages();

            // Maps ISO3 country codes to two-letter codes
            for (int i = 0; i < isoCountries.length; i++) {
                // A Locale with only a country is needed to ask for that country's ISO3 code.
                Locale locale = new Locale("", isoCountries[i]);

                try {
                    if (!countryCodes.containsKey(locale.getISO3Country())) {
                        countryCodes.put(locale.getISO3Country().toUpperCase(), isoCountries[i].toUpperCase());
                    }
                } catch (MissingResourceException e) {
                    // Countries without an ISO3 code map their two-letter code to itself.
                    if (!countryCodes.containsKey(isoCountries[i])) {
                        countryCodes.put(isoCountries[i].toUpperCase(), isoCountries[i].toUpperCase());
                    }
                }
            }

            // Maps ISO3 language codes to two-letter codes
            for (int i = 0; i < isoLanguages.length; i++) {
                Locale locale = new Locale(isoLanguages[i]);

                try {
                    if (!languageCodes.containsKey(locale.getISO3Language())) {
                        languageCodes.put(locale.getISO3Language().toLowerCase(), isoLanguages[i].toLowerCase());
                    }
                } catch (MissingResourceException e) {
                    // Languages without an ISO3 code map their two-letter code to itself.
                    if (!languageCodes.containsKey(isoLanguages[i])) {
                        languageCodes.put(isoLanguages[i].toLowerCase(), isoLanguages[i].toLowerCase());
                    }
                }
            }
        }

        // getLanguage and getCountry are case-matched to the table keys only because both
        // constructors lowercase the language and uppercase the country.
        if (languageCodes.containsKey(this.getLanguage()) && countryCodes.containsKey(this.getCountry())) {
            return new Locale(languageCodes.get(this.getLanguage()), countryCodes.get(this.getCountry()));
        } else if (languageCodes.containsKey(this.getLanguage())) {
            return new Locale(languageCodes.get(this.getLanguage()));
        } else {
            return countryCodes.containsKey(this.getCountry()) ? new Locale("", countryCodes.get(this.getCountry())) : null;
        }
    }

    /**
     * Each call builds a new TransportContextFactory from a Context and two TimeSources drawn from
     * the providers stored in the fields.
     */
    @Override
    public final Object get() {
        // When used as a factory, the fields hold providers
        Context context = (Context) ((Provider) this.language).get();
        TimeSource firstTimeSource = (TimeSource) ((Provider) this.country).get();
        TimeSource secondTimeSource = (TimeSource) ((Provider) this.variant).get();
        return new TransportContextFactory(context, firstTimeSource, secondTimeSource);
    }
}
