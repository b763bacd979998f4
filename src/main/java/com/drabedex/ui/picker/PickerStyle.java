/*
 * Collects a picker's drawing settings: built-in defaults, converted from density-independent
 * units, are overridden by whichever styled attributes the layout supplies. The result becomes
 * ready-made text and divider paints plus a foreground nine-patch with its padding. The
 * constructor does all the work in a fixed order (defaults, then attributes, then the foreground
 * chosen by orientation, then the paints), so each step sees the values the earlier ones settled.
 * setForeground can be called again later to swap the foreground, and it reloads only when the
 * resource id changes.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.drabedex.utils.system.android.fonts.AltFontTypefaceProvider;
import com.drabedex.utils.system.android.fonts.FontTypefaceProvider;
import com.drabedex.view.resources.DrawableIds;
import com.drabedex.view.resources.StyleableIds;

public class PickerStyle {
    int orientation;
    int itemHorizontalPadding;
    int itemVerticalPadding;
    /**
     * Five items are shown unless the styled attribute sets another count.
     */
    int itemsVisible = 5;

    int verticalForeground = DrawableIds.picker_vertical_foreground;
    int horizontalForeground = DrawableIds.picker_horizontal_foreground;

    /**
     * Id of the foreground currently loaded; it starts at 0, so the first setForeground call with
     * a real id always loads.
     */
    int drawableResId;
    public Paint textPaint;

    Paint dividerPaint;
    int textColor = 0xFF000000;
    float textSize = 20f;
    Rect padding;

    int dividerColor = 0x19000000;
    float dividerSize = 1f;
    public int keyboardDivider = DrawableIds.list_divider_material_light;

    NinePatchDrawable foregroundDrawable;
    NinePatchDrawable backgroundDrawable;
    public Typeface textTypeface = Typeface.DEFAULT;
    int keyboardResId;

    private Context context;

    public PickerStyle(Context context, AttributeSet attributeSet) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        itemHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        itemVerticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        // Turns the 20dp default into pixels, truncated to a whole pixel: at density 2.0 it
        // becomes 40. A text size attribute read later is already in pixels and replaces this
        // value.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, metrics);

        // Attributes absent from the layout keep the defaults set above.
        readAttributes(context.obtainStyledAttributes(attributeSet, StyleableIds.Picker));

        // Runs after the attributes so that both a styled orientation and styled foreground
        // resource ids take effect.
        if (orientation == Picker.Orientation.HORIZONTAL) {
            setForeground(horizontalForeground);
        } else {
            setForeground(verticalForeground);
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // If applying the chosen typeface throws, the paint falls back to the default typeface
        // instead of failing construction.
        try {
            textPaint.setTypeface(textTypeface);
        } catch (Exception e) {
            e.printStackTrace();
            textPaint.setTypeface(Typeface.DEFAULT);
        }

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerSize);
    }

    private void readAttributes(TypedArray array) {
        // Walks only the attributes actually present in the array, which is why unset ones never
        // overwrite the defaults.
        for (int i = 0, n = array.getIndexCount(); i < n; i++) {
            int attr = array.getIndex(i);

            if (attr == StyleableIds.Picker_cxPickerKeyboard) {
                keyboardResId = array.getResourceId(attr, 0);
            } else if (attr == StyleableIds.Picker_cxPickerItemsVisible) {
                itemsVisible = array.getInt(attr, 3);
            } else if (attr == StyleableIds.Picker_cxPickerOrientation) {
                // The stored integer is used as an index into Picker.Orientation.getValues(), so
                // it must lie within that array's bounds.
                orientation = Picker.Orientation.getValues()[array.getInt(attr, 0)];
            } else if (attr == StyleableIds.Picker_cxPickerTextColor) {
                textColor = array.getColor(attr, textColor);
            } else if (attr == StyleableIds.Picker_cxPickerDividerColor) {
                dividerColor = array.getColor(attr, dividerColor);
            } else if (attr == StyleableIds.Picker_cxPickerVerticalForeground) {
                verticalForeground = array.getResourceId(attr, 0);
            } else if (attr == StyleableIds.Picker_cxPickerHorizontalForeground) {
                horizontalForeground = array.getResourceId(attr, 0);
            } else if (attr == StyleableIds.Picker_cxPickerTextSize) {
                textSize = array.getDimension(attr, 20f);
            } else if (attr == StyleableIds.Picker_cxPickerDividerSize) {
                // Truncated to whole pixels: a 1.5 px dimension becomes 1.
                dividerSize = (int) array.getDimension(attr, 1);
            } else if (attr == StyleableIds.Picker_cxPickerKeyboardDivider) {
                keyboardDivider = array.getResourceId(attr, 1);
            } else if (attr == StyleableIds.Picker_cxPickerItemHorizontalPadding) {
                itemHorizontalPadding = (int) array.getDimension(attr, 1);
            } else if (attr == StyleableIds.Picker_cxPickerItemVerticalPadding) {
                itemVerticalPadding = (int) array.getDimension(attr, 1);
            } else if (attr == StyleableIds.Picker_cxPickerTextTypeface) {
                // 0 selects the default typeface, and 1 and 2 select the two font providers; any
                // other value keeps the typeface already set.
                int typefaceType = array.getInt(attr, 0);
                if (typefaceType == 0) {
                    textTypeface = Typeface.DEFAULT;
                } else if (typefaceType == 1) {
                    textTypeface = FontTypefaceProvider.getTypeface(context);
                } else if (typefaceType == 2) {
                    textTypeface = AltFontTypefaceProvider.getTypeface(context);
                }
            }
        }
    }

    /**
     * Loads the drawable and refreshes padding from its insets only when the id differs from the
     * loaded one. The resource must be a NinePatchDrawable or the cast throws.
     */
    public final void setForeground(int resId) {
        if (drawableResId != resId) {
            drawableResId = resId;
            foregroundDrawable = (NinePatchDrawable) context.getResources().getDrawable(resId);
            padding = new Rect();
            foregroundDrawable.getPadding(padding);
        }
    }
}
