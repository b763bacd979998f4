/*
 * Models one speech engine: its package name, its display label, and the locales it offers, each
 * carrying its voices. setLocales must run before assignVoices, which throws otherwise; setLocales
 * builds one TtsLocale per sorted tag. assignVoices files each platform Voice under the first
 * locale whose language and country both equal the voice's. findLocale and findDefaultLocale then
 * pick a locale for a wanted tag, ranking exact tag matches, installed state, the eng-USA tag and
 * voice quality. Their MatchResult is exact only for an exact tag hit returned before any
 * fallback.
 */
package app.tts3;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Set;

import locale.LanguageTag;
import speech.TtsEngineImpl;

public final class TtsEngine {
    public final String name;
    public final String label;
    public TtsLocale[] locales;

    /**
     * Looks up this engine's label in the platform engine list. If no engine is named engineName,
     * the label stays empty.
     */
    public TtsEngine(TtsEngineImpl tts, String engineName)
    {
        name = engineName;
        String engineLabel = "";

        List<TextToSpeech.EngineInfo> engines = tts.textToSpeech.getEngines();

        for (int i = 0; i < engines.size(); i++) {
            if (engineName.equals(engines.get(i).name)) {
                engineLabel = engines.get(i).label;
                break;
            }
        }

        label = engineLabel;
    }

    public TtsEngine(String engineName, String engineLabel) {
        name = engineName;
        label = engineLabel;
    }

    /**
     * Tries an exact, installed-preferring match for "eng-" plus the default locale's three-letter
     * country, e.g. "eng-USA" on a US device. Failing that, it scans all locales. The first
     * installed locale wins unless a later installed one has a higher best-voice quality. An
     * uninstalled locale is held only until an installed one appears. With no locales the result
     * is null.
     */
    public final TtsLocale findDefaultLocale(TtsEngineImpl tts) {
        Locale currentLocale = Locale.getDefault();

        String country = "";
        try {
            // getISO3Country throws MissingResourceException when no three-letter code exists.
            // country then stays empty and the tag becomes "eng-".
            country = currentLocale.getISO3Country();
        } catch (MissingResourceException ex) {
            // No ISO3 country code available
        }

        if (country == null) {
            String fallbackCountry = "";
            try {
                fallbackCountry = currentLocale.getISO3Country();
            } catch (MissingResourceException ex) {
                // No ISO3 country code available
            }
            country = fallbackCountry;
        }

        String lang = "eng-" + country;

        //First try to find the English locale of the current country
        MatchResult<TtsLocale> m = this.findLocale(lang, true, true, tts);
        if (m != null) {
            String localeTag = m.value.locale;
            return m.value;
        }

        TtsLocale l = null;

        boolean hasLocales = this.locales != null && this.locales.length > 0;

        if (hasLocales) {
            for (int i = 0; i < this.locales.length; i++) {
                if (this.locales[i].isInstalled(tts)) {
                    if (l == null || !l.isInstalled(tts)) {
                        l = this.locales[i];
                    } else {
                        //If locale is installed and voice has better quality then set
                        if (this.locales[i].bestVoice(true) != null && l.bestVoice(true) != null && this.locales[i].bestVoice(true).voice.getQuality() > l.bestVoice(true).voice.getQuality()) {
                            l = this.locales[i];
                        }
                    }
                } else if (l == null) {
                    //Available but not installed
                    l = this.locales[i];
                }
            }
        }

        return l;
    }

