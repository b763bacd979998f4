/*
 * Declares a final FragmentFactory subclass that adds no members and inherits all behavior.
 */
package app.prefs2;

import app.navigation.FragmentFactory;

public final class DefaultPrefs extends FragmentFactory {}
