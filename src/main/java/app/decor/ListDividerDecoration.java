/*
 * Draws a divider drawable beneath each child the RecyclerView currently has attached. Each
 * divider spans the list's width inside its left and right padding.
 */
package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

	public final Drawable divider;

	public ListDividerDecoration(int resId, Context context) {
		divider = ContextCompat.getDrawable(context, resId);
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent) {
		int dividerLeft = parent.getPaddingLeft();
		int dividerRight = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The divider starts below the child's bottom margin and is as tall as the drawable's
			// intrinsic height; e.g. bottom 120 and margin 4 with a 2-pixel drawable give bounds
			// 124 to 126.
			int dividerTop = child.getBottom() + params.bottomMargin;
			int dividerBottom = dividerTop + divider.getIntrinsicHeight();

			divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
			divider.draw(canvas);
		}
	}

}
