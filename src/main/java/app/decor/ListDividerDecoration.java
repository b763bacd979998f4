package app.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b0.a_2;

public final class ListDividerDecoration extends RecyclerView.k_2 {

	public final Drawable divider;

	public ListDividerDecoration(int resId, Context context) {
		divider = a_2.getDrawable(context, resId);
	}

	/**
	 * Draws one divider below each attached child, spanning the list width inside its horizontal
	 * padding.
	 */
	@Override
	public final void e(Canvas canvas, RecyclerView parent) {
		int dividerLeft = parent.getPaddingLeft();
		int dividerRight = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);

			RecyclerView.m_2 params = (RecyclerView.m_2) child.getLayoutParams();

			// For example, a child bottom of 100, a margin of 8 and an intrinsic height of 2 give
			// a divider from 108 to 110.
			int dividerTop = child.getBottom() + params.bottomMargin;
			int dividerBottom = dividerTop + divider.getIntrinsicHeight();

			divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
			divider.draw(canvas);
		}
	}

}
