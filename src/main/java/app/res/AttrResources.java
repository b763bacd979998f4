/*
 * Holds a theme attribute id in a static field that code can reassign.
 */
package app.res;

/**
 * Attribute ids that the dialog builders read from the theme.
 */
public final class AttrResources {
    public static int buttonsPanelBackground = 2130969964;
}