    /**
     * Returns null for an empty tag or when there are no locales. The exact tag is checked first.
     * With preferInstalled false, the first exact hit returns at once. Otherwise only an installed
     * exact hit returns; an uninstalled one is kept as first. A language-only search runs only
     * when searchInstalled is false.
     */
    public final MatchResult<TtsLocale> findLocale(final String searchLang, boolean searchInstalled, boolean preferInstalled, TtsEngineImpl tts) {

        if (TextUtils.isEmpty(searchLang) || this.locales == null || this.locales.length <= 0) {
            return null;
        }

        //First try to find exact locales match
        TtsLocale first = null;

        for (int i = 0; i < this.locales.length; i++) {
            if (searchLang.equals(this.locales[i].locale)) {
                if (!preferInstalled) {
                    return new MatchResult<>(this.locales[i], true);
                }
                //Return first matching but installed locale
                if (this.locales[i].isInstalled(tts)) {
                    return new MatchResult<>(this.locales[i], true);
                }
                //Keep first result if not installed
                first = this.locales[i];
                break;
            }
        }

        if (!searchInstalled) {
            String language = "", country = "", file2 = "", language2 = "", country2 = "", file22 = "";

            if (!TextUtils.isEmpty(searchLang)) {
                // Splits the tag at dashes, so "eng-USA-x" gives language "eng", country "USA" and
                // rest "x". Only the language is compared below.
                int firstDash = searchLang.indexOf("-");
                int lastDash;
                if (firstDash > -1) {
                    language = searchLang.substring(0, firstDash).toLowerCase();
                    lastDash = searchLang.indexOf("-", firstDash + 1);
                    if (lastDash > -1) {
                        country = searchLang.substring(firstDash + 1, lastDash).toUpperCase();
                        file2 = searchLang.substring(lastDash + 1);
                    } else {
                        country = searchLang.substring(firstDash + 1).toUpperCase();
                    }
                } else {
                    language = searchLang.toLowerCase();
                }
            } else {
                language = "eng";
            }

            if (language == null) {
                language = "";
            }

            TtsLocale loc = null;
            TtsLocale loc2 = null;
            TtsLocale loc3 = null;
            TtsLocale loc4 = null;

            for (int i = 0; i < this.locales.length; i++) {

                String tttLocale = this.locales[i].locale;
                // Each locale tag is split the same way, and an empty tag counts as language
                // "eng".
                if (!TextUtils.isEmpty(tttLocale)) {
                    int firstDash = tttLocale.indexOf("-");
                    int lastDash;
                    if (firstDash > -1) {
                        language2 = tttLocale.substring(0, firstDash).toLowerCase();
                        lastDash = tttLocale.indexOf("-", firstDash + 1);
                        if (lastDash > -1) {
                            country2 = tttLocale.substring(firstDash + 1, lastDash).toUpperCase();
                            file22 = tttLocale.substring(lastDash + 1);
                        } else {
                            country2 = tttLocale.substring(firstDash + 1).toUpperCase();
                        }
                    } else {
                        language2 = tttLocale.toLowerCase();
                    }
                } else {
                    language2 = "eng";
                }

                //Find a locale matching language only
                if (language2 == null) {
                    language2 = "";
                }

                // Both languages are lower-cased, so "ENG-GBR" and "eng-USA" share the language
                // "eng".
                if (!language.equals(language2)) {
                    continue;
                }

                // A later match overwrites an earlier one of the same kind. Each slot therefore
                // holds the last locale of its kind: installed eng-USA, other installed,
                // uninstalled eng-USA, other uninstalled.
                if (this.locales[i].isInstalled(tts)) {
                    if ("eng-USA".equals(this.locales[i].locale)) {
                        loc = this.locales[i];
                    } else {
                        loc2 = this.locales[i];
                    }
                } else {
                    if ("eng-USA".equals(this.locales[i].locale)) {
                        loc3 = this.locales[i];
                    } else {
                        loc4 = this.locales[i];
                    }
                }
            }

            // Preference order, all non-exact: installed eng-USA, another installed locale of the
            // language, the uninstalled exact hit, uninstalled eng-USA, then another uninstalled
            // one. E.g. searching "eng-GBR" with preferInstalled true returns an installed eng-AUS
            // over an uninstalled eng-GBR.
            if (loc != null) {
                return new MatchResult<>(loc, false); //Matching language
            } else if (loc2 != null) {
                return new MatchResult<>(loc2, false); //Matching language
            } else if (first != null) {
                return new MatchResult<>(first, false); //Exactly matching but not installed
            } else if (loc3 != null) {
                return new MatchResult<>(loc3, false); //Matching language
            } else if (loc4 != null) {
                return new MatchResult<>(loc4, false); //Matching language
            }
        }

        // first can be non-null here only when searchInstalled is true. It returns the uninstalled
        // exact hit, marked non-exact.
        if (first != null) {
            return new MatchResult<>(first, false);
        }

        return null;
    }

