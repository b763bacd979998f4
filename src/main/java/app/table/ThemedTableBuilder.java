/*
 * Builds rows in a TableLayout: each addRow call appends a divider row and then a 48dp row holding
 * a label and two sign columns, colored from the shared color fields. The context, table,
 * activeColor and textColor fields must be set before addRow runs. resolveColor reads one color
 * attribute from the context's current theme and can supply values for those color fields.
 */
package app.table;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.res2.DrawableIds;

public abstract class ThemedTableBuilder {
    public Context context;
    public TableLayout table;
    public int activeColor;
    public int textColor;

    /**
     * color only sets the first column's sign; active sets the second column's sign and also gives
     * both sign columns activeColor instead of textColor.
     */
    public final void addRow(String text, boolean color, boolean active) {
        TableRow separatorRow = new TableRow(context);
        separatorRow.setBackgroundResource(DrawableIds.cx_list_divider_material_light);
        table.addView(separatorRow);

        TableRow row = new TableRow(context);
        // 48 dip is converted to pixels with the display density, e.g. 96 px at density 2.0.
        row.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics()));
        table.addView(row);

        TextView txtLabel;
        TextView txtCol0;
        TextView txtCol1;
        // 3 dip of horizontal padding for the sign columns, converted the same way (6 px at
        // density 2.0).
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        {
            // Weight 1 makes the label take all spare row width, so the two sign columns keep only
            // their text width plus padding.
            TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            txtLabel = new TextView(context);
            txtLabel.setLayoutParams(tableRowParams);
            txtLabel.setText(text);
            txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            txtLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            txtLabel.setTextColor(textColor);
            row.addView(txtLabel);
            {
                // Both value columns share these layout params
                tableRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                txtCol0 = new TextView(context);
                txtCol0.setLayoutParams(tableRowParams);
                txtCol0.setText(color ? "+" : "-");
                txtCol0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                txtCol0.setGravity(Gravity.CENTER);
                txtCol0.setPadding(padding, 0, padding, 0);
                if (active)
                    txtCol0.setTextColor(activeColor);
                else
                    txtCol0.setTextColor(textColor);
                row.addView(txtCol0);
            }
            {
                txtCol1 = new TextView(context);
                txtCol1.setLayoutParams(tableRowParams);
                txtCol1.setText(active ? "+" : "-");
                txtCol1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                txtCol1.setGravity(Gravity.CENTER);
                txtCol1.setPadding(padding, 0, padding, 0);
                if (active)
                    txtCol1.setTextColor(activeColor);
                else
                    txtCol1.setTextColor(textColor);
                row.addView(txtCol1);
            }
        }
    }

    public final int resolveColor(int colorAttr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the final resolved value is left in typedValue.data, and that
        // value is then passed to obtainStyledAttributes as a style resource id.
        context.getTheme().resolveAttribute(colorAttr, typedValue, true);
        TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[]{colorAttr});
        // -1 is the default when index 0 holds no color; recycle returns the TypedArray and must
        // follow the read.
        int color = arr.getColor(0, -1);
        arr.recycle();
        return color;
    }
}
