/*
 * Lets the user type a picker value into a fixed number of character cells. setEditing(true) fills
 * text with one underscore per cell and clamps the cursor. drawText paints the cells centred, with
 * a cursor line. setEditing(false) calls commitText, which strips the underscores and pushes the
 * parsed value to the view. Subclasses supply the cell count and the parsing.
 */
package ui.picker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import u6.TextStyle;

public abstract class InlineEditor<T> {
    public Paint paint;
    public int cursorIndex = 0;
    public TextStyle textStyle;
    public PickerView<T> view;
    public StringBuffer text = new StringBuffer();

    public final void drawText(Canvas c, float w, float h) {
        paint.setAlpha(255);

        int textAscent = (int) paint.ascent();
        int textDescent = (int) paint.descent();
        float textWidth = paint.measureText(text.toString());

        int length = text.length();
        // Places the baseline so the glyph box is centred; ascent is negative. With h 100, ascent
        // -30 and descent 10, yPos is 60.
        float yPos = (h - textAscent - textDescent) * .5f;
        float xPos = w * .5f - textWidth * .5f;
        for (int i = 0; i < getCellCount(); i++) {
            // The cursor is a vertical line at the left edge of its cell. It is still drawn on
            // cells past the text, where xPos no longer advances.
            if (i == cursorIndex)
                c.drawLine(xPos, yPos + textAscent, xPos, yPos + textDescent, paint);
            if (i < length) {
                String s = this.text.substring(i, i + 1);
                c.drawText(s, xPos, yPos, paint);
                // Advances by the glyph's width plus a 2-pixel gap.
                xPos = paint.measureText(s) + 2 + xPos;
            }
        }
    }


    public abstract int getCellCount();

    public PickerView<T> getView() {
        return view;
    }


    public abstract Integer parseValue(String text);

    public final void setEditing(boolean editing) {
        if (editing) {
            // Copies the style's selected paint so that left alignment and stroke width do not
            // change the shared paint.
            paint = new Paint(view.getStyle().selectedPaint);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStrokeWidth(2);
            if (cursorIndex >= getCellCount()) {
                cursorIndex = getCellCount() - 1;
            } else if (cursorIndex < 0) {
                cursorIndex = 0;
            }
            // Discards any earlier entry, so each edit session starts from blank cells.
            StringBuffer sb = new StringBuffer();
            int len = getCellCount();
            for (int i = 0; i < len; i++)
                sb.append("_");
            this.text = sb;
        } else {
            commitText();
        }
        view.invalidate();
    }

    public final void commitText() {
        // Underscores mark empty cells. If all cells are empty, the current value is written back
        // unchanged.
        view.setSelectedValue(TextUtils.isEmpty(text.toString().replace("_", "")) ? view.getValue() :
                (T) parseValue(text.toString().replace("_", "")));
        view.invalidate();

    }
}
