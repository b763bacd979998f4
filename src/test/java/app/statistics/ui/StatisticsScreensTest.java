/*
 * Opens the statistics screen over a fresh workout database and checks how history rows become
 * chart series and how their photos feed the compare view and the gallery. Each test first calls
 * home, which sets the unit preferences, camera feature and optional photo permission and then
 * starts the home activity. It then adds rows with row and opens screen 22 with openStatistics.
 * The rows are written straight through the DAOs before the screen opens, so the screen reads them
 * on its first load. Days are counted from FIRST in steps of DAY, and date gives the short date
 * label the screen is expected to show for such a day.
 */
package app.statistics.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ids.ResourceIds;
import app.launch.AppStart;
import app.permission.PermissionNames;
import app.workout.db.WorkoutDatabase;
import app.workout.db.WorkoutDatabaseTest;

import chart.Series;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryPhotoDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

/** Screens 22 (weight and waist charts, photo compare) and 23 (photo gallery) opened from the home activity. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    /**
     * One day in milliseconds, the step between history rows.
     */
    private static final long DAY = 86400000L;
    /**
     * Base instant in epoch milliseconds for day 0; every row time and expected date label is
     * derived from it.
     */
    private static final long FIRST = 1700000000000L;
    private AppStart start;
    private WorkoutDatabase database;

    /** A fresh database, then the home activity; units as the settings store them (enum index). */
    private void home(String weightUnit, String heightUnit, boolean photoPermission) throws Exception {
        // A new empty database per test, so rows from another test never show in the series.
        database = WorkoutDatabaseTest.freshDatabase();
        start = new AppStart();
        // Commit, not apply, so the units are stored before the home activity reads them.
        PreferenceManager.getDefaultSharedPreferences(start.context).edit()
                .putString("KEY_WeightUnit2", weightUnit).putString("KEY_HeightUnit2", heightUnit).commit();
        // The device reports a camera, a feature the photo area relies on in these tests.
        shadowOf(start.context.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        if (photoPermission)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.photoPermission());
        // Home starts only after the settings and permission are in place, since the screens read
        // them as they open.
        start.startHome();
    }

    /** One history row on day n (kg or cm 0: no value), with a photo when photo is set ("missing": its file is gone). */
    private void row(int day, float kg, float cm, String photo) throws Exception {
        // Start at the day's midnight offset from FIRST and completion 600000 ms (10 minutes)
        // later; a zero kg or cm means no value for that day.
        WorkoutHistoryDb row = new WorkoutHistoryDb(FIRST + day * DAY, FIRST + day * DAY + 600000L, kg, cm, null);
        database.getWorkoutHistoryDao().create(row);
        if (photo == null)
            return;
        // Pictures/Drabedex/A6W of the external storage (Robolectric puts its public Pictures elsewhere).
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Drabedex/A6W");
        // The folder is created even for "missing", so only the file itself is absent.
        folder.mkdirs();
        File file = new File(folder, "a6w_pro_photo_day_" + day + ".jpg");
        // For "missing" no file is written, but the photo row below still points at its path.
        if (!photo.equals("missing"))
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A small 40 by 60 JPEG at quality 90 is enough for the screen to decode a real
                // image.
                Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        // The photo row takes the workout's completion time and the file path, and is linked back
        // to its history row.
        WorkoutHistoryPhotoDb photoRow = new WorkoutHistoryPhotoDb(row.getDateCompleted(), file.getPath());
        photoRow.setWorkoutHistory(row);
        database.getWorkoutHistoryPhotoDao().create(photoRow);
    }

    private WeightHeightFragment openStatistics() {
        // Screen 22 is shown through the home activity's fragment changer, and settle lets the
        // transaction and its load finish before the cast.
        start.home.helper.fragmentChanger.showFragmentById(22);
        start.settle();
        return (WeightHeightFragment) start.screen();
    }

    /**
     * Collects each point's second value in order; a null marks a day without a value.
     */
    private static Float[] values(Series<?, Float> series) {
        Float[] values = new Float[series.data.size()];
        for (int i = 0; i < values.length; i++)
            values[i] = series.data.get(i).getSecond();
        return values;
    }

    private static String date(int day) {
        // Uses the default locale's short date format, the same one the screen's labels are
        // compared against.
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(FIRST + day * DAY));
    }

    @Test
    public void perDayStatisticsBecomeSeriesInKgAndAnEmptySeriesStartsHidden() throws Exception {
        // Weight and height units both at index 0 (kg, cm), with no photo permission granted.
        home("0", "0", false);
        row(0, 80f, 0f, null);
        // A second row on day 0; the series keeps one point per day, and the assertion below
        // expects the 79 of this later row.
        row(0, 79f, 0f, null);
        // Day 1 has a row but no values, so it gives a null point; day 2 has no row at all and
        // gives no point.
        row(1, 0f, 0f, null);
        row(3, 82f, 0f, null);
        WeightHeightFragment screen = openStatistics();

        // Three points: day 0 (79), day 1 (null), day 3 (82).
        assertArrayEquals(new Float[] {79f, null, 82f}, values(screen.weightSeries));
        // Every height is 0, so all points are null and the height series starts hidden with its
        // toggle unchecked and disabled.
        assertArrayEquals(new Float[] {null, null, null}, values(screen.heightSeries));
        assertTrue(screen.weightSeries.visible);
        assertTrue(screen.views.weightToggle.isChecked());
        assertTrue(screen.views.weightToggle.getTextOn().toString().endsWith("[kg]"));
        assertFalse(screen.heightSeries.visible);
        assertFalse(screen.views.heightToggle.isChecked());
        assertFalse(screen.views.heightToggle.isEnabled());
        assertTrue(screen.views.heightToggle.getTextOff().toString().endsWith("[cm]"));
        // Unchecking the toggle hides the weight series.
        screen.views.weightToggle.performClick();
        assertFalse(screen.weightSeries.visible);
        // Without the photo permission the photo area is hidden, and asked for; a grant shows it.
        assertEquals(8, screen.views.photoCompare.getVisibility());
        assertEquals(8, screen.views.cardView.getVisibility());
        // Opening the screen without the permission requested it from the home activity.
        ShadowActivity.PermissionsRequest request = shadowOf(start.home).getLastRequestedPermission();
        assertArrayEquals(new String[] {PermissionNames.photoPermission()}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.photoPermission());
        // A result of 0 is PERMISSION_GRANTED, after which the card becomes visible (0 is
        // View.VISIBLE).
        start.home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        start.settle();
        assertEquals(0, screen.views.cardView.getVisibility());
    }

    @Test
    public void seriesInPoundsAndInchesKeepDaysWithoutAValue() throws Exception {
        // Index 1 for both units (lb, in), with the photo permission already granted.
        home("1", "1", true);
        row(0, 80f, 90f, "photo");
        row(2, 0f, 88f, null);
        WeightHeightFragment screen = openStatistics();

        Float[] pounds = values(screen.weightSeries);
        // 80 kg is about 176.37 lb (80 × 2.2046).
        assertEquals(176.37f, pounds[0], 0.05f);
        // Day 2 has no weight, so its point stays null in pounds too.
        assertEquals(null, pounds[1]);
        Float[] inches = values(screen.heightSeries);
        // 90 cm / 2.54 ≈ 35.43 in and 88 cm / 2.54 ≈ 34.65 in.
        assertEquals(35.43f, inches[0], 0.05f);
        assertEquals(34.65f, inches[1], 0.05f);
        assertTrue(screen.views.weightToggle.getTextOn().toString().endsWith("[lb]"));
        assertTrue(screen.views.heightToggle.getTextOn().toString().endsWith("[in]"));
        // One photo day: only the card, no compare.
        assertEquals(0, screen.views.cardView.getVisibility());
        // With one photo day the chart container stays GONE while the card shows.
        assertEquals(8, screen.views.chartContainer.getVisibility());
    }

    @Test
    public void photoCompareShowsFirstAndLastAndTheGalleryOpensEachPhoto() throws Exception {
        // Photos on days 0, 6 and 9, a dangling photo row on day 1 and no photo on day 4.
        home("0", "0", true);
        row(0, 80f, 0f, "photo");
        row(1, 80f, 0f, "missing");
        row(4, 79f, 0f, null);
        row(6, 78f, 0f, "photo");
        row(9, 77f, 0f, "photo");
        WeightHeightFragment screen = openStatistics();

        // Several photo days show the compare view instead of the card.
        assertEquals(0, screen.views.photoCompare.getVisibility());
        assertEquals(8, screen.views.cardView.getVisibility());
        // The photos load off the main thread; this polls up to 200 times, 10 ms apart, running
        // the main looper until the second bitmap arrives.
        for (int i = 0; i < 200 && screen.views.photoCompare.bitmaps[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The compare view pairs the first and the last photo day, day 0 and day 9.
        assertEquals(date(0), screen.views.photoCompare.sources[0].label);
        assertEquals(date(9), screen.views.photoCompare.sources[1].label);

        screen.views.settingsButton.performClick();
        start.settle();
        ViewPager pager = start.screen().getView().findViewById(ResourceIds.gudhyCpuqampVpvqPnvsb);
        // Three pages: the day 1 row's file is missing, so only days 0, 6 and 9 are listed.
        assertEquals(3, pager.getAdapter().getCount());
        TextView dateText = pager.getChildAt(0).findViewById(ResourceIds.urhqbrqbjoi);
        assertEquals(date(0), dateText.getText().toString());
        // Tapping the first page's photo should start a view intent for it.
        pager.getChildAt(0).findViewById(ResourceIds.unxaksji_sgtcli_zzpuo).performClick();
        Intent view = shadowOf(start.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The photo is handed out through a content URI of the app's file provider with read
        // permission granted, not as a raw file path.
        assertEquals("com.drabedex.a6w.fileprovider", view.getData().getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
