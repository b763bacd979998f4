/*
 * Converts Length and Weight values to display strings and parses typed weight input back into a
 * Weight. Both format methods share one static NumberFormat for the default locale, return "-" for
 * the EMPTY constant, and take unit labels from a string array indexed by the unit's ordinal.
 */
package app.text;

import android.text.Editable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ids.Layout;
import app.notification.compat.AppUtils;

import java.text.NumberFormat;

public final class ValueFormatter
{
  /**
   * Set up once in the static block with the default locale, exactly two fraction digits and no
   * grouping. For example, 3.5 prints as 3.50 where the decimal separator is a dot, and 1234.567
   * prints as 1234.57.
   */
  public static final NumberFormat formatter;

  public static String formatValue(FragmentActivity context, Length value, boolean isUnitActive)
  {
    if (value.equals(Length.EMPTY))
      return "-";

    StringBuffer sb = new StringBuffer();
    sb.append(formatter.format(value.value));
    if (isUnitActive)
    {
      sb.append(" ");
      // The label array's order must follow the unit enum's declaration order, because the ordinal
      // is the index. An array with fewer entries than the enum has constants throws
      // ArrayIndexOutOfBoundsException.
      sb.append(AppUtils.getStringArray(Layout.nnxgdUoqu, context)[value.unit.ordinal()]);
    }
    return sb.toString();
  }

  public static String formatValueWithUnit(FragmentActivity context, Weight value, boolean forceUnitVisible)
  {
    if (value.equals(Weight.EMPTY))
      return "-";

    StringBuffer sb = new StringBuffer();
    sb.append(formatter.format(value.value));
    if (forceUnitVisible)
    {
      sb.append(" ");
      sb.append(AppUtils.getStringArray(Layout.nrxurcUvjt, context)[value.unit.ordinal()]);
    }
    return sb.toString();
  }

  // Spaces are ignored and a comma is accepted as decimal separator.
  public static Weight parseInput(Editable s, Weight.WeightUnit unit) throws NumberFormatException
  {
    // TextUtils.isEmpty is true for both null and zero-length input, so either one yields
    // Weight.EMPTY without reaching parseFloat.
    if (TextUtils.isEmpty(s))
      return Weight.EMPTY;
    else
    {
      String str = s.toString();
      str = str.replace(" ", "");
      // For example, "1 234,5" becomes "1234.5" and parses to 1234.5f. "1.234,5" becomes
      // "1.234.5", so parseFloat throws NumberFormatException, which reaches the caller.
      str = str.replace(",", ".");
      return new Weight(Float.parseFloat(str), unit);
    }

  }

  static
  {
    formatter = NumberFormat.getNumberInstance();
    formatter.setMaximumFractionDigits(2);
    formatter.setMinimumFractionDigits(2);
    formatter.setGroupingUsed(false);
  }

}
