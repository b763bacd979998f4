/*
 * Bottom navigation item view that gives its superclass a margin dimension resource and an item
 * layout resource.
 */
package app.navigation2;

import android.content.Context;

import com.google.android.material.navigation.d_2;

import app.resources2.DimenIds;
import app.resources2.LayoutIds;

public final class BottomBarItemView extends d_2 {

	@Override
	public int getItemDefaultMarginResId() {
		return DimenIds.design_bottom_navigation_margin;
	}

	@Override
	public int getItemLayoutResId() {
		return LayoutIds.design_bottom_navigation_item;
	}

	public BottomBarItemView(Context context) {
		super(context);
	}

}
