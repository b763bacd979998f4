/*
 * Lays out bottom navigation items side by side, choosing each item's width in onMeasure and
 * placing the items in onLayout. onMeasure fills itemWidths with one width per child, zero for
 * gone children. It then measures each visible child at exactly that width and reports the sum as
 * its own width. onLayout packs the measured children from the start edge, mirrored for
 * right-to-left layouts. When g_2.f passes for the label mode and item count and horizontal
 * translation is enabled, the selected item gets its own width; otherwise width is split evenly.
 */
package app.navigation2;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.f_2;

import com.google.android.material.navigation.d_2;
import com.google.android.material.navigation.g_2;

import app.resources2.DimenIds;

import java.util.ArrayList;

import ui.insets.NotificationBuilderAccessor;

public final class BottomNavigationLayout extends g_2 {

	/**
	 * Holds the width for each child index from the latest measure pass, with gone children stored
	 * as zero.
	 */
	public final ArrayList itemWidths;

	public final int maxItemWidth;

	public final int minItemWidth;

	public final int maxActiveItemWidth;

	public final int minActiveItemWidth;

	/**
	 * The selected item gets its own width only while this is set; otherwise every item gets an
	 * equal share.
	 */
	public boolean itemHorizontalTranslationEnabled;

	public BottomNavigationLayout(Context context) {
		super(context);
		itemWidths = new ArrayList();
		FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		setLayoutParams(layoutParams);
		Resources resources = getResources();
		maxItemWidth =
				resources.getDimensionPixelSize(DimenIds.design_bottom_navigation_item_max_width);
		minItemWidth =
				resources.getDimensionPixelSize(DimenIds.design_bottom_navigation_item_min_width);
		maxActiveItemWidth =
				resources.getDimensionPixelSize(DimenIds.design_bottom_navigation_active_item_max_width);
		minActiveItemWidth =
				resources.getDimensionPixelSize(DimenIds.design_bottom_navigation_active_item_min_width);
	}

	/**
	 * Returns a new BottomBarItemView on every call.
	 */
	@Override
	public final d_2 e(Context context) {
		return new BottomBarItemView(context);
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int count = getChildCount();
		int width = right - left;
		int height = bottom - top;
		// used holds the widths already placed, so each child starts where the previous one ended;
		// e.g. widths 100 and 120 in a 400-wide RTL layout put them at 300–400 and 180–300.
		int used = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				if (NotificationBuilderAccessor.SyncAction.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
					int visibleRight = width - used;
					int visibleLeft = visibleRight - child.getMeasuredWidth();
					child.layout(visibleLeft, 0, visibleRight, height);
				} else {
					int visibleLeft = used;
					int visibleRight = visibleLeft + child.getMeasuredWidth();
					child.layout(visibleLeft, 0, visibleRight, height);
				}
				used += child.getMeasuredWidth();
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		f_2 menu = getMenu();
		int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
		// The item count that width is shared by comes from the menu's l() list, while the loops
		// below run over every child view.
		int visibleCount = menu.l().size();

		int totalCount = getChildCount();
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);

		// Cleared first so each index added below lines up with its child position.
		itemWidths.clear();
		if (g_2.f(getLabelVisibilityMode(), visibleCount)
				&& itemHorizontalTranslationEnabled) {
			int selectedItem = getSelectedItemPosition();
			View selectedChild = getChildAt(selectedItem);
			int minSelectedWidth = minActiveItemWidth;
			if (selectedChild.getVisibility() != View.GONE) {
				int selectedItemMeasureSpec =
						MeasureSpec.makeMeasureSpec(maxActiveItemWidth, MeasureSpec.AT_MOST);
				selectedChild.measure(
						selectedItemMeasureSpec, childHeightSpec);
				minSelectedWidth = Math.max(minSelectedWidth, selectedChild.getMeasuredWidth());
			}
			// A gone selected child is not subtracted, so every counted item shares the remaining
			// width.
			int otherItemCount = visibleCount - (selectedChild.getVisibility() != View.GONE ? 1 : 0);
			// The selected width is capped by the maximum active width and by what is left after
			// each other item gets its minimum. E.g. width 1000, four others at minimum 80,
			// content 150, cap 168: min(680, 150) = 150.
			int selectedChildWidth =
					Math.min(widthSpec - minItemWidth * otherItemCount,
							Math.min(minSelectedWidth, maxActiveItemWidth));
			int remainingWidth = widthSpec - selectedChildWidth;
			// The divisor falls back to 1 when there are no other items. Continuing the example
			// with a maximum of 240: remaining 850 gives min(212, 240) = 212.
			int itemWidth =
					Math.min(remainingWidth / (otherItemCount != 0 ? otherItemCount : 1), maxItemWidth);
			// Here 850 − 4×212 leaves 2 pixels. Each visible child, in index order, takes at most
			// one extra pixel, so the first two get 1 more.
			int extra = remainingWidth - otherItemCount * itemWidth;
			for (int i = 0; i < totalCount; i++) {
				int width;
				if (getChildAt(i).getVisibility() != View.GONE) {
					if (i == selectedItem) {
						width = selectedChildWidth;
					} else {
						width = itemWidth;
					}
					if (extra > 0) {
						width++;
						extra--;
					}
				} else {
					width = 0;
				}
				itemWidths.add(width);
			}
		} else {
			// Even split capped at the maximum active width; e.g. 1000 across 3 items with a 400
			// cap gives 333 each, and the first visible child gets the leftover pixel as 334.
			int itemWidth = Math.min(widthSpec / (visibleCount != 0 ? visibleCount : 1), maxActiveItemWidth);
			int remainingWidth = widthSpec - visibleCount * itemWidth;
			for (int i = 0; i < totalCount; i++) {
				int width;
				if (getChildAt(i).getVisibility() != View.GONE) {
					if (remainingWidth > 0) {
						width = itemWidth + 1;
						remainingWidth--;
					} else {
						width = itemWidth;
					}
				} else {
					width = 0;
				}
				itemWidths.add(width);
			}
		}

		int totalWidth = 0;

		for (int i = 0; i < totalCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.measure(
						MeasureSpec.makeMeasureSpec(
								(Integer) itemWidths.get(i), MeasureSpec.EXACTLY),
						childHeightSpec);
				// The measured width is also written into the child's layout params.
				ViewGroup.LayoutParams params = child.getLayoutParams();
				params.width = child.getMeasuredWidth();
				totalWidth += child.getMeasuredWidth();
			}
		}

		// Reports the sum of the children's widths, not the offered width, together with the full
		// offered height.
		setMeasuredDimension(totalWidth, heightSpec);
	}

	public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
		this.itemHorizontalTranslationEnabled = horizontalTranslationEnabled;
	}
}
