/*
 * Holds one test's whole setup and acts as the user on it: the database, the started home
 * activity, and helpers for taps, drawer picks, menus, popups and dialogs. Fields initialize in
 * declaration order, so the fresh database exists before startHome runs. Every action helper ends
 * with start.settle(), so a caller can read start.screen() right afterwards. createPlan and
 * addHistory go through run(), which gives each new task the live data service before it processes
 * its parameter. find searches a view tree depth-first.
 */
package app.about;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.AppStart;
import app.listeners.ServiceAccessBase;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;
import app.workout3.WorkoutTasks;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.pro.HomeActivity;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test support for the workout screens: a new database, the home activity started as a new user
 * starts it, plans made through the data service's own tasks, and the user's taps on rows, menus,
 * popups and message dialogs.
 */
public final class PlanScreens {
    public final WorkoutDatabase database = WorkoutDatabaseTest.freshDatabase();
    public final AppStart start = new AppStart();
    public final HomeActivity home = start.startHome();

    /**
     * Declares Exception so that the field initializers may throw checked exceptions, which Java
     * allows only when every constructor declares them.
     */
    public PlanScreens() throws Exception {
    }

    /**
     * Puts the public folders under the external storage root that FileProvider serves: Robolectric
     * keeps them apart, and makes new ones for each test, while FileProvider keeps the roots it read
     * first.
     */
    public void externalStorage() throws Exception {
        // The directory must change before the roots are cleared, so that FileProvider rereads
        // them under the new root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        AppStart.clearFileProviderRoots();
    }

    /** Runs a data-service task as the service does. */
    public Object run(ServiceAccessBase task, Object param) throws Exception {
        // The service must be set before process runs. Both callers pass a new task each time.
        task.service = start.dataService.get();
        return task.process(param);
    }

    /** A 42-day plan on the stored level at index, made the current plan. */
    public WorkoutPlanDb createPlan(int level) throws Exception {
        // level indexes the list returned by queryForAll(). An index past its end throws
        // IndexOutOfBoundsException.
        return (WorkoutPlanDb) run(new WorkoutTasks.PlanCreateTask(), database.getWorkoutLevelDao().queryForAll().get(level));
    }

    /** The day's history entry, saved as the run screen saves a finished workout. */
    public WorkoutHistoryDb addHistory(WorkoutDb day, long completed, float kilograms, float centimetres) throws Exception {
        // The start time is 600000 ms, ten minutes, before completion. For example, completed
        // 1,000,000 gives a start of 400,000.
        WorkoutHistoryDb history = new WorkoutHistoryDb(completed - 600000, completed, kilograms, centimetres, null);
        history.setWorkout(day);
        run(new WorkoutTasks.HistoryAddTask(), history);
        return history;
    }

    /** Opens a screen as the drawer's item does once the drawer has closed. */
    public Fragment drawer(int item) {
        // findItem returns null for an id that is not in the drawer menu.
        home.drawerToggle.onNavigationItemSelected(home.navigationView.getMenu().findItem(item));
        home.drawerToggle.onDrawerClosed(home.navigationView);
        start.settle();
        return start.screen();
    }

    public Fragment open(int screen) {
        // Opens the screen by its numeric id without going through the drawer, then returns the
        // fragment left on top after settling.
        home.helper.fragmentChanger.showFragmentById(screen);
        start.settle();
        return start.screen();
    }

    public void click(View view) {
        // performClick runs the listener at once, and settling then runs the transactions and work
        // it posted.
        view.performClick();
        start.settle();
    }

    /** The row at position, scrolled into view. */
    public View row(RecyclerView list, int position) {
        // Settling lets the list lay out and bind the row. Without it,
        // findViewHolderForAdapterPosition can return null and .itemView throws.
        list.scrollToPosition(position);
        start.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the positive or negative button of the message dialog on screen. */
    public void answer(boolean positive) {
        start.settle();
        // This is the most recently created dialog. If it was dismissed the assertion fails, and
        // if no dialog was ever made it is null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(positive
                ? app.resources3.ResourceIds.drabedexDialog_btnPositive : app.resources3.ResourceIds.drabedexDialog_btnNegative));
    }

    /** The toolbar's menu item with this title or id. */
    public MenuItem menuItem(Object titleOrId) {
        // String.equals matches only a String title, and an int argument is boxed so that it
        // matches an Integer id. Returns null when nothing matches, and callers that chain
        // isVisible() then throw.
        Menu menu = home.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (titleOrId.equals(menu.getItem(i).getTitle()) || titleOrId.equals(menu.getItem(i).getItemId()))
                return menu.getItem(i);
        return null;
    }

    public void select(Object titleOrId) {
        ((MenuBuilder) home.toolbar.getMenu()).performItemAction(menuItem(titleOrId), 0);
        start.settle();
    }

    /** Picks the item at position in the popup menu on screen. */
    public void pickPopup(int position) {
        // Takes the last root registered as the popup's window, so the popup must be the newest
        // window. getChildAt counts visible children, so position matches only while the first row
        // is on screen.
        String[] roots = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = find(WindowManagerGlobal.getInstance().getRootView(roots[roots.length - 1]), ListView.class);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        start.settle();
    }

    /**
     * Checks the view itself before its children, in child order. Returns the first match found,
     * or null if there is none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
