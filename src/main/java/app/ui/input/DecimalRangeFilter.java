package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public final class DecimalRangeFilter implements InputFilter {
  public final double limit;

  public DecimalRangeFilter(double limit) {
    this.limit = limit;
  }

  @Override
  public CharSequence filter(CharSequence mySource, int mySourceStart, int mySourceEnd, Spanned myDest, int myDestStart, int myDestEnd) {
    try {
      // The inserted text replaces the selected range of the current text, so an existing "1" plus
      // a typed "5" at the end is tested as 15.
      String input = myDest.subSequence(0, myDestStart).toString() + mySource.subSequence(mySourceStart, mySourceEnd) + myDest.subSequence(myDestEnd, myDest.length());
      if(TextUtils.isEmpty(input)) return "";
      // A comma counts as the decimal point, so "1,5" parses as 1.5.
      input = input.replace(" ", "").replace(",", ".");
      double d = Double.parseDouble(input);
      // Accepted range is [1, limit] for limits above 1, otherwise [limit, 1]
      if(limit > 1) {
        if(d >= 1 && d <= limit) return null;
      } else {
        if(d >= limit && d <= 1) return null;
      }
    } catch(NumberFormatException e) {
    }
    // Returning "" discards the insertion, and unparsable text also ends here.
    return "";
  }
}
