/*
 * Shows the workout name as the action bar title and sends a NullValue result when back is
 * pressed. onCreate looks the name up through the hosting BaseMainActivity's helper, so the
 * fragment needs that activity type; the cast throws otherwise. The title is set and the subtitle
 * cleared only when the activity is an AppCompatActivity with a support action bar. The same
 * string is then formatted and logged.
 */
package app.workout.ui;

import android.os.Bundle;

import androidx.activity.AppHelper;

import app.fragments.BackHandler;
import app.fragments.FragmentParams;
import app.fragments.FragmentParamsHolder;
import app.fragments.ScreenId;
import app.ids.StringIds;
import app.main.BaseMainActivity;
import app.navigation.NavigationHost;
import app.translation.TranslationsFragment;
import task.callback.NullValue;

@ScreenId(18)
public class WorkoutTitleFragment extends TranslationsFragment implements FragmentParams<NullValue, NullValue>, BackHandler {
    public FragmentParamsHolder<NullValue, NullValue> presenter;

    /**
     * Lazily creates the holder on first call and sends it a NullValue result; the activity pops
     * this screen as it takes the result (BaseActivity.onResult), so back is consumed. Requires
     * the activity to be a BaseMainActivity.
     */
    @Override
    public final boolean onBackPressed() {
        NullValue value = NullValue.INSTANCE;
        if (presenter == null) {
            presenter = new FragmentParamsHolder<>(this);
        }
        presenter.sendResult(value);
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The name comes from StringIds.WORKOUT_NAME, resolved through the activity's pager before
        // any action bar work.
        String workoutName = ((BaseMainActivity) getActivity()).helper.getPager()
                .getString(StringIds.WORKOUT_NAME, getContext());
        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(workoutName);
            }
        }

        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                int i = 6 ^ 0;
                // Clears any subtitle so that only the workout name shows.
                actionBar.setSubtitle(null);
            }
        }

        getActivity();
        NavigationHost navigationHost = ((BaseMainActivity) getActivity()).helper;
        int titleId = StringIds.WORKOUT_NAME;
        Object[] args = {getActivity()};
        // Logs the string for the same id, run through String.format with the activity as its only
        // argument. A string with no format specifiers is logged unchanged.
        AppHelper.log(String.format(navigationHost.getPager().getString(titleId, navigationHost.activity), args));
    }

}
