/*
 * Editor screen for one workout level. It copies the level's values into preference widgets and
 * writes each widget change back into the level. The save and delete menu items run tasks whose
 * callbacks end in save(), which reports TRUE. The widgets are bound in onCreateView before
 * onActivityCreated loads the level, so loadWorkout needs the view first. Only custom levels
 * accept edits: clicking a widget on another level shows a message dialog, and a positive answer
 * swaps in an editable copy while keeping the original for the save task.
 */
package app.workout5;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.preference.EditTextPreference;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.TimerPreference;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import app.fragments.FragmentParamsHolder;
import app.fragments.ScreenId;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.Layout;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.updateconfig.AppUpdateConfig;
import app.workout.db.LevelPair;
import app.workout.db.WorkoutLevel;
import app.workout3.WorkoutTasks;
import dialog2.DialogResult;
import dialog2.ResultCallback;
import task.callback.TaskRunner;

@ScreenId(31)
public class WorkoutEditFragment
        extends BaseFragment<WorkoutLevelDb, Boolean>
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Bound in onCreateView; each writes into workout through onSharedPreferenceChanged when its
     * key matches.
     */
    public ListPreference           workoutTypePreference;
    public ListPreference           exercise135Preference;
    public ListPreference           exercise5Preference;
    public ListPreference           exerciseTimePreference;
    public ListPreference           restTimePreference;
    public ListPreference           timeToStartPreference;
    public ListPreference           cycleRestPreference;
    public TimerPreference          seriesRestPreference;
    public EditTextPreference       namePreference;
    /**
     * True once a widget changed or the loaded level has id 0; onCreateOptionsMenu uses it to show
     * or hide the save item.
     */
    public boolean                  modified = false;
    /**
     * True only when the loaded level is WorkoutLevel.CUSTOM; preferenceClickListener blocks edits
     * otherwise.
     */
    public boolean                  isCustom;
    /**
     * Set only when a non-custom level is replaced by its copy; sent as LevelPair.original to the
     * save task, and null otherwise.
     */
    public WorkoutLevelDb           originalWorkout;
    /**
     * Level being edited; widget changes mutate it in place, so the save task receives every
     * change.
     */
    public WorkoutLevelDb           workout;
    /**
     * Message dialog fetched in onActivityCreated; its callback is the copy-on-confirm handler set
     * there.
     */
    public DialogManagerImpl.DialogRegistry dialogManager;

    @Override
    public String getTitle(Context context) {
        return AppUtils.getString(StringIds2.levelEditorScreenTitle, context);
    }

    /**
     * getActivity() is null while detached. Invalidating makes the framework rebuild the menu, so
     * the save and delete items pick up the current modified and workout.
     */
    public void refreshOptionsMenu() {

        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Refills every widget from the level and recomputes isCustom. A level whose getId() is 0 is
     * not yet stored, so it starts out modified and the save item shows at once.
     */
    public void loadWorkout(WorkoutLevelDb workout) {
        this.workout = workout;
        isCustom = this.workout.getLevel() == WorkoutLevel.CUSTOM;

        if (this.workout.getId() == 0) {
            modified = true;
            refreshOptionsMenu();
        }

        namePreference.setText(WorkoutListFragment.getWorkoutTitle(getContext(), workout));
        workoutTypePreference.setValue(String.valueOf(workout.getWorkoutType()));
        exercise135Preference.setValue(String.valueOf(workout.getExercise135()));
        // Enabled only for levels on the first workout system; the workout-type branch of
        // onSharedPreferenceChanged repeats this check after a change.
        exercise135Preference.setEnabled(workout.useFirstWorkoutSystem());
        exercise5Preference.setValue(String.valueOf(workout.getExercise5()));
        exerciseTimePreference.setValue(String.valueOf(workout.getExerciseTime()));
        restTimePreference.setValue(String.valueOf(workout.getRestTime()));
        timeToStartPreference.setValue(String.valueOf(workout.getTimeToExerciseStart()));
        cycleRestPreference.setValue(String.valueOf(workout.getCycleRestTime()));
        // The level stores seconds and the widget takes milliseconds: 60 s becomes 60000 ms. The
        // 1000L factor makes the product a long.
        seriesRestPreference.setTimeInMillis(workout.getSeriesRestTime() * 1000L);

        PreferenceManager.getDefaultSharedPreferences(getActivity());

        updateCycleRestTitle();
    }

    /**
     * The cycle rest title depends on the workout system. It runs after every load and after each
     * workout-type change, since a new type can switch systems.
     */
    public void updateCycleRestTitle() {
        if (workout.useFirstWorkoutSystem()) {
            cycleRestPreference.setTitle(AppUtils.getString(StringIds2.cycleRestTimeTitleFirstSystem, getActivity()));
        } else {
            cycleRestPreference.setTitle(AppUtils.getString(StringIds2.cycleRestTimeTitleSecondSystem, getActivity()));
        }
    }

    /**
     * Sends TRUE through the fragment's result holder, created on the first call and reused
     * afterwards; always returns true. Both task callbacks end here.
     */
    public boolean save() {
        // Created lazily on first use
        if (resultHost == null) {
            resultHost = new FragmentParamsHolder<>(this);
        }
        resultHost.sendResult(Boolean.TRUE);
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Widgets exist by now because onCreateView has run; getArgument supplies the level this
        // screen was opened with.
        loadWorkout(getArgument());

        dialogManager = getController().dialogManager.getDialog(MessageDialog.class);
        // A positive answer replaces workout with a copy named by the levelCopyName string and
        // reloads the widgets. isCustom and modified are therefore recomputed from the copy.
        dialogManager.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object messageParamsArg, Object dialogResultArg) {
                MessageDialog.Params messageParams = (MessageDialog.Params) messageParamsArg;
                DialogResult dialogResult = (DialogResult) dialogResultArg;

                if (dialogResult.isPositive()) {
                    WorkoutLevelDb copy = workout.copy(AppUtils.getString(StringIds2.levelCopyName, getContext()));
                    // Set before loadWorkout so the save task later gets both the copy and the
                    // level it came from.
                    originalWorkout = workout;
                    loadWorkout(copy);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setScreenTitle(getResString(StringIds2.levelEditorTitle));

        // Without this, onCreateOptionsMenu is not called, and the save and delete items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Save item: runs LevelSaveTask with the edited level and its original, which is null
        // unless a copy was made; ResetResultListener handles the outcome.
        MenuItem menuItem = menu.add(AppUtils.getString(StringIds2.menuSave, getActivity()));
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                TaskRunner<LevelPair, Boolean> task = getController()
                        .stateHelper
                        .create(WorkoutTasks.LevelSaveTask.class);

                task.submit(new ResetResultListener(WorkoutEditFragment.this));
                LevelPair levelPair = new LevelPair();
                levelPair.level = workout;
                levelPair.original = originalWorkout;
                task.execute(levelPair);

                return true;
            }
        });
        menuItem.setIcon(DrawableIds.saveIcon24);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Hidden until a widget change, or a level with id 0, sets modified.
        menuItem.setVisible(modified);

        // Delete item: runs LevelHideTask on the current level, and SaveResultListener handles the
        // result.
        MenuItem menuItemResetLevel = menu.add(getController().getString(StringIds2.menuDelete));
        menuItemResetLevel.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                TaskRunner<WorkoutLevelDb, Boolean> task = getController()
                        .stateHelper
                        .create(WorkoutTasks.LevelHideTask.class);

                task.submit(new SaveResultListener(WorkoutEditFragment.this));
                task.execute(workout);

                return true;
            }
        });
        // Offered only for a stored level (id above 0) that is not a default level; workout is
        // still null if the menu is built before loadWorkout runs.
        menuItemResetLevel.setVisible(workout != null && !workout.isDefaultLevel() && workout.getId() > 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each widget gets a title, choice lists, this fragment as change listener and the shared
        // click guard. The entries are display labels, and the entry values are the numbers parsed
        // in onSharedPreferenceChanged.
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.fragmentLevelEditor, container, false);
        namePreference = (EditTextPreference) view.findViewById(ResourceIds.levelEditorName);
        namePreference.setTitle(AppUtils.getString(StringIds2.levelNameTitle, getActivity()));
        namePreference.setOnPreferenceChangedListener(this);
        namePreference.setOnPreferenceClickListener(preferenceClickListener);

        workoutTypePreference = (ListPreference) view.findViewById(ResourceIds.levelEditorWorkoutType);
        workoutTypePreference.setTitle(AppUtils.getString(StringIds2.workoutTypeTitle, getActivity()));
        workoutTypePreference.setEntries(AppUtils.getStringArray(Layout.workoutTypeEntries, getActivity()));
        workoutTypePreference.setEntryValues(AppUtils.getStringArray(Layout.workoutTypeValues, getActivity()));
        workoutTypePreference.setOnPreferenceChangedListener(this);
        workoutTypePreference.setOnPreferenceClickListener(preferenceClickListener);

        exercise135Preference = (ListPreference) view.findViewById(ResourceIds.levelEditorExercise135);
        exercise135Preference.setTitle(AppUtils.getString(StringIds2.exercise135Title, getActivity()));
        exercise135Preference.setEntries(AppUtils.getStringArray(Layout.exercise135Entries, getActivity()));
        exercise135Preference.setEntryValues(AppUtils.getStringArray(Layout.exercise135Values, getActivity()));
        exercise135Preference.setOnPreferenceChangedListener(this);
        exercise135Preference.setOnPreferenceClickListener(preferenceClickListener);

        exercise5Preference = (ListPreference) view.findViewById(ResourceIds.levelEditorExercise5);
        exercise5Preference.setTitle(AppUtils.getString(StringIds2.exercise5Title, getActivity()));
        exercise5Preference.setEntries(AppUtils.getStringArray(Layout.exercise5Entries, getActivity()));
        exercise5Preference.setEntryValues(AppUtils.getStringArray(Layout.exercise5Values, getActivity()));
        exercise5Preference.setOnPreferenceChangedListener(this);
        exercise5Preference.setOnPreferenceClickListener(preferenceClickListener);

        exerciseTimePreference = (ListPreference) view.findViewById(ResourceIds.levelEditorExerciseTime);
        exerciseTimePreference.setTitle(AppUtils.getString(StringIds2.exerciseTimeTitle, getActivity()));
        exerciseTimePreference.setEntries(AppUtils.getStringArray(Layout.exerciseTimeEntries, getActivity()));
        exerciseTimePreference.setEntryValues(AppUtils.getStringArray(Layout.exerciseTimeValues, getActivity()));
        exerciseTimePreference.setOnPreferenceChangedListener(this);
        exerciseTimePreference.setOnPreferenceClickListener(preferenceClickListener);

        restTimePreference = (ListPreference) view.findViewById(ResourceIds.levelEditorRestTime);
        restTimePreference.setTitle(AppUtils.getString(StringIds2.restTimeTitle, getActivity()));
        restTimePreference.setEntries(AppUtils.getStringArray(Layout.restTimeEntries, getActivity()));
        restTimePreference.setEntryValues(AppUtils.getStringArray(Layout.restTimeValues, getActivity()));
        restTimePreference.setOnPreferenceChangedListener(this);
        restTimePreference.setOnPreferenceClickListener(preferenceClickListener);

        timeToStartPreference = (ListPreference) view.findViewById(ResourceIds.levelEditorTimeToStart);
        timeToStartPreference.setTitle(AppUtils.getString(StringIds2.timeToExerciseStartTitle, getActivity()));
        timeToStartPreference.setEntries(AppUtils.getStringArray(Layout.timeToStartEntries, getActivity()));
        timeToStartPreference.setEntryValues(AppUtils.getStringArray(Layout.timeToStartValues, getActivity()));
        timeToStartPreference.setOnPreferenceChangedListener(this);
        timeToStartPreference.setOnPreferenceClickListener(preferenceClickListener);

        // No title here; updateCycleRestTitle sets it once a level is loaded.
        cycleRestPreference = (ListPreference) view.findViewById(ResourceIds.levelEditorCycleRestTime);
        cycleRestPreference.setEntries(AppUtils.getStringArray(Layout.cycleRestTimeEntries, getActivity()));
        cycleRestPreference.setEntryValues(AppUtils.getStringArray(Layout.cycleRestTimeValues, getActivity()));
        cycleRestPreference.setOnPreferenceChangedListener(this);
        cycleRestPreference.setOnPreferenceClickListener(preferenceClickListener);

        seriesRestPreference = (TimerPreference) view.findViewById(ResourceIds.levelEditorSeriesRestTime);

        // The dark theme is used when the current theme config is an AppUpdateConfig instance.
        seriesRestPreference.setUseDarkAppTheme(androidx.appcompat.widget.MultiUseHolder.getInstance().getThemeConfig(getActivity()) instanceof AppUpdateConfig);

        // onSharedPreferenceChanged matches this key to route timer changes to setSeriesRestTime.
        seriesRestPreference.setKey("aeg");
        seriesRestPreference.setTitle(AppUtils.getString(StringIds2.seriesRestTimeTitle, getActivity()));
        // Upper limit 3 × 60 × 1000 = 180000 ms, three minutes.
        seriesRestPreference.setMaxSelectionTimeInMillis(3 * 60 * 1000);
        seriesRestPreference.setOnPreferenceChangedListener(this);
        seriesRestPreference.setOnPreferenceClickListener(preferenceClickListener);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScreen();
    }

    /**
     * Finds the widget whose key matches, writes its parsed value into workout, then sets modified
     * and rebuilds the menu. A key that matches no widget still sets modified. Integer.valueOf
     * throws NumberFormatException on a non-numeric list value.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (namePreference.getKey().equals(key)) {
            String newName = namePreference.getText();
            workout.setName(newName);
        } else if (workoutTypePreference.getKey().equals(key)) {
            // A new type can switch workout systems, so the 1-3-5 widget's enabled state and the
            // cycle rest title are refreshed.
            int newType = Integer.valueOf(workoutTypePreference.getValue());
            workout.setWorkoutType(newType);
            exercise135Preference.setEnabled(workout.useFirstWorkoutSystem());
            updateCycleRestTitle();
        } else if (exercise135Preference.getKey().equals(key)) {
            int new135 = Integer.valueOf(exercise135Preference.getValue());
            workout.setExercise135(new135);
        } else if (exercise5Preference.getKey().equals(key)) {
            int new5 = Integer.valueOf(exercise5Preference.getValue());
            workout.setExercise5(new5);
        } else if (exerciseTimePreference.getKey().equals(key)) {
            int newExerciseTime = Integer.valueOf(exerciseTimePreference.getValue());
            workout.setExerciseTime(newExerciseTime);
        } else if (restTimePreference.getKey().equals(key)) {
            int newRestTime = Integer.valueOf(restTimePreference.getValue());
            workout.setRestTime(newRestTime);
        } else if (timeToStartPreference.getKey().equals(key)) {
            int newTimeToStart = Integer.valueOf(timeToStartPreference.getValue());
            workout.setTimeToExerciseStart(newTimeToStart);
        } else if (cycleRestPreference.getKey().equals(key)) {
            int newCycleRestTime = Integer.valueOf(cycleRestPreference.getValue());
            workout.setCycleRestTime(newCycleRestTime);
        } else if (seriesRestPreference.getKey().equals(key)) {
            // The timer reports seconds, the unit loadWorkout multiplied by 1000.
            int newRestTime = seriesRestPreference.getTimeInSeconds();
            workout.setSeriesRestTime(newRestTime);
        }

        modified = true;
        refreshOptionsMenu();
    }

    /**
     * For non-custom levels it shows the not-editable message (only when isReady) and returns
     * true. Custom levels return false and show nothing. The dialog's positive answer goes to the
     * callback set in onActivityCreated.
     */
    public final OnPreferenceClickListener preferenceClickListener = new OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (!isCustom) {
                if (isReady()) {
                    MessageDialog.Params params = new MessageDialog.Params();
                    params.message = getResString(StringIds2.levelNotEditableMessage);
                    dialogManager.show(params);
                }
            }

            return !isCustom;
        }
    };
}
