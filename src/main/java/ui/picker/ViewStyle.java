/*
 * Carries the paints, colours, sizes, edge widths, adapter and background that picker parts read
 * through the view's style. setBackgroundResource loads a nine-patch only when the resource id
 * changes, and refreshes backgroundPadding from that drawable.
 */
package ui.picker;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;

public final class ViewStyle {

    public Context context;
    public NinePatchDrawable background;
    public PickerView.Adapter adapter;
    public Paint dividerPaint;
    public Paint selectedPaint;
    public Rect backgroundPadding;
    public Typeface typeface;
    public float dividerHeight, textSizeScale;
    public int edgeHorizontal, edgeVertical, edgeMargin;
    public int textColor, backgroundResId, selectedColor, unselectedColor;
    public int itemHeight, itemWidth, dividerColor;


    public final void setBackgroundResource(int background) {
        // The same id does nothing. backgroundResId starts at 0, so a call with 0 before any other
        // id leaves background and padding unset.
        if (this.backgroundResId != background) {
            this.backgroundResId = background;
            // The cast throws ClassCastException if the resource is not a nine-patch.
            this.background = (NinePatchDrawable) context.getResources().getDrawable(background);
            // Makes a fresh Rect on each load, so anyone holding the previous Rect keeps the old
            // insets.
            backgroundPadding = new Rect();
            this.background.getPadding(backgroundPadding);

        }
    }

}
