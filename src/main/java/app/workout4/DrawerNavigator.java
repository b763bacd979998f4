/*
 * Drives drawer navigation. putEntry registers a selector for each menu item id. The selector
 * switches to a target screen id once the drawer closes, trims the back stack, and recognizes its
 * fragment by the ScreenId annotation. Clicks on the toolbar icon go to the current fragment if it
 * is a FinishListener.
 */
package app.workout4;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.drawer.DrawerToggle;
import app.fragments.ScreenId;
import app.layout.FinishListener;
import app.navigation.FragmentFactory;
import app.navigation.NavigationHost;

import com.drabedex.android.app.BaseFragmentChanger;
import com.google.android.material.navigation.NavigationView;

public final class DrawerNavigator extends DrawerToggle implements View.OnClickListener {
    public NavigationHost host;

    public DrawerNavigator(NavigationHost navigationHost, DrawerLayout drawerLayout, NavigationView navigationView) {

        super(navigationHost, drawerLayout, navigationView);
        // The toolbar's icon, shown while the drawer indicator is off (the run screen), ends a run.
        setToolbarNavigationClickListener(this);
    }

    /**
     * A current fragment that is not a FinishListener ignores the click.
     */
    @Override
    public final void onClick(View view) {
        Fragment findCurrentFragment = FragmentFactory.findCurrentFragment(this.host.activity);
        if (findCurrentFragment instanceof FinishListener) {
            ((FinishListener) findCurrentFragment).onFinished();
        }
    }

    /**
     * i is the key in the inherited callbacks map; i2 is the ScreenId value of the screen to show
     * when that entry fires.
     */
    public final void putEntry(int i, int i2) {
        FragmentEntry fragmentEntry = new FragmentEntry();
        fragmentEntry.targetId = i2;
        fragmentEntry.host = this.host;
        this.callbacks.put(i, fragmentEntry);
    }

    public final class FragmentEntry implements DrawerToggle.FragmentSelector {
        public int targetId;
        public NavigationHost host;

        @Override
        public final void onClosed() {
            NavigationHost navigationHost = this.host;
            navigationHost.fragmentChanger.showFragmentById(this.targetId);
            BaseFragmentChanger fragmentChanger = navigationHost.fragmentChanger;
            // Keep only the bottom entry of the back stack
            while (fragmentChanger.stack.size() > 1) {
                fragmentChanger.stack.pop();
            }
        }

        @Override
        public final boolean matchesFragment(Fragment fragment) {
            ScreenId screenId = fragment.getClass().getAnnotation(ScreenId.class);
            return this.targetId == (screenId != null ? screenId.value() : -1);
        }

        public FragmentEntry() {
        }
    }
}
