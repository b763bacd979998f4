/*
 * Drives the settings screens inside a real HomeActivity through AppStart. open() passes the
 * launch gate once, opens home, and then switches screens by numeric id. settle() runs after every
 * click or switch so transactions and looper work finish before asserting. Helpers click
 * preference rows, accept dialogs by fragment tag, pick list entries through their dialog's
 * RecyclerView, and answer runtime permission requests as the system screen returns them. Each
 * test follows one screen from opening through the rows that change preferences, start activities
 * or recreate the activity.
 */
package app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.ScreenId;
import app.ids.ResourceIds;
import app.launch.AppStart;

import com.drabedex.a6w.pro.HomeActivity;
import com.drabedex.a6w.tutorial.ExercisesTutorialActivity;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The settings screens as the home activity opens them, and the rows that act on them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final AppStart start = new AppStart();
    private Intent launch;
    private HomeActivity home;
    private SharedPreferences prefs;

    /**
     * The first call sets up media info, the gate and home, and keeps launch so a test can reopen
     * home after the activity is recreated. Later calls only switch screens.
     */
    private Fragment open(int screen) throws Exception {
        if (home == null) {
            // Every sound plays for half a second on this device.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
            launch = start.passGate();
            home = start.openHome(launch);
            prefs = PreferenceManager.getDefaultSharedPreferences(home);
        }
        home.helper.fragmentChanger.showFragmentById(screen);
        start.settle();
        return start.screen();
    }

    private static int id(Fragment screen) {
        // Screens are told apart by their ScreenId annotation; a fragment class without it makes
        // this throw NullPointerException.
        return screen.getClass().getAnnotation(ScreenId.class).value();
    }

    private void click(Preference row) {
        // The click goes to the row's container view, where the row takes its taps.
        row.container.performClick();
        start.settle();
    }

    /** Clicks the positive button of the dialog shown under tag. */
    private void accept(FragmentManager fragments, String tag) {
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag(tag);
        // Passing the tag as the message makes a missing dialog name itself in the failure.
        assertNotNull(tag, dialog);
        dialog.requireDialog().findViewById(app.resources3.ResourceIds.drabedexDialog_btnPositive).performClick();
        start.settle();
    }

    /** Picks an entry of a list row through its dialog. */
    private void pick(ListPreference list, int index) {
        click(list);
        RecyclerView recycler = list.dialogBuilder.dialog.findViewById(com.drabedex.preference.R.id.cxPref_lstRecycler);
        // The dialog's list is never laid out in the test. Measuring and laying it out in a fixed
        // 500 by 2000 box creates view holders for the visible entries before one is looked up by
        // position.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 500, 2000);
        recycler.findViewHolderForAdapterPosition(index).itemView.performClick();
        start.settle();
    }

    /** Answers the runtime permission request as the system's permission screen does. */
    private void answerPermission(boolean granted) {
        // The permission request arrives as an activity started for result; its extras name the
        // permissions asked for.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (granted)
            shadowOf(home.getApplication()).grantPermissions(permissions);
        // The results array has a single entry, so this answers requests for one permission only.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        start.settle();
    }

    @Test
    public void hubRowsOpenTheirScreens() throws Exception {
        // Screen 3 is the settings hub, and rows and screens are matched by index. The last row
        // leads to 3 itself, so no back press follows it.
        open(3);
        int[] rows = {ResourceIds.PREF_ITEM_1, ResourceIds.PREF_ITEM_2, ResourceIds.PREF_ITEM_3,
                ResourceIds.PREF_ITEM_5, ResourceIds.PREF_ITEM_6, ResourceIds.PREF_ITEM_7, ResourceIds.PREF_ITEM_4};
        int[] screens = {17, 8, 7, 6, 16, 4, 3};
        for (int i = 0; i < rows.length; i++) {
            click((Preference) start.screen().requireView().findViewById(rows[i]));
            assertEquals(screens[i], id(start.screen()));
            if (screens[i] != 3) {
                // Back must return to the hub before the next row can be found in its view.
                home.onBackPressed();
                start.settle();
                assertEquals(3, id(start.screen()));
            }
        }
    }

    @Test
    public void generalScreenRecreatesTheActivityOnTvModeAndTheme() throws Exception {
        SettingsFragment general = (SettingsFragment) open(17);
        HomeActivity before = home;
        // Clicking the master row stores uu as true and recreates the activity, so the old
        // instance is destroyed and home is reopened from the same launch intent.
        click(general.masterPreference);
        assertTrue(prefs.getBoolean("uu", false));
        assertTrue(before.isDestroyed());

        home = start.openHome(launch);
        general = (SettingsFragment) open(17);
        before = home;
        pick(general.themePreference, 1);
        // Picking entry 1 stores that entry's value under yy and again recreates the activity.
        assertEquals(general.themePreference.getEntryValues()[1], prefs.getString("yy", null));
        assertTrue(before.isDestroyed());
    }

    @Test
    public void exercisesScreenShowsItsTutorialOnTheFirstVisitOnly() throws Exception {
        ExercisesSettingsFragment exercises = (ExercisesSettingsFragment) open(7);
        // The first visit starts the tutorial, with extra abh naming the settings screen it came
        // from.
        Intent tutorial = shadowOf(home).getNextStartedActivity();
        assertEquals(ExercisesTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("SETTINGS_EXERCISES", tutorial.getStringExtra("abh"));

        // The tutorial row opens the exercise order.
        click(exercises.tutorialPreference);
        assertEquals(13, id(start.screen()));
        open(7);
        // The second visit starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void orderScreenStoresEachGalleryPositionOneBased() throws Exception {
        OrderGalleryFragment order = (OrderGalleryFragment) open(13);
        // The hint shows on the first two visits.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("t"));
        // Positions are stored one-based: the second gallery starts at index 1, which is stored as
        // 2.
        assertEquals(2, order.secondGallery.getSelectedItemPosition() + 1);
        // Leaving for screen 3 before reading pp_1 to pp_3 lets the screen save its selections:
        // index 2 becomes 3 and index 0 becomes 1.
        order.firstGallery.setSelection(2);
        order.thirdGallery.setSelection(0);

        open(3);
        assertEquals(3, prefs.getInt("pp_1", 0));
        assertEquals(2, prefs.getInt("pp_2", 0));
        assertEquals(1, prefs.getInt("pp_3", 0));
        order = (OrderGalleryFragment) open(13);
        // Reopening maps the stored values back to zero-based selections.
        assertEquals(2, order.firstGallery.getSelectedItemPosition());
        assertEquals(0, order.thirdGallery.getSelectedItemPosition());
    }

    @Test
    public void soundScreenStoresThePickedSoundAndFollowsTheStreamChoice() throws Exception {
        SoundSettingsFragment sounds = (SoundSettingsFragment) open(16);
        // Selector 3 opens the system ringtone picker, and the result handed back is the default
        // notification Uri.
        click(sounds.soundSelectors[3].selectSoundPreference);
        Intent picker = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(android.media.RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Settings.System.DEFAULT_NOTIFICATION_URI));
        start.settle();
        // The default notification Uri is stored under key abg as a code string rather than as the
        // Uri.
        assertEquals("CODE_default_notification", app.db.SettingsProvider.getInstance(home).getSoundPath("abg"));

        // The stream row sets the activity's volume keys once the voice setup is done ("aaz").
        prefs.edit().putString("aaz", "1").commit();
        // Entry 2 of the stream list maps to STREAM_MUSIC, which the activity then uses for its
        // volume keys.
        pick(sounds.streamPreference, 2);
        assertEquals(AudioManager.STREAM_MUSIC, home.getVolumeControlStream());
    }

    @Test
    public void ttsScreenListsTheEnginesAndVoicesOnceTheStoredEngineHasPassedItsDataCheck() throws Exception {
        ShadowTextToSpeech.addVoice(new Voice("en-us-x-one", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, Set.of()));
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "org.example.tts";
        engine.serviceInfo.name = "Example TTS";
        // Opening a screen first creates home and prefs, so the engine and acd can be set before
        // screen 6 reads them.
        open(27); // home first: the engine is installed and stored before the screen opens
        // The engine is found through the TTS service intent, and acd holds the stored engine
        // package.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
        prefs.edit().putString("acd", "org.example.tts").commit();

        TtsEngineFragment tts = (TtsEngineFragment) open(6);
        // The language row stays disabled until the engine has initialised and passed its data
        // check.
        assertFalse(tts.selection.languagePreference.isEnabled());
        // Firing onInit by hand completes engine start-up; the screen then asks that engine's
        // package to check its voice data.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowActivity.IntentForResult check = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals("org.example.tts", check.intent.getPackage());
        // CHECK_VOICE_DATA_PASS with one available voice lets the screen enable the language row
        // and fill the voice list.
        shadowOf(home).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent()
                .putStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES, new ArrayList<>(List.of("eng-USA"))));
        start.settle();

        assertArrayEquals(new CharSequence[]{"org.example.tts"}, tts.selection.engineList.getEntryValues());
        assertEquals("org.example.tts", tts.selection.engineList.getValue());
        assertTrue(tts.selection.languagePreference.isEnabled());
        // The voice list of the stored language (the device's, en-US).
        assertArrayEquals(new CharSequence[]{"en-us-x-one"}, tts.selection.voicePreference.getEntryValues());
        // With a single voice on offer, that voice is also the selected value.
        assertEquals("en-us-x-one", tts.selection.voicePreference.getValue());
    }

    @Test
    public void backupRowsReachTheirDialogActions() throws Exception {
        BackupSettingsFragment backup = (BackupSettingsFragment) open(4);
        String backingUp = home.getString(app.ids.StringIds2.tk_pkllcqRzdsviy_opqurooUp);
        click(backup.storagePreference);
        // The storage row first shows the backing-up message.
        assertEquals(backingUp, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Below API 29 the row asks for storage first; once granted, "l" confirms and the backup runs.
        backup.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        start.settle();
        // Counting the shown dialogs before accepting l lets the next check prove that a new
        // dialog opened, not that the earlier one is still latest.
        int shown = ShadowDialog.getShownDialogs().size();
        accept(home.getSupportFragmentManager(), "l");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(backingUp, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

        // Restore: "bm" opens the file picker, the picked backup asks "i", then the restore runs.
        click(backup.bookmarksPreference);
        accept(home.getSupportFragmentManager(), "bm");
        // The picker arrives wrapped in a chooser, with ACTION_GET_CONTENT on the inner
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File file = new File(home.getFilesDir(), "a6w_backup.dat");
        Files.write(file.toPath(), new byte[]{1});
        // The picked file is served through the app's FileProvider, so the restore reads it by
        // content Uri as it would from a real picker.
        Uri picked = FileProvider.getUriForFile(home, "com.drabedex.a6w.fileprovider", file);
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        start.settle();
        assertEquals(picked, backup.pickedUri);
        // Confirmation i lives in the fragment's child manager, unlike the other dialogs here,
        // which sit in the activity's manager.
        accept(backup.getChildFragmentManager(), "i");
        assertEquals(home.getString(app.ids.StringIds2.tk_pkllcqRzdsviy_etgdxsqog), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

        // Reset: "j" removes the stored settings.
        prefs.edit().putString("aal", "2").putInt("abs_3_hour_", 6).commit();
        // Two unrelated keys were stored first so the reset can be seen removing stored settings,
        // not just defaults.
        click(backup.helpPreference);
        accept(home.getSupportFragmentManager(), "j");
        assertFalse(prefs.contains("aal"));
        assertFalse(prefs.contains("abs_3_hour_"));
    }

    @Test
    public void reminderScreenAsksForItsPermissionsAndSchedulesTheCheckedDays() throws Exception {
        AlarmFragment reminders = (AlarmFragment) open(8);
        // With notifications blocked and exact alarms not allowed, the toggle has to go through
        // both permission steps.
        shadowOf(home.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // Switched on with notifications blocked: POST_NOTIFICATIONS is asked for (kind 0).
        click(reminders.alarmToggle);
        answerPermission(false);
        // A denied request leads to dialog dg_a, whose positive button opens the app's
        // notification settings.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("dg_a"));
        accept(home.getSupportFragmentManager(), "dg_a");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // Two clicks switch the toggle off and on again, so the request is made a second time.
        click(reminders.alarmToggle);
        click(reminders.alarmToggle);
        answerPermission(true);
        // With notifications granted, dialog n asks about exact alarms and leads to their system
        // settings.
        accept(home.getSupportFragmentManager(), "n");
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(home).getNextStartedActivity().getAction());

        // Unticking a day takes it out of the mask (all days by default) and sets the next alarm.
        reminders.dayPreferences[4].checkBox.performClick();
        start.settle();
        // The days mask has 7 bits and is 127 when every day is set. Unticking day 4 clears bit 4:
        // 127 & ~16 = 111.
        assertEquals(127 & ~(1 << 4), prefs.getInt("abr", 0));
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.setTimeInMillis(shadowOf(home.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm().getTriggerAtMs());
        // Calendar numbers Sunday as 1, so (DAY_OF_WEEK + 5) % 7 maps Monday to 0 and Sunday to 6.
        // The next alarm must not fall on day 4, Friday.
        assertTrue((next.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 != 4);
    }

    @Test
    public void phoneStateRowAsksForThePermissionThenOpensTheSettings() throws Exception {
        SettingsFragment general = (SettingsFragment) open(17);
        click((Preference) general.requireView().findViewById(ResourceIds.jrihswha_pmqRlrxPudboSuiue));
        // Without the permission, the row first requests READ_PHONE_STATE rather than opening
        // anything.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Granted (kind 2): the same settings screen the row opens once the permission is there.
        answerPermission(true);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}

