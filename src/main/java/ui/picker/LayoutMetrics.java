/*
 * Holds text size, line spacing, padding and gravity for laying out picker items.
 */
package ui.picker;

public abstract class LayoutMetrics<T> {
    public int gravity;
    public float lineSpacing;
    public float paddingLeft, paddingTop, paddingRight, paddingBottom;
    public float textSize;
}
