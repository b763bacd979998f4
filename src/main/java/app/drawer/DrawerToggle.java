/*
 * Links a navigation drawer to fragment switching. The constructor flattens the drawer menu into
 * menuItems, registers a FragmentChangeListener with the host's fragment changer, and makes itself
 * the drawer listener. Selecting an item stores that item's FragmentSelector from callbacks and
 * closes the drawer; onDrawerClosed then runs it and clears it. Because the constructor casts this
 * to DrawerNavigator, only instances of that subclass can be built.
 */
package app.drawer;

import app.fragments.StringIds;
import listeners.ListenerProxy;
import app.navigation.NavigationHost;
import app.workout4.DrawerNavigator;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Drawer toggle that keeps a flat list of leaf menu items. It runs a pending selector callback
 * once the drawer closes. Its subclass (DrawerNavigator) passes a click on to the shown screen.
 */
public abstract class DrawerToggle extends ActionBarDrawerToggle implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener
{
	public FragmentSelector pendingCallback;
	public final HashMap<Integer, FragmentSelector>	callbacks = new HashMap<>();
	public final DrawerLayout                 drawer;
	public final NavigationView              navigationView;
	/**
	 * Filled once in the constructor, so items added to the menu later are not included.
	 */
	public final ArrayList<MenuItem> menuItems;

	public DrawerToggle(NavigationHost activity, DrawerLayout drawer, NavigationView navigationView)
	{
		super(activity.activity, drawer, StringIds.drawer_open, StringIds.drawer_close);

		FragmentChangeListener     onChangeFragmentListener = new FragmentChangeListener((DrawerNavigator) this);

		this.drawer = drawer;
		this.navigationView = navigationView;
		Menu menu = navigationView.getMenu();
		menuItems = new ArrayList<>();
		collectMenuItems(menu, menuItems);

		ListenerProxy listenerProxy = activity.fragmentChanger.changeListeners;
		synchronized (listenerProxy.listeners)
		{
			listenerProxy.listeners.add(onChangeFragmentListener);
		}
		drawer.setDrawerListener(this);
	}

	/**
	 * Works depth-first: an item with a submenu is replaced by the leaf items of that submenu and
	 * is not added itself.
	 */
	public static void collectMenuItems(Menu menu, ArrayList<MenuItem> items)
	{
		int size = menu.size();

		for (int i = 0; i < size; i++)
		{
			MenuItem item = menu.getItem(i);

			if (item.hasSubMenu())
			{
				collectMenuItems(item.getSubMenu(), items);
			}
			else
				items.add(item);
		}
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
		// Cleared after running so each selection acts only once; a close with nothing pending
		// does nothing.
		if (pendingCallback != null)
		{
			pendingCallback.onClosed();
			pendingCallback = null;
		}
	}

	/**
	 * The item's selector runs once the drawer has closed; an item without one only closes it.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		// Null when no selector is registered for the id. A second selection before the drawer
		// closes replaces the first.
		pendingCallback = callbacks.get(item.getItemId());
		drawer.closeDrawers();
		return true;
	}

	/**
	 * Changes every flattened item with this id, including duplicates; items that hold a submenu
	 * are not in the list.
	 */
	public void setItemVisible(int id, boolean visible)
	{
		for (MenuItem menuItem : menuItems)
		{
			if (menuItem.getItemId() == id)
			{
				menuItem.setVisible(visible);
			}
		}
	}

	public interface FragmentSelector
	{
		void onClosed();
		boolean matchesFragment(Fragment fragment);
	}
}
