package app.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base layout for a promo row.
 */
public class PromoRowBase extends LinearLayout {

	/**
	 * Inflation constructor; the attribute set is passed unchanged to LinearLayout.
	 */
	public PromoRowBase(Context context, AttributeSet set) {
		super(context, set);
	}

}
