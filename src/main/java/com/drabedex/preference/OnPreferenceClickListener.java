/*
 * Callback a preference invokes on click, receiving the clicked preference.
 */
package com.drabedex.preference;

public interface OnPreferenceClickListener
{
    boolean onPreferenceClick(Preference preference);
}
