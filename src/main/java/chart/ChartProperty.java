/*
 * One mutable float, 0 until set; each ChartInfo creates its own.
 */
package chart;

/**
 * Horizontal distance in pixels between two neighbouring points; scrolling moves the window by one
 * point per spacing.
 */
public final class ChartProperty {

    public float spacing;
}
