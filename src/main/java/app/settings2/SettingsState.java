/*
 * Mutable holder of checked flags, keys and a single enabled flag.
 */
package app.settings2;

public final class SettingsState
{
    public boolean[] checked;
    public String[] keys;
    public boolean enabled;
}
