/*
 * A list of language-tagged texts whose labels sort with the untagged one first.
 */
package app.tracks;

import java.util.ArrayList;

/**
 * A text in several languages, such as a promo group's title: one Label per language.
 */
public final class LabelList {
    public ArrayList<Label> items;

    public LabelList() {
        this.items = new ArrayList<>();
    }

    /** Skips allocating items; the caller sets it. */
    public LabelList(int unused) {
    }

    /**
     * One language's text. A null lang is the text for any language; it sorts first, so it is the
     * one shown when no label matches the device language.
     */
    public static final class Label implements Comparable<Label> {
        public String lang;
        public String text;

        @Override
        public int compareTo(Label other) {
            // Only a null lang decides here: null against "en" gives 0 − 1 = −1, so the null label
            // comes first; two null langs give 0 and count as equal.
            if (lang == null || other.lang == null) {
                return (lang == null ? 0 : 1) - (other.lang == null ? 0 : 1);
            }
            return lang.compareTo(other.lang);
        }
    }
}
