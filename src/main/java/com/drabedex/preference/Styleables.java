/*
 * Static copies of the styleable array and attribute indexes, read once when the class initializes
 * so other code can reach them through this class.
 */
package com.drabedex.preference;

/**
 * The styleables that the preference rows read, taken from R.styleable when the class loads.
 */
public final class Styleables {
    public static int[] ListPreference = R.styleable.ListPreference;
    public static int ListPreference_entries = R.styleable.ListPreference_entries;
    public static int ListPreference_entryValues = R.styleable.ListPreference_entryValues;
    public static int[] Preference = R.styleable.Preference;
    public static int Preference_cxPreferenceSummary = R.styleable.Preference_cxPreferenceSummary;
}
