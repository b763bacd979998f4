/*
 * Keeps a single untyped source object and reads it as a different type per method: a CharSequence
 * array of language entries for language picking, a sku-to-ProductItemBinder map for product ids,
 * and a zzk for zza. The caller must build each instance with the type that matches the methods it
 * will call, because every read is an unchecked cast. getBestLanguage picks an entry from the
 * array by the default locale. It uses indexOfLanguage for exact and prefix lookups and
 * getEnglishFallback when no better entry is found.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import locale.LanguageTag;
import inject.ScopedBinding;
import playcore.Supplier;

public final class LocaleResolver implements Supplier, ScopedBinding {

    public Object source;

    public LocaleResolver(java.lang.Object object) {
        super();
        this.source = object;
    }

    /**
     * Tries an exact match of language-country first, and on a hit returns tag.toTag() rather than
     * the entry. Next it looks for any entry starting with the bare language: fra, por, spa and
     * zho walk a fixed dialect list before the bare code, eng uses the English fallback, and other
     * languages take the first prefixed entry. Example: locale fra with country CHE and entries
     * {eng-USA, fra-CAN} has no exact hit but a prefix hit on fra; it fails fra-FRA and fra-BEL
     * and returns fra-CAN.
     */
    public String getBestLanguage() {
        Locale locale = Locale.getDefault();
        LanguageTag tag = new LanguageTag(locale);

        String lang = "";
        if (!TextUtils.isEmpty((String) tag.country)) {
            lang = tag.getLanguage() + "-" + tag.getCountry();
        } else {
            lang = tag.getLanguage();
        }
        // Stays true while no entry has been chosen, which sends the result to the English
        // fallback at the end.
        boolean choose_better = true;

        int index = indexOfLanguage(lang, false);
        if (index > -1) {
            lang = tag.toTag();
            choose_better = false;
        } else {
            index = indexOfLanguage(tag.getLanguage(), true);
            if (index > -1) {
                // choose most proper dialect
                if ("eng".equals(tag.getLanguage())) {
                    lang = getEnglishFallback();
                    choose_better = false;
                } else if ("fra".equals(tag.getLanguage())) {
                    lang = "fra-FRA";
                    if (indexOfLanguage(lang, false) > -1) choose_better = false;

                    if (choose_better) {
                        lang = "fra-BEL";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        lang = "fra-CAN";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        if (indexOfLanguage("fra", false) > -1) {
                            lang = "fra";
                            choose_better = false;
                        }
                    }
                } else if ("por".equals(tag.getLanguage())) {
                    lang = "por-POR";
                    if (indexOfLanguage(lang, false) > -1) choose_better = false;

                    if (choose_better) {
                        lang = "por-BRA";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        if (indexOfLanguage("por", false) > -1) {
                            lang = "por";
                            choose_better = false;
                        }
                    }
                } else if ("spa".equals(tag.getLanguage())) {
                    lang = "spa-ESP";
                    if (indexOfLanguage(lang, false) > -1) choose_better = false;

                    if (choose_better) {
                        lang = "spa-USA";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        lang = "spa-MEX";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        if (indexOfLanguage("spa", false) > -1) {
                            lang = "spa";
                            choose_better = false;
                        }
                    }
                } else if ("zho".equals(tag.getLanguage())) { // Chinese
                    lang = "zho-CHN";
                    if (indexOfLanguage(lang, false) > -1) choose_better = false;

                    if (choose_better) {
                        lang = "zho-HKG";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        lang = "zho-TWN";
                        if (indexOfLanguage(lang, false) > -1) choose_better = false;
                    }
                    if (choose_better) {
                        if (indexOfLanguage("zho", false) > -1) {
                            lang = "zho";
                            choose_better = false;
                        }
                    }
                } else {
                    CharSequence[] array = (CharSequence[]) source;
                    // The prefix search is repeated here to fetch the first entry that begins with
                    // the language code.
                    lang = array[indexOfLanguage(tag.getLanguage(), true)].toString();
                    choose_better = false;
                }
            }
        }

        // An empty lang also reaches this point when eng matched only by prefix and none of the
        // listed English entries exists.
        if (choose_better || TextUtils.isEmpty(lang)) {
            lang = getEnglishFallback();
        }
        // The last resort is the first array entry; an empty array makes this index throw.
        if (TextUtils.isEmpty(lang)) {
            CharSequence[] array = (CharSequence[]) source;
            lang = array[0].toString();
        }
        return lang;
    }

    /**
     * Refreshes every binder and returns all their keys if {@code type} is "inapp", otherwise an empty list.
     */
    public ArrayList getProductIdsByType(String type) {
        ArrayList skuList = new ArrayList();
        // ProductSection supplies a LinkedHashMap, so the keys come back in insertion order.
        Map map = (Map) source;
        for (String key : (Set<String>) map.keySet()) {
            ProductItemBinder binder = (ProductItemBinder) map.get(key);
            binder.refresh();
            if ("inapp".equals(type)) {
                skuList.add(key);
            }
        }
        return skuList;
    }

    /**
     * @param multiple whether an entry starting with {@code lang} also matches.
     * @return the least index of {@code lang} in the language list, or -1.
     */
    public int indexOfLanguage(String lang, boolean multiple) {
        int index = -1;
        // Scans from index 0 and stops at the first hit. Example: entries {eng-USA, eng} with lang
        // eng give 1 when multiple is false and 0 when it is true.
        for (int i = 0; i < ((CharSequence[])source).length; i++) {
            if (lang.equals(((CharSequence[])source)[i].toString()) || (multiple &&
                   ((CharSequence[])source)[i].toString().startsWith(lang)
            )) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Checks US, British and Australian English, then bare eng, in that order, and returns an
     * empty string when none is listed.
     */
    public String getEnglishFallback() {
        String lang = "";
        if (indexOfLanguage("eng-USA", false) > -1) {
            lang = "eng-USA";
        } else if (indexOfLanguage("eng-GBR", false) > -1) {
            lang = "eng-GBR";
        } else if (indexOfLanguage("eng-AUS", false) > -1) {
            lang = "eng-AUS";
        } else if (indexOfLanguage("eng", false) > -1) {
            lang = "eng";
        }
        return lang;
    }

    // Supplier
    @Override
    public Object get() {
        return source;
    }

    // ScopedBinding
    @Override
    public Object zza() {
        // Requires source to be a zzk; a null context from zzb raises a NullPointerException
        // instead of building the registry.
        Context context = ((com.google.android.play.core.appupdate.zzk) source).zzb();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // The install-status listener registry ("AppUpdateListenerRegistry" on the
        // com.google.android.play.core.install.ACTION_INSTALL_STATUS broadcast).
        return new com.google.android.play.core.appupdate.zzc(context);
    }

    /**
     * Leaves source null, so it must be assigned before any method other than get is called.
     */
    public LocaleResolver() {}
}
