/*
 * Robolectric tests for one history entry. openEntry stores unit choices, creates a plan with one
 * seeded history row and opens screen 21 with that row's id. Each test then edits fields, or uses
 * the date picker, the menu, back presses or the camera, and reads the saved row back from the
 * database. The field s holds the PlanScreens helper with the activity, database and click, menu
 * and answer helpers, and history is the seeded row.
 */
package app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import app.ids.ResourceIds;
import app.permission.PermissionNames;

import com.drabedex.a6w.database.WorkoutHistoryDb;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One history entry (screen 21), opened as the days list's history icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryEntryTest {
    PlanScreens s;
    WorkoutHistoryDb history;

    WorkoutProgressFragment openEntry(String weightUnit, String heightUnit) throws Exception {
        // Turns on the camera feature so that the camera button path is available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        s = new PlanScreens();
        // Unit choices are stored as string codes; the tests use "0" and "1".
        PreferenceManager.getDefaultSharedPreferences(s.home).edit()
                .putString("KEY_WeightUnit2", weightUnit).putString("KEY_HeightUnit2", heightUnit).commit();
        // Seeds a weight of 80 and a waist of 91.44 in stored units, which unit "0" shows
        // unchanged.
        history = s.addHistory(s.createPlan(1).getWorkouts().get(0), 1700000000000L, 80f, 91.44f);
        Bundle bundle = new Bundle();
        // The screen finds its entry through this argument key.
        bundle.putInt("KEY_workoutHistoryId", history.getId());
        s.home.helper.fragmentChanger.showFragment(21, bundle);
        s.start.settle();
        return (WorkoutProgressFragment) s.start.screen();
    }

    /**
     * Queries again by id, so assertions see what was saved rather than the screen's object in
     * memory.
     */
    WorkoutHistoryDb stored() {
        return s.database.getWorkoutHistoryDao().queryForId(history.getId());
    }

    @Test
    public void valuesShowInTheChosenUnitsAndACommaDecimalAndNewDateAreSaved() throws Exception {
        WorkoutProgressFragment entry = openEntry("1", "1");
        // With unit "1", 80 shows as 80 / 0.45359237 = 176.37 and 91.44 as 91.44 / 2.54 = 36.00,
        // both to two decimals.
        assertEquals("176.37", entry.views.weightInput.getText().toString());
        assertEquals("nrxurc [lb]", entry.views.weightLabel.getText().toString());
        assertEquals("36.00", entry.views.waistInput.getText().toString());
        // The save item stays hidden until a value changes.
        assertFalse(s.menuItem(ResourceIds.drci_fpzlope_jfggythom_abvz).isVisible());

        // A comma decimal separator must be read as 180.5.
        entry.views.weightInput.setText("180,5");
        s.start.settle();
        assertTrue(s.menuItem(ResourceIds.drci_fpzlope_jfggythom_abvz).isVisible());
        // The date picker opens on the entry's day; the chosen day is kept at noon, with the same duration
        s.click(entry.views.dateText);
        DialogFragment picker = (DialogFragment) s.home.getSupportFragmentManager().findFragmentByTag("DATEPICKER_TAG");
        // Confirming without picking a day keeps the preselected day.
        s.click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
        Calendar noon = Calendar.getInstance();
        noon.setTimeInMillis(entry.workoutHistory.getDateCompleted());
        assertEquals(12, noon.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, noon.get(Calendar.MINUTE));
        // 600000 ms is ten minutes.
        assertEquals(600000, entry.workoutHistory.getWorkoutDuration());

        s.select(ResourceIds.drci_fpzlope_jfggythom_abvz);
        // Stored back in kilograms: 180.5 × 0.45359237 ≈ 81.87.
        assertEquals(180.5f * 0.45359237f, stored().getWeight().value, 0.001f);
        // The waist was left untouched, so it keeps exactly 91.44.
        assertEquals(91.44f, stored().getWaist().value, 0.001f);
        assertEquals(noon.getTimeInMillis(), stored().getDateCompleted());
        // Saving returns to the workout screen.
        assertTrue(s.start.screen() instanceof WorkoutFragment);
    }

    @Test
    public void theDatePickerKeepsTheEntrysDayWestAndEastOfUtc() throws Exception {
        // The default zone is saved here and restored in finally, so later tests run in the usual
        // zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            WorkoutProgressFragment entry = openEntry("0", "0");
            // One zone west and one east of UTC, so a shift of one day in either direction would
            // show.
            for (String id : new String[] { "America/New_York", "Asia/Tokyo" }) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // The expected day is read in the new zone before the picker runs.
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(entry.workoutHistory.getDateCompleted());
                s.click(entry.views.dateText);
                DialogFragment picker = (DialogFragment) s.home.getSupportFragmentManager().findFragmentByTag("DATEPICKER_TAG");
                s.click(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button));
                Calendar kept = Calendar.getInstance();
                kept.setTimeInMillis(entry.workoutHistory.getDateCompleted());
                // The zone id serves as the failure message.
                assertEquals(id, day.get(Calendar.DAY_OF_YEAR), kept.get(Calendar.DAY_OF_YEAR));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void badInputIsRefusedAndBackWithEditsAsksFirst() throws Exception {
        WorkoutProgressFragment entry = openEntry("0", "0");
        // Unit "0" shows the stored 80 as 80.00.
        assertEquals("80.00", entry.views.weightInput.getText().toString());

        // The range filter checks the text that results: replacing the first digit of 9000 gives
        // 1000. "1." passes, and so does deleting its "1", which leaves "."
        entry.views.weightInput.setText("9000");
        // The replacement passes through the range filter, which checks the whole resulting text.
        entry.views.weightInput.getText().replace(0, 1, "1");
        assertEquals("1000", entry.views.weightInput.getText().toString());
        entry.views.waistInput.setText("1.");
        entry.views.waistInput.getText().delete(0, 1);
        s.start.settle();
        // Saving with a lone "." as the waist gives an error toast, writes nothing and stays on
        // this screen.
        s.select(ResourceIds.drci_fpzlope_jfggythom_abvz);
        assertEquals("r6l_swdwsrznsVrflr.", ShadowToast.getTextOfLatestToast());
        assertEquals(91.44f, stored().getWaist().value, 0.001f);
        assertTrue(s.start.screen() instanceof WorkoutProgressFragment);

        // The first back press on this screen offers the reminders once instead
        s.home.onBackPressed();
        // The first back press brings the reminder offer, which is declined.
        s.answer(false);
        // The second back press asks about the unsaved edits; answering no leaves without saving,
        // as the unchanged waist confirms.
        s.home.onBackPressed();
        s.answer(false);
        assertTrue(s.start.screen() instanceof WorkoutFragment);
        assertEquals(91.44f, stored().getWaist().value, 0.001f);
    }

    @Test
    public void cameraPhotoIsSavedAsTheEntrysPhotoAndDeletedOnRequest() throws Exception {
        WorkoutProgressFragment entry = openEntry("0", "0");
        // Sets up external storage and grants read permission, so the photo can be written and
        // read.
        s.externalStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.getReadPermission());
        // A fake camera activity makes the capture intent resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(s.home.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        // The first time, a notice names the photo's folder; the camera then writes to a temp file
        s.click(entry.views.cameraButton);
        s.answer(true);
        // The test acts as the camera: it creates the temp file the screen chose, then returns
        // RESULT_OK for the capture intent that was launched.
        File taken = entry.photoCapture.file;
        assertTrue(taken.createNewFile());
        shadowOf(s.home).receiveResult(shadowOf(s.home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        s.start.settle();
        s.select(ResourceIds.drci_fpzlope_jfggythom_abvz);
        File photo = stored().getPhotoFile();
        // Saving moves the temp file into the entry's photo, named after day 1, and removes the
        // temp file.
        assertTrue(photo.getName().startsWith("a6w_pro_photo_day_1_"));
        assertTrue(photo.exists());
        assertFalse(taken.exists());

        // Reopens the screen with the same arguments, giving a fresh fragment that shows the saved
        // photo.
        s.home.helper.fragmentChanger.showFragment(21, entry.getArguments());
        s.start.settle();
        entry = (WorkoutProgressFragment) s.start.screen();
        s.click(entry.views.deleteButton);
        // Confirming the delete and saving leaves the entry without photos.
        s.answer(true);
        s.select(ResourceIds.drci_fpzlope_jfggythom_abvz);
        assertFalse(stored().hasPhotos());
    }
}
