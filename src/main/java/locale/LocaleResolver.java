/*
 * Converts a LanguageTag holding ISO3 codes into a Locale with two-letter codes, using maps from
 * ISO3 codes to Locales built once in the no-argument constructor. Codes not found in the maps
 * pass through unchanged. As a ScopedBinding the same fields instead hold providers, and get
 * builds a TransportBackendRegistry from them, which is why the fields are typed Object.
 */
package locale;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.transport.model.TransportBackendRegistry;
import app.transport.model.TransportContextFactory;
import inject.ScopedBinding;
import javax.inject.Provider;

public final class LocaleResolver implements ScopedBinding {
    /**
     * A Map from ISO3 country code to Locale, or a Context provider when used as a factory.
     */
    final public Object countryMap;
    /**
     * A Map from ISO3 language code to Locale, or a TransportContextFactory provider when used as
     * a factory.
     */
    final public Object languageMap;

    public LocaleResolver() {
        var isoCountries = Locale.getISOCountries();
        var countriesCount = isoCountries.length;
        this.countryMap = new HashMap<>(countriesCount);

        var countryMap = (Map<String, Locale>) this.countryMap;

        for (var i = 0; i < countriesCount; i++) {
            var isoCountry = isoCountries[i];
            var locale = new Locale("", isoCountry);
            countryMap.put(locale.getISO3Country(), locale);
        }
        var isoLanguages = Locale.getISOLanguages();
        var languagesCount = isoLanguages.length;
        this.languageMap = new HashMap<>(languagesCount);
        var languageMap = (Map<String, Locale>) this.languageMap;

        for (var i = 0; i < languagesCount; i++) {
            var isoLanguage = isoLanguages[i];
            var locale = new Locale(isoLanguage, "");
            languageMap.put(locale.getISO3Language(), locale);
        }
    }

    /**
     * Takes the maps or the providers as given, without checking them.
     */
    public LocaleResolver(Object countryMap, Object languageMap) {
        this.countryMap = countryMap;
        this.languageMap = languageMap;
    }

    /**
     * Tries the code as given, then uppercased; e.g. "deu" and "DEU" give de_DE, while an unknown
     * "xx" is kept as "xx".
     */
    public final Locale toLocale(LanguageTag languageTag) {
        var language = languageTag.getLanguage();
        // English and the USA are special-cased before any map lookup, matching the defaults
        // LanguageTag uses.
        if ("eng".equals(language.toLowerCase())) {
            language = "en";
        } else {
            Map languages = (Map) this.languageMap;
            if (languages.containsKey(language)) {
                language = ((Locale) languages.get(language)).getLanguage();
            } else if (languages.containsKey(language.toUpperCase())) {
                language = ((Locale) languages.get(language.toUpperCase())).getLanguage();
            }
        }

        var country = languageTag.getCountry();
        if ("usa".equals(country.toLowerCase())) {
            country = "US";
        } else {
            Map countries = (Map) this.countryMap;
            if (countries.containsKey(country)) {
                country = ((Locale) countries.get(country)).getCountry();
            } else if (countries.containsKey(country.toUpperCase())) {
                country = ((Locale) countries.get(country.toUpperCase())).getCountry();
            }
        }
        return new Locale(language, country);
    }

    /**
     * Each call builds a new registry from the Context and the TransportContextFactory supplied by
     * the two providers.
     */
    @Override
    public final Object get() {
        // When used as a factory, the fields hold providers
        Provider contextProvider = (Provider) this.countryMap;
        Context context = (Context) contextProvider.get();

        Provider factoryProvider = (Provider) this.languageMap;
        var factory = factoryProvider.get();
        TransportContextFactory contextFactory = (TransportContextFactory) factory;
        return new TransportBackendRegistry(context, contextFactory);
    }
}
