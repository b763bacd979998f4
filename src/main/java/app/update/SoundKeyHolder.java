/*
 * Holds one fixed array of preference keys; its order matters, since the rows and titles follow
 * it.
 */
package app.update;

/**
 * The preference keys of the eleven workout sounds (those app.db.SettingsProvider maps to its
 * built-in sounds), in the order of the sound settings rows and their titles.
 */
public final class SoundKeyHolder {
    public static final class Keys {
        public static final String[] values = {"aay", "abb", "aba", "abg", "abi", "abe", "abc", "aby", "abd", "abz", "abf"};
    }
}