    /**
     * Parallel arrays in which index i of names and of tags describes the same locale.
     */
    public final class NamePair {
        public final String[] names;
        public final String[] tags;

        public NamePair(String[] names, String[] tags) {
            this.names = names;
            this.tags = tags;
        }
    }

    /**
     * Sorts the caller's list in place, then overwrites each element with its display name, so the
     * list is changed on return. The display name falls back to ltag.toTag() when no Locale
     * results. This replaces any earlier locales together with their voices.
     */
    public final void setLocales(ArrayList<String> list) {

        // Sorting comes before conversion, so the order follows the raw tag strings, not the
        // display names.
        Collections.sort(list);
        String[] tags = new String[list.size()];
        this.locales = new TtsLocale[list.size()];

        for (int i = 0; i < list.size(); i++) {

            String item = list.get(i);

            locale.LanguageTag ltag = new LanguageTag(item);
            tags[i] = ltag.toTag();

            Locale locale = ltag.toLocale();
            if (locale != null) {
                list.set(i, locale.getDisplayName());
            } else {
                list.set(i, ltag.toTag());
            }
        }

        NamePair localeList = new NamePair(list.toArray(new String[]{}), tags);
        String[] locale_names = localeList.names;
        String[] locale_tags = localeList.tags;

        for (int i = 0; i < locale_names.length; i++) {
            TtsLocale ttsLocale = new TtsLocale();
            ttsLocale.voices = new ArrayList<>();
            ttsLocale.name = locale_names[i];
            ttsLocale.engine = this;
            ttsLocale.locale = locale_tags[i];
            this.locales[i] = ttsLocale;
        }
    }

    /**
     * Each voice goes to at most one locale: the first whose language and country are both
     * non-empty and equal to the voice's. Voices without a country, or matching no locale, are
     * dropped. Calling this twice adds the voices again.
     */
    public final void assignVoices(Set<Voice> voices) {

        if (this.locales == null) {
            throw new IllegalStateException("Set tts languages first");
        }

        if (voices == null || voices.size() == 0) {
            return;
        }

        for (Voice voice : voices) {
            for (int i = 0; i < this.locales.length; i++) {

                //Check if voice locale matches this locale
                Locale locale1 = voice.getLocale();
                TtsLocale ttsLocale = this.locales[i];
                Locale locale2 = new LanguageTag(ttsLocale.locale).toLocale();

                LanguageTag module1 = new LanguageTag(locale1);
                LanguageTag module2 = new LanguageTag(locale2);

                //Match language and country
                if (!TextUtils.isEmpty(module1.getLanguage()) &&
                        !TextUtils.isEmpty(module2.getLanguage()) &&
                        module1.getLanguage().equals(module2.getLanguage()) &&
                        !TextUtils.isEmpty(module1.getCountry()) &&
                        !TextUtils.isEmpty(module2.getCountry()) &&
                        module1.getCountry().equals(module2.getCountry())) {

                    String voiceString2 = voice.toString();
                    TtsLocale ttsLocale2 = this.locales[i];
                    VoiceInfo voiceInfo = new VoiceInfo();
                    voiceInfo.voice = voice;
                    voiceInfo.installed = true;

                    // Feature strings are compared case-insensitively. "notInstalled" clears
                    // installed, which starts true, and the gender and legacy flags start false.
                    Iterator<String> featureIt = voice.getFeatures().iterator();
                    String feature;
                    while (featureIt.hasNext()) {
                        feature = featureIt.next();
                        if ("notInstalled".equalsIgnoreCase(feature)) {
                            voiceInfo.installed = false;
                        }
                        if ("legacySetLanguageVoice".equalsIgnoreCase(feature)) {
                            voiceInfo.legacySetLanguage = true;
                        }
                        if ("male".equalsIgnoreCase(feature)) {
                            voiceInfo.male = true;
                        }
                        if ("female".equalsIgnoreCase(feature)) {
                            voiceInfo.female = true;
                        }
                    }

                    ttsLocale2.voices.add(voiceInfo);
                    // Stops at the first matching locale, so with duplicate tags only the earliest
                    // locale receives the voice.
                    break;
                }
            }
        }

        for (int i = 0; i < this.locales.length; i++) {
            String message = this.locales[i].toString();
        }
    }
}
