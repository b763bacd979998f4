/*
 * setUp passes the gate and builds HomeActivity through an ActivityController kept in a field, so
 * tests can pause, resume, save and destroy that same instance. start.home is set to it so that
 * AppStart.screen() reads this activity. count(tag) counts fragments by tag or by simple class
 * name, which shows that a dialog appeared exactly once. Each test acts while paused, checks that
 * nothing reached the screen, resumes and checks that it arrived, then pauses and resumes again to
 * show it is not delivered a second time.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import app.about.AboutFragment;
import app.about.WorkoutFragment;
import app.exercises.ExercisesFragment;
import app.fragments.FragmentParamsHolder;
import app.launch.AppStart;
import app.workout.page.PhotoHistoryEvent;

import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.pro.HomeActivity;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * What the home activity keeps across a pause and a recreation: the screen stack (saved in a
 * parcel), a result for a screen's FragmentHolder and a screen's dialog with its answer, each
 * delivered once after the resume.
 */
@RunWith(RobolectricTestRunner.class)
public class PauseAndRecreateTest {
    public AppStart start;
    public Intent intent;
    public ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        start = new AppStart();
        intent = start.passGate();
        // The controller is kept here instead of calling openHome, because openHome returns only
        // the activity.
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        start.home = controller.get();
        start.settle();
    }

    /**
     * Matches either the tag or the class's simple name, so count("MessageDialog") works under any
     * tag it was added with.
     */
    public int count(String tag) {
        int n = 0;
        for (Fragment fragment : start.home.getSupportFragmentManager().getFragments())
            if (tag.equals(fragment.getTag()) || fragment.getClass().getSimpleName().equals(tag))
                n++;
        return n;
    }

    public void pauseAndResume() {
        // Pauses and resumes the same instance, then settles so anything the resume posts has run.
        controller.pause().resume();
        start.settle();
    }

    @Test
    public void theStackSurvivesRecreationAndBackStillWalksIt() {
        // Showing 10 and then 28 leaves two entries on the stack, so back must walk from 28 to 10
        // and then to 27.
        start.home.helper.fragmentChanger.showFragmentById(10);
        start.settle();
        start.home.helper.fragmentChanger.showFragmentById(28);
        start.settle();

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        // Writing the Bundle to a Parcel and reading it back forces every saved value to be
        // parceled instead of kept as an in-memory reference.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // The position is rewound to the start before reading.
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // A new activity is built from the same intent and set up with the restored state, and
        // start.home now points at it for screen().
        start.home = Robolectric.buildActivity(HomeActivity.class, intent).setup(restored).get();
        start.settle();

        assertTrue(start.screen() instanceof ExercisesFragment);
        assertEquals(2, start.home.helper.fragmentChanger.stack.size());
        start.home.onBackPressed();
        start.settle();
        assertTrue(start.screen() instanceof AboutFragment);
        start.home.onBackPressed();
        start.settle();
        assertTrue(start.screen() instanceof WorkoutFragment);
    }

    @Test
    public void aHolderResultSentWhilePausedArrivesOnceAfterTheResume() {
        WorkoutFragment home = (WorkoutFragment) start.screen();
        // show(null) opens the plan wizard on top of the first screen, and it is captured before
        // the pause.
        home.planChangeListener.show(null);
        start.settle();
        Fragment wizard = start.screen();

        // The wizard's plan, with no workout left: screen 27 answers it with dialog "w".
        controller.pause();
        WorkoutPlanDb plan = WorkoutPlanDb.createEmpty();
        plan.setCurrentWorkout(41);
        // The result is sent through the wizard's FragmentParamsHolder while the activity is
        // paused.
        new FragmentParamsHolder<Object, Object>(wizard).sendResult(plan);
        start.settle();
        // Nothing is applied while paused: the wizard is still shown and no w dialog exists.
        assertSame(wizard, start.screen());
        assertEquals(0, count("w"));

        controller.resume();
        start.settle();
        assertTrue(start.screen() instanceof WorkoutFragment);
        // After the resume the wizard has given way to WorkoutFragment, and w is shown once.
        assertEquals(1, count("w"));
        // A second pause and resume must not replay the stored result.
        pauseAndResume();
        assertEquals(1, count("w"));
    }

    @Test
    public void aDialogAskedForWhilePausedShowsOnResumeAndItsAnswerArrivesOnce() throws Exception {
        WorkoutFragment home = (WorkoutFragment) start.screen();
        File image = new File(start.context.getFilesDir(), "progress.jpg");
        // The file must exist on disk, and only its path travels in ShareResult.
        image.createNewFile();
        PhotoHistoryEvent.ShareResult saved = new PhotoHistoryEvent.ShareResult();
        saved.filePath = image.getPath();
        MessageDialog.Params params = new MessageDialog.Params();
        params.message = "saved";
        params.data = saved;

        controller.pause();
        home.shareDialog.show(params);
        start.settle();
        // The dialog asked for while paused is not added until the resume.
        assertEquals(0, count("MessageDialog"));
        controller.resume();
        start.settle();
        assertEquals(1, count("MessageDialog"));

        // Answered while paused: the image opens after the resume, once.
        MessageDialog dialog = null;
        // The last MessageDialog in the manager is taken; count has already shown there is exactly
        // one.
        for (Fragment fragment : start.home.getSupportFragmentManager().getFragments())
            if (fragment instanceof MessageDialog)
                dialog = (MessageDialog) fragment;
        controller.pause();
        // The positive click is made while paused, so no activity may start before the resume.
        dialog.requireDialog().findViewById(app.resources3.ResourceIds.drabedexDialog_btnPositive).performClick();
        start.settle();
        assertNull(shadowOf(start.home).getNextStartedActivity());
        controller.resume();
        start.settle();
        Intent view = shadowOf(start.home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        pauseAndResume();
        // The second pause and resume starts nothing more.
        assertNull(shadowOf(start.home).getNextStartedActivity());
    }
}
