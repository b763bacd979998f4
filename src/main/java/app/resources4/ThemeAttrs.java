/*
 * Exposes the library's colorPrimary attribute id as a constant for theme lookups.
 */
package app.resources4;

/**
 * Theme attributes the code resolves at run time.
 */
public final class ThemeAttrs {
    public static final int colorPrimary = com.drabedex.a6w.R.attr.colorPrimary;
}
