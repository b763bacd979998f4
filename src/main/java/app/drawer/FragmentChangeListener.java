/*
 * Keeps the drawer's checked item in step with the shown fragment. On each change it takes the
 * menu id of a selector in drawerToggle.callbacks that matches the new fragment, checks that item
 * and unchecks all others.
 */
package app.drawer;

import app.workout4.DrawerNavigator;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.drabedex.android.app.BaseFragmentChanger;

import java.util.Map;

public final class FragmentChangeListener implements BaseFragmentChanger.OnChangeFragmentListener
{
	public final DrawerToggle drawerToggle;

	public FragmentChangeListener(DrawerNavigator drawerToggle)
	{
		this.drawerToggle = drawerToggle;
	}

	@Override
	public final void onChangeFragment(Fragment from, Fragment to)
	{
		int menuItemId = -1;

		// HashMap order is unspecified, so if several selectors match, which id wins is not fixed.
		// With no match the id stays -1, and every item whose id is not -1 is unchecked.
		for (Map.Entry<Integer, DrawerToggle.FragmentSelector> entry : drawerToggle.callbacks.entrySet())
		{
			if (entry.getValue().matchesFragment(to))
			{
				menuItemId = entry.getKey();
				break;
			}
		}

		for (MenuItem menuItem : drawerToggle.menuItems)
		{
			if (menuItem.getItemId() == menuItemId)
				menuItem.setChecked(true);
            else
                menuItem.setChecked(false);
		}

	}

}
