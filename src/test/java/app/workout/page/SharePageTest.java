/*
 * Drives the share pages through the PlanScreens harness. homeWithPlan makes a plan with one
 * history entry on its first day and shows home. Each test then saves, shares or fails to save an
 * image built from that entry. Image names come from the formatted completion time and the plan's
 * description, and saved files go into a fixed folder under public Documents.
 */
package app.workout.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;


import app.about.PlanScreens;
import app.about.WorkoutFragment;
import app.about.WorkoutProgressFragment;
import app.ids.ResourceIds;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutPlanDb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share pages: the plan's progress from home (27) and one entry's from screen 21. */
@RunWith(RobolectricTestRunner.class)
public class SharePageTest {
    /**
     * A fixed completion time gives a known timestamp in the file name. Both the test and the app
     * format it in the default time zone.
     */
    static final long COMPLETED = 1700000000000L;
    File folder;

    PlanScreens s;
    WorkoutHistoryDb history;

    WorkoutFragment homeWithPlan() throws Exception {
        s = new PlanScreens();
        // Storage is set up before the folder path is read from Environment.
        s.externalStorage();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ExampleSoft/A6W/Image");
        WorkoutPlanDb plan = s.createPlan(1);
        // The entry sits on the plan's first workout, which gives every file name its "_-_day_-_1"
        // ending.
        history = s.addHistory(plan.getWorkouts().get(0), COMPLETED, 80f, 90f);
        WorkoutFragment home = (WorkoutFragment) s.start.screen();
        // The refresh is run by hand and then settled, so home shows the plan before its share
        // menu is used.
        home.refreshRunnable.run();
        s.start.settle();
        return home;
    }

    /** Picks the share popup's item on home: 0 saves a file, 1 shares. */
    void shareFromHome(int item) {
        s.select(ResourceIds.dnxbMnoc_sclql);
        s.pickPopup(item);
    }

    @Test
    public void savedImageGoesToHomesOpenDialogAndATakenNameGetsACounter() throws Exception {
        homeWithPlan();
        // For example, the name is the formatted timestamp, then
        // "_-_Medium_(first_system)_-_day_-_1", then ".jpg".
        String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date(COMPLETED)) + "_-_Medium_(first_system)_-_day_-_1";

        shareFromHome(0);
        File saved = new File(folder, name + ".jpg");
        assertTrue(saved.exists());
        // After a save the screen stays on home, and a dialog asks whether to open the file.
        // Answering true starts the view intent checked next.
        assertTrue(s.start.screen() instanceof WorkoutFragment);
        s.answer(true);
        Intent view = shadowOf(s.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals(Uri.parse("content://com.drabedex.a6w.fileprovider/images/" + name + ".jpg"), view.getData());

        shareFromHome(0);
        // A second save under the same name does not overwrite the first file; it adds "_1".
        assertTrue(new File(folder, name + "_1.jpg").exists());
    }

    @Test
    public void entrySharedAsPngGoesToTheChooserAndIsDeletedOnReturn() throws Exception {
        homeWithPlan();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_workoutHistoryId", history.getId());
        // Screen 21 opens on the entry by its id, passed in the bundle.
        s.home.helper.fragmentChanger.showFragment(21, bundle);
        s.start.settle();

        s.select(ResourceIds.drci_fpzlope_jfggythom_aiamp);
        s.pickPopup(1);
        WorkoutHistoryFragment page = (WorkoutHistoryFragment) s.start.screen();
        // A share writes a temporary PNG that the page keeps in tempFile until the chooser
        // returns.
        File png = page.tempFile;
        assertTrue(png.getName().endsWith("_-_Medium_(first_system)_-_day_-_1.png"));
        assertTrue(png.exists());
        Intent chooser = shadowOf(s.home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.drabedex.a6w.fileprovider/images/" + png.getName()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // An OK result from the chooser deletes the temporary PNG and leaves the progress screen
        // showing.
        shadowOf(s.home).receiveResult(chooser, Activity.RESULT_OK, null);
        s.start.settle();
        assertFalse(png.exists());
        assertTrue(s.start.screen() instanceof WorkoutProgressFragment);
    }

    @Test
    public void imageThatCannotBeSavedReturnsTheFailureText() throws Exception {
        homeWithPlan();
        // Creating a plain file where the folder's parent should be means the Image folder cannot
        // be made. Its grandparent is created first so createNewFile can succeed.
        folder.getParentFile().getParentFile().mkdirs();
        assertTrue(folder.getParentFile().createNewFile());

        shareFromHome(0);
        assertTrue(s.start.screen() instanceof WorkoutFragment);
        // The failure shows as snackbar text, and home stays in front.
        assertEquals("tk_grjsm_emcny", ((TextView) s.home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}
