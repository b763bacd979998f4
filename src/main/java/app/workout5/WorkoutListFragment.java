/*
 * List screen of workout levels. It reloads the levels on each resume and opens the editor for a
 * tapped row, for a new custom level from the FAB, or for a copy chosen from a row's popup menu.
 * Navigation goes through two holders built in onActivityCreated: editorChanger to
 * WorkoutEditFragment and planChanger to WorkoutWizardFragment, whose close result jumps to the
 * plan's next workout. Both holders are null before onActivityCreated, so the click paths depend
 * on it having run.
 */
package app.workout5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.AppHelper;
import androidx.appcompat.widget.PopupMenu;

import com.drabedex.a6w.database.WorkoutLevelDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.database.DatabaseObject;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import app.alarm.settings.WorkoutWizardFragment;
import app.fragments.GuardedCallback;
import app.fragments.ResultHandler;
import app.fragments.ScreenId;
import app.ids.MenuIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.request.TaskListener;
import app.workout.WorkoutFragment.WorkoutSelectedEvent;
import app.workout.db.WorkoutLevel;
import app.workout3.WorkoutTasks;
import task.callback.NullValue;

@ScreenId(30)
public class WorkoutListFragment extends WorkoutLevelFragment<NullValue, NullValue> {
    public BaseFragmentChanger.FragmentHolder planChanger;
    public BaseFragmentChanger.FragmentHolder editorChanger;
    public TaskListener<Object, Object, Object> dataObserver;

    /**
     * Built-in levels get a localized name chosen by WorkoutLevel ordinal, so it relies on that
     * enum's declaration order. Ordinal 1 with workout type 0 gets a suffix, as name + " (" +
     * suffix + ")". Ordinals 4 and above use the stored name. The editor also uses this for its
     * name widget.
     */
    public static String getWorkoutTitle(Context context, WorkoutLevelDb level) {
        switch (level.getLevel().ordinal()) {
            case 0:
                return AppUtils.getString(StringIds2.firstLevelName, context);
            case 1:
                if (level.getWorkoutType() == 0) {
                    return AppUtils.getString(StringIds2.secondLevelName, context) + " (" + AppUtils.getString(StringIds2.secondLevelWorkoutTypeSuffix, context) + ")";
                } else {
                    return AppUtils.getString(StringIds2.secondLevelName, context);
                }
            case 2:
                return AppUtils.getString(StringIds2.thirdLevelName, context);
            case 3:
                return AppUtils.getString(StringIds2.fourthLevelName, context);
            default:
                return level.getName();
        }
    }

    /**
     * Sets the activity title after the base class binds the FAB, skipped while detached.
     */
    @Override
    public void bindFab(WorkoutListViews views) {
        super.bindFab(views);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getResString(StringIds2.workoutListTitle));
        }
    }

    @Override
    public void onFabClick() {
        // Creates a CUSTOM level, so the editor's isCustom is true and the level is editable at
        // once.
        WorkoutLevelDb level = AppHelper.createWorkoutLevel(getContext(), WorkoutLevel.CUSTOM, 0);
        editorChanger.show(level);
    }

    /**
     * Reached from WorkoutMenuClickListener with the row's menu button. Only the copy item is
     * handled: it copies the row's level under the levelCopyName string and opens the copy in the
     * editor. The listener returns false for every item.
     */
    @Override
    public void onViewCreatedWithDb(View view, final WorkoutLevelDb db) {
        // The popup anchors to the view, so it needs a non-null view and a ready fragment.
        if (isReady() && view != null) {
            PopupMenu popupMenu = new PopupMenu(getContext(), view);
            popupMenu.getMenuInflater().inflate(MenuIds.levelItemMenu, popupMenu.getMenu());
            popupMenu.getMenu().findItem(ResourceIds.levelMenuCopy).setTitle(getController().getString(StringIds2.menuCopyLevel));
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == ResourceIds.levelMenuCopy) {
                        String newName = getController().getString(StringIds2.levelCopyName);
                        WorkoutLevelDb dbCopy = db.copy(newName);

                        editorChanger.show(dbCopy);
                    }
                    return false;
                }
            });
            popupMenu.show();
        }
    }

    /**
     * Reached from WorkoutClickListener for a tapped row; opens that level in the editor.
     */
    @Override
    public void onDbLoaded(WorkoutLevelDb state) {
        editorChanger.show(state);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dataObserver = getController()
                .stateHelper
                .create(WorkoutTasks.PlanCreateTask.class);

        // Results pass through GuardedCallback with the list's progress layout, and every finished plan
        // creation reloads the list.
        dataObserver.submit(new GuardedCallback<WorkoutLevelDb, WorkoutPlanDb>(this, binding.progressLayout) {
            @Override
            public void onGuardedResult(WorkoutLevelDb level, WorkoutPlanDb data) {
                loadLevels();
            }
        });

        editorChanger = getController().fragmentChanger.createHolder(WorkoutEditFragment.class);

        planChanger = getController().fragmentChanger.createHolder(WorkoutWizardFragment.class);
        // When the wizard closes with a plan, shows the workout screen for the plan's next
        // workout, identified by its id.
        planChanger.closeCallback = new ResultHandler<WorkoutPlanDb>() {
            @Override
            public void handle(WorkoutPlanDb workout) {

                DatabaseObject selectedLevel = workout.getNextWorkout();

                getController()
                        .fragmentChanger
                        .showFragmentWithParams(new WorkoutSelectedEvent(selectedLevel.getId()));

            }
        };

        getController().fragmentChanger.registerResultListener(planChanger.tag, planChanger);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapterSet = true;
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Create-plan item: asks for confirmation first, and CopyConfirmListener opens the wizard
        // only on a positive answer. The callback is set on each click before show.
        MenuItem menuItem = menu.add(getController().getString(StringIds2.menuCreatePlan));
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                DialogManagerImpl.DialogRegistry messageDialog = getController().dialogManager.getDialog(MessageDialog.class);
                messageDialog.setCallback(new CopyConfirmListener(WorkoutListFragment.this));

                MessageDialog.Params params = new MessageDialog.Params();
                // The two message parts are joined with a blank line.
                params.message = getController().getString(StringIds2.createPlanConfirmMessagePart1) + "\n\n" +
                        getController().getString(StringIds2.createPlanConfirmMessagePart2);
                messageDialog.show(params);

                return true;
            }
        });
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the levels on every resume, including after returning from the editor or the
        // wizard.
        loadLevels();
    }
}
