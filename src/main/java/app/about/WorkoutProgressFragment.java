/*
 * Shows one workout history record (day number, progress ring, weight, waist, completion date and
 * an optional photo) and lets the user edit and save it. onActivityCreated either restores the
 * WorkoutHistoryUpdate parcel from saved state or runs a load task for the id in the arguments;
 * both paths end in showWorkoutHistory, which fills the views and attaches the listeners. A photo
 * comes from the camera or a document picker after ensurePhotoFolder has checked permissions under
 * request codes 13 or 14; onActivityResult stores the file on historyUpdate and turns on edit
 * mode. saveMeasurements copies the parsed inputs into workoutHistory and runs a save task on
 * historyUpdate, and editMode decides the menu items and the back-press prompt.
 */
package app.about;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ids.R;
import app.notification.compat.AppUtils;
import app.text.Length;
import app.text.ValueFormatter;
import app.text.Weight;
import app.fragments.GuardedCallback;
import app.fragments.ResultHandler;
import app.fragments.ScreenId;
import app.ui.input.DecimalRangeFilter;
import app.workout.page.PhotoHistoryEvent;
import app.workout.page.WorkoutHistoryFragment;
import app.workout3.WorkoutTasks;
import analytics.EventLogger;
import app.permission.PermissionHelper;
import app.permission.PermissionListener;
import app.permission.PermissionNames;
import app.permission.PermissionResultListener;
import dialog2.DialogResult;
import dialog2.ResultCallback;
import downloadstate.FragmentHolder;
import imageloader.FileSource;
import imageloader.ImageRequest2;
import imageloader.ImageViewTarget;
import imageloader.RequestManager;
import media.MediaInfo;
import app.activities.ActivityListener;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import task.callback.TaskRunner;
import app.dialog2.MessageDialog2;
import app.dialog2.PermissionDialog;
import app.dialog2.TitledMessageFragment;

import com.drabedex.a6w.database.WorkoutHistoryDb;
import com.drabedex.a6w.database.WorkoutHistoryUpdate;
import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.task.countdown.view.TaskCountDownV2;
import com.drabedex.utils.media.MediaFileException;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.utils.system.android.permission.RequestPermissionData;
import com.drabedex.view.progressable.ProgressableLayout;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

@ScreenId(21)
public class WorkoutProgressFragment extends BaseFragment implements PermissionResultListener {
    /**
     * Built in onCreateView and null before that, which is why onDestroy checks it before clearing
     * click listeners.
     */
    public ProgressViews                    views;
    /**
     * The record on screen, set on every call to showWorkoutHistory; saveMeasurements writes
     * weight and waist into this same object, and the popup menu item is shown only while it is
     * non-null.
     */
    public WorkoutHistoryDb                 workoutHistory;
    /**
     * Turned on by setEditMode when a photo is picked and turned off each time showWorkoutHistory
     * fills the views; it drives the save menu item and the confirm prompt in onBackPressed.
     */
    public boolean                          editMode = false;
    /**
     * Carries the record together with the photo state (file, photoRemoved); it is what goes into
     * the saved instance state and what the save task receives.
     */
    public WorkoutHistoryUpdate             historyUpdate;


    /**
     * Read from preferences in onCreate; their ordinals pick the unit suffix from the label string
     * arrays in showWorkoutHistory.
     */
    public Weight.WeightUnit  weightUnit;
    public Length.HeightUnit heightUnit;
    /**
     * Created in onCreate with permissionCallback, so it exists before any photo action or photo
     * display checks a permission.
     */
    public PermissionHelper permissionHelper;

    public WorkoutProgressFragment()
        {}

    @Override
    public final String getTitle(Context context)
        { return AppUtils.getString(R.string.drciNjwqhaotnuTusf_kyalwvtSfltrlpEcu, context); }

    @Override
    public final void onPermissionResult(boolean accepted, RequestPermissionData data) {
        // A refused rationale does nothing; an accepted one sends the same request, with its
        // request code, through the helper again.
        if(accepted) {
            permissionHelper.requestPermission(data);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the activity title on each resume and then tells a host implementing
        // ActivityListener that this fragment is in front.
        getActivity().setTitle(AppUtils.getString(R.string.drciNjwqhaotnuTusf_kyalwvtSfltrlp, getActivity()));
        if (getActivity() instanceof ActivityListener) {
            ((ActivityListener) getActivity()).onFragmentResumed();
        }
    }

    /**
     * Holder for a WorkoutHistoryFragment child screen; its closeCallback receives the share
     * result when that screen closes.
     */
    public BaseFragmentChanger.FragmentHolder fragmentChanger;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A bundle with the history key means the record came back from the parcel, as after a
        // rotation, so no database load runs; a missing bundle, a missing key or a null parcel all
        // fall back to loading by id.
        if(savedInstanceState == null || !savedInstanceState.containsKey(KEY_historyUpdate)) {
            loadWorkoutHistory();
        }
        else {
            historyUpdate = savedInstanceState.getParcelable(KEY_historyUpdate);
            if(historyUpdate != null)  {
                workoutHistory = historyUpdate.workoutHistory;
                showWorkoutHistory(workoutHistory);
            }
            else {
                loadWorkoutHistory();
            }
        }



        // Registering the holder under its tag is what routes results from the child screen to
        // closeCallback; the callback must be set before that routing can deliver anything.
        fragmentChanger = getComponents().fragmentChanger.createHolder(WorkoutHistoryFragment.class);
        fragmentChanger.closeCallback = new ResultHandler<PhotoHistoryEvent.ShareResult>() {
            @Override
            public void handle(PhotoHistoryEvent.ShareResult data) {
                if(data != null) {
                    PhotoHistoryEvent.PageParams pageParams = data.type;
                    String                       message    = data.text;

                    // A FILE result with a path opens a two-button dialog that carries the whole
                    // result in params.data, so the positive handler below can find the file; any
                    // other result with text is shown as a plain message, and a null result is
                    // ignored.
                    if(pageParams == PhotoHistoryEvent.PageParams.FILE && !TextUtils.isEmpty(data.filePath)) {
                        MessageDialog.Params message2 = new MessageDialog.Params();
                        message2.message            = message;
                        message2.showNegativeButton = true;
                        message2.positiveButtonText = getComponents().getString(R.string.tk_grjsm_fdwd_ucrydu_xqmo);
                        message2.negativeButtonText = getComponents().getString(R.string.tk_pecuwo_xwnzv);
                        message2.data               = data;

                        // messageDialogManager is assigned further down in this method, but this
                        // callback reads the field only when a result arrives, by which time it is
                        // set.
                        messageDialogManager.show(message2);
                    }
                    else if(!TextUtils.isEmpty(message)){
                        showMessage(0, message);
                    }
                }
            }
        };
        getComponents().fragmentChanger.registerResultListener(fragmentChanger.tag, fragmentChanger);

        messageDialogManager = getComponents().dialogManager.create(MessageDialog.class);
        messageDialogManager.setResultCallback(new ResultCallback<MessageDialog.Params, DialogResult>() {
            @Override
            public void onResult(MessageDialog.Params params, DialogResult button) {
                // Only the positive button acts: the stored path is opened in a viewer as
                // image/png, and if the file no longer exists nothing happens.
                if(button.isPositive()) {
                    PhotoHistoryEvent.ShareResult data = (PhotoHistoryEvent.ShareResult) params.data;
                    if(data != null) {
                        File file = new File(data.filePath);

                        if(file.exists()) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }

                            intent.setDataAndType(uri, "image/png");

                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private static final String KEY_historyUpdate = "historyUpdate";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, as the fragment framework
        // expects, and all child views are looked up once into ProgressViews.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.r6l_paboneie_dflbbjh_bvunamj, container, false);
        views = new ProgressViews(layout);

        // Custom text mode lets showWorkoutHistory set the big day number itself, under a fixed
        // small caption.
        views.countDownView.setUseCustomText(true);
        views.countDownView.setSmallText(AppUtils.getString(R.string.unn, getActivity()));

        return layout;
    }

    /**
     * Without arguments or without "KEY_workoutHistoryId" nothing is loaded and the screen stays
     * empty; views.progressLayout must already exist, which holds because onActivityCreated runs
     * after onCreateView.
     */
    public final void loadWorkoutHistory() {
        Bundle args = getArguments();
        if(args != null && args.containsKey("KEY_workoutHistoryId")) {
            int id = args.getInt("KEY_workoutHistoryId");
            TaskRunner task = getComponents().stateHelper.create(WorkoutTasks.HistoryLoadTask.class);
            task.submit(new GuardedCallback<Integer, WorkoutHistoryDb>(WorkoutProgressFragment.this, views.progressLayout) {
               @Override
                public final void onGuardedResult(Integer result, WorkoutHistoryDb workoutHistory) {
                   // A loaded record gets a fresh update wrapper built with 0, so later photo
                   // changes and the save task have an object to work on.
                   WorkoutHistoryUpdate update = new WorkoutHistoryUpdate(0);
                   update.workoutHistory = workoutHistory;
                   historyUpdate     = update;
                   showWorkoutHistory(workoutHistory);
               }
            });
            task.execute(new Integer[] { id });
        }
    }

    /**
     * Repeated calls do nothing after the first; invalidating the menu makes onCreateOptionsMenu
     * run again and show the save item.
     */
    public final void setEditMode() {
        if(!editMode) {
            editMode = true;
            if(getActivity() != null)
                getActivity().invalidateOptionsMenu();
        }
    }

    public final void showWorkoutHistory(final WorkoutHistoryDb workoutHistory) {
        // The record is stored even when the views are not ready, so the menu and a later save
        // still see it; only the view filling waits on isReady.
        this.workoutHistory = workoutHistory;
        if(isReady()) {
            // The stored day index counts from zero: an index of 0 shows "1" and sets progress to
            // 1 of 42.
            views.countDownView.setBigText(String.valueOf(workoutHistory.getWorkout().getDayIndex() + 1));

            int daysCount = workoutHistory.getWorkout().getDayIndex() + 1;
            views.countDownView.setProgress(daysCount, 42);

            // The range filter is removed while the formatted value is written and put back
            // afterwards, so it only limits what the user types (up to 9999.0 for weight, 999.0
            // for waist).
            views.weightInput.setFilters(new InputFilter[] {  });
            // An empty weight leaves the field's current text unchanged; a set weight is converted
            // to the chosen unit before formatting.
            if(!workoutHistory.getWeight().equals(Weight.EMPTY)) {
                Weight weight = workoutHistory.getWeight().convertTo(weightUnit);
                String text   = ValueFormatter.formatValueWithUnit(getActivity(), weight, false);
                views.weightInput.setText(text);
            }
            views.weightInput.setFilters(new InputFilter[] { new DecimalRangeFilter(9999.0) });
            // The label reads "name [unit]", with the unit taken from the string array by enum
            // ordinal; for example ordinal 1 picks the array's second entry.
            views.weightLabel.setText(String.format("%s [%s]", AppUtils.getString(R.string.nrxurc, getActivity()), AppUtils.getStringArray(R.array.nrxurcUvjt, getActivity())[weightUnit.ordinal()]));

            views.waistInput.setFilters(new InputFilter[] {  });
            if(!workoutHistory.getWaist().equals(Length.EMPTY)) {
                Length waist = workoutHistory.getWaist().convertTo(heightUnit);
                // Unlike weight, the waist is formatted without a unit suffix, since the unit
                // already appears in its label.
                String text   = ValueFormatter.formatValue(getActivity(), waist, false);
                views.waistInput.setText(text);
            }
            views.waistInput.setFilters(new InputFilter[] { new DecimalRangeFilter(999.0) });
            views.waistLabel.setText(String.format("%s [%s]", AppUtils.getString(R.string.nnxgd, getActivity()), AppUtils.getStringArray(R.array.nnxgdUoqu, getActivity())[heightUnit.ordinal()]));


            // The completion time in milliseconds is shown in the device's short date format;
            // tapping the date opens the date picker listener.
            views.dateText.setText(DateFormat.getDateFormat(getActivity()).format(new Date(workoutHistory.getDateCompleted())));
            views.dateText.setOnClickListener(new DatePickerClickListener(this));

            // A freshly filled screen counts as unedited, and the menu is rebuilt so the save item
            // hides.
            this.editMode = false;
            if(getActivity() != null)
                getActivity().invalidateOptionsMenu();

            // Devices without a camera get no photo section at all, so updatePhotoView and the
            // photo buttons are only reached when a camera exists.
            if(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
                views.photoContainer.setVisibility(View.VISIBLE);
                updatePhotoView();

                views.cameraButton.setOnClickListener(new ActionClickListener(this));
                views.photoImage.setOnClickListener(new OpenImageClickListener(this));
                views.galleryButton.setOnClickListener(new SecondActionClickListener(this));
                views.deleteButton.setOnClickListener(new ShowDialogClickListener(this));
            }
            else {
                views.photoContainer.setVisibility(View.GONE);
            }

            // The text watchers are attached after both fields were filled, so the filling itself
            // does not reach them.
            views.waistInput.addTextChangedListener(new ReloadCallback(this));
            views.weightInput.addTextChangedListener(new ReloadFallbackCallback(this));
            // The dialog appears only when the stored day index is exactly 42 and the "ach" flag
            // is unset; the flag is committed synchronously before showing, so it appears once per
            // preference store.
            if(workoutHistory.getWorkout().getDayIndex() == 42 && !PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("ach", false)) {
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("ach", true).commit();
                TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(AppUtils.getString(R.string.nbgyyduCpmkwdavx_qxovxhTjtgp, getActivity()), AppUtils.getString(R.string.nbgyyduCpmkwdavx_ztgcjhmSuhxzyp_unn42, getActivity()));
                dialog.positiveText = AppUtils.getString(R.string.tk_pecuwo_yzvucirq, getActivity());
                dialog.negativeText =  AppUtils.getString(R.string.tk_pecuwo_xwnzv, getActivity());
                dialog.show(getFragmentManager(), "w");
            }
        }
    }

    /**
     * There are three outcomes: an existing file with read permission is loaded centre-cropped
     * into the image view, an existing file without permission shows the placeholder and hides
     * delete, and no file shows the placeholder. The permission is checked under code 15, whose
     * grant in onRequestPermissionsResult runs this method again.
     */
    public final void updatePhotoView() {
        File photoFile = historyUpdate.getPhotoFile();
        if(photoFile != null && photoFile.exists()) {
            if(!permissionHelper.checkPermission(new RequestPermissionData(PermissionNames.getReadPermission(), 15))) {
                views.photoImage.setVisibility(View.GONE);
                views.photoPlaceholder.setVisibility(View.VISIBLE);
                views.deleteButton.setVisibility(View.GONE);
                return;
            }
            else {
                views.photoImage.setVisibility(View.VISIBLE);
                FragmentActivity activity = getActivity();
                FileSource source = new FileSource(photoFile);
                // Shared loader is created lazily on first use
                if(RequestManager.instance == null) {
                    RequestManager.instance = RequestManager.create(activity);
                }
                ImageRequest2 request = RequestManager.instance.load(source);
                request.scaleType = ImageRequest2.ScaleType.CENTER_CROP;
                // ProgressCallback is handed this fragment, so the load result comes back here
                // when the image is ready.
                request.into(new ImageViewTarget(views.photoImage), new ProgressCallback(this));
            }
        }
        else {
            views.photoImage.setVisibility(View.GONE);
            views.photoPlaceholder.setVisibility(View.VISIBLE);
        }

        // Delete follows whether a file is set at all, so it stays visible for a path whose file
        // is missing.
        views.deleteButton.setVisibility(historyUpdate.getPhotoFile() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionHelper = new PermissionHelper(this, permissionCallback);
        // Units are stored as numeric strings: "0", the default, picks the first enum value and
        // "1" the second; a non-numeric or out-of-range value throws here.
        weightUnit = Weight.WeightUnit.values()[Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("KEY_WeightUnit2", "0"))];
        heightUnit = Length.HeightUnit.values()[Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("KEY_HeightUnit2", "0"))];
        FragmentHolder holder = new FragmentHolder();
        holder.fragment = this;
        holder.callback = photoCaptureListener;
        // Restoring the pending camera file matters because the process may be recreated while the
        // camera app is open; onActivityResult then still knows where the photo was written.
        if(savedInstanceState != null)
            holder.file = (File) savedInstanceState.getSerializable("photoFile");
        photoCapture = holder;
        setTitle(BaseFragment.DeviceType.PHONE, BaseFragment.DeviceType.TABLET);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both saved values are read back elsewhere: photoFile in onCreate and the history update
        // in onActivityCreated.
        if(photoCapture != null && photoCapture.file != null)
            outState.putSerializable("photoFile", photoCapture.file);

        if(historyUpdate != null) {
            outState.putParcelable(KEY_historyUpdate, historyUpdate);

        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed (true). In edit mode positive saves without popping here,
        // negative leaves without saving, and any other result keeps the screen; outside edit mode
        // the screen is popped at once.
        if(editMode) {
            DialogManagerImpl.DialogRegistry messageDialog = getComponents().dialogManager.create(MessageDialog.class);
            messageDialog.setResultCallback(new ResultCallback<MessageDialog.Params, DialogResult>() {
                @Override
                public void onResult(MessageDialog.Params params, DialogResult button) {
                    if(button.isPositive())
                        saveMeasurements();
                    else if(button == DialogResult.NEGATIVE) {
                        getComponents().fragmentChanger.popFragment();
                    }
                }
            });
            MessageDialog.Params params = new MessageDialog.Params();
            params.message = getComponents().getString(R.string.tk_aobtihe_onYfoWnchTxSiweCszuxyj);
            messageDialog.show(params);
        }
        else {
            getComponents().fragmentChanger.popFragment();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An indefinite snackbar would otherwise stay on the activity after this fragment is gone.
        if(snackbar != null) {
            snackbar.dismiss();
        }
        if(views != null) {
            // The click listeners hold this fragment, so they are cleared when it is destroyed.
            views.cameraButton.setOnClickListener(null);
            views.photoImage.setOnClickListener(null);
            views.galleryButton.setOnClickListener(null);
            views.deleteButton.setOnClickListener(null);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.r6l_wnoc_wjcjvln_pdazufbfd, menu);

        MenuItem save = menu.findItem(R.id.drci_fpzlope_jfggythom_abvz);
        save.setIcon(R.drawable.zp_rywf_xhded_24uc);
        // Save is visible only in edit mode, and the second item only once a record is loaded.
        save.setVisible(editMode);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The second item opens the popup built in onOptionsItemSelected.
        MenuItem more = menu.findItem(R.id.drci_fpzlope_jfggythom_aiamp);
        more.setVisible(workoutHistory != null);
        more.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.drci_fpzlope_jfggythom_abvz) {
            // The keyboard is hidden first so it is not left open over the screen when the save
            // runs.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            View focusedView = getActivity().getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The boolean from saveMeasurements is ignored here; a parse failure has already shown
            // its own toast.
            saveMeasurements();
            return true;
        }
        else if(item.getItemId() == R.id.drci_fpzlope_jfggythom_aiamp) {
            // The popup anchors to the toolbar view of the item; if the item has no view of its
            // own, nothing is shown, yet the click still counts as handled.
            View menuPosition = getActivity().findViewById(R.id.drci_fpzlope_jfggythom_aiamp);
            if(isReady()) {
                if (menuPosition != null) {
                    PopupMenu popup = new PopupMenu(getContext(), menuPosition);
                    MenuInflater inflater = popup.getMenuInflater();

                    inflater.inflate(R.menu.r6l_wnoc_sclql, popup.getMenu());

                    popup.getMenu().findItem(R.id.drci_biise_qhsv).setTitle(getComponents().getString(R.string.tk_grjsm_mjod_wccr));
                    popup.getMenu().findItem(R.id.drci_biise_zsovl).setTitle(getComponents().getString(R.string.tk_grjsm_mjod_Onyrg));

                    popup.setOnMenuItemClickListener(new MenuItemClickListener(WorkoutProgressFragment.this));

                    popup.show();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns false after a parse failure and true after starting the save. Weight is written to
     * the record before the waist is parsed, so a bad waist leaves the new weight in memory but
     * not persisted.
     */
    public final boolean saveMeasurements() {
        try {
            Weight weight = ValueFormatter.parseInput(views.weightInput.getText(), weightUnit);
            workoutHistory.setWeight(weight);
        }
        catch(NumberFormatException ex) {
            // The error text fills "{0}" in the template with the field's label and then appends
            // the raw input, so the user sees which field and what text failed.
            Toast.makeText(getActivity(), AppUtils.getString(R.string.r6l_swdwsrznsVrflr, getActivity()).replace("{0}", AppUtils.getString(R.string.nrxurc, getActivity())) + views.weightInput.getText(), Toast.LENGTH_LONG).show();
            return false;
        }
        try {
            // An empty waist field clears the value rather than failing.
            if(TextUtils.isEmpty(views.waistInput.getText())) {
                workoutHistory.setWaist(Length.EMPTY);
            }
            else {
                // Spaces are stripped and commas become dots before parsing, so "85,5" becomes
                // 85.5 and "1 000,5" becomes 1000.5.
                workoutHistory.setWaist(new Length(Float.parseFloat(views.waistInput.getText().toString().replace(" ", "").replace(",", ".")), heightUnit));
            }
        }
        catch (NumberFormatException ex) {
            Toast.makeText(getActivity(), AppUtils.getString(R.string.r6l_swdwsrznsVrflr, getActivity()).replace("{0}", AppUtils.getString(R.string.nnxgd, getActivity())) + views.waistInput.getText(), Toast.LENGTH_LONG).show();
            return false;
        }
        // The save task receives historyUpdate, whose workoutHistory refers to the same record
        // edited above, and WorkoutUpdateCallback handles the result with the progress layout.
        TaskRunner saveTask = getComponents().stateHelper.create(WorkoutTasks.HistorySaveTask.class);
        saveTask.submit(new WorkoutUpdateCallback(this, this, views.progressLayout));
        saveTask.execute(new WorkoutHistoryUpdate[] { historyUpdate });

        // One event is logged for each filled measurement and for a set photo path, right after
        // the save is started rather than after it finishes.
        EventLogger logger = new EventLogger(getActivity());
        if(!workoutHistory.getWaist().equals(Length.EMPTY))
         logger.logEvent(AppUtils.getString(R.string.r6l_oefvu_rzqrfokCdazufbfd, getActivity()), AppUtils.getString(R.string.r6l_oefvuAxehve_nnxgdAelfd, getActivity()));
        if(!workoutHistory.getWeight().equals(Weight.EMPTY))
            logger.logEvent(AppUtils.getString(R.string.r6l_oefvu_rzqrfokCdazufbfd, getActivity()), AppUtils.getString(R.string.r6l_oefvuAxehve_nrxurcAleey, getActivity()));
        if(!TextUtils.isEmpty(workoutHistory.getPhotoFilePath()))
            logger.logEvent(AppUtils.getString(R.string.r6l_oefvu_rzqrfokCdazufbfd, getActivity()), AppUtils.getString(R.string.r6l_oefvuAxehve_gudhyAelfd, getActivity()));
        return true;
    }

    /**
     * Request codes told apart in onActivityResult; the permission codes 13, 14 and 15 are
     * separate from these.
     */
    static final int REQUEST_CAPTURE_PHOTO = 123;
    static final int REQUEST_PICK_GALLERY_PHOTO = 124;
    /**
     * Holds the fragment, the result callback and the camera output file between launching the
     * camera and onActivityResult.
     */
    public FragmentHolder photoCapture;
    public DialogManagerImpl.DialogRegistry messageDialogManager;
    /**
     * Stops when the fragment is not ready or the permission is not yet held, where a grant under
     * 13 calls this again. The first time, while "acg" is unset, a non-cancelable notice with no
     * negative button shows the path createPhotoFile would pick; that call only computes a name
     * and creates no file.
     */
    public static void startPhotoCapture(WorkoutProgressFragment progressFragment) {
        if(!progressFragment.isReady())
            return;

        try {
            if(!progressFragment.ensurePhotoFolder(13))
                return;
        }
        catch (FileNotFoundException ex) {
            MessageDialog2.newMessage(progressFragment.getResString(R.string.veg_PufiteGczukSkbgoqnPmsmddrpfhAtpwx))
                    .show(progressFragment.getFragmentManager(), "bj");
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(progressFragment.getActivity());
        if(!preferences.getBoolean("acg", false)) {
            String message = AppUtils.getString(R.string.knzsPqpvptIyevigrgxcx1, progressFragment.getActivity()) + " " + (createPhotoFile(progressFragment.workoutHistory).getAbsolutePath()) + AppUtils.getString(R.string.knzsPqpvptIyevigrgxcx2, progressFragment.getActivity()) + AppUtils.getString(R.string.knzsPqpvptIyevigrgxcx3, progressFragment.getActivity()) + AppUtils.getString(R.string.knzsPqpvptIyevigrgxcx4, progressFragment.getActivity()) + AppUtils.getString(R.string.knzsPqpvptIyevigrgxcx5, progressFragment.getActivity());
            TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage("", message);
            dialog.cancelable = false;
            Bundle arguments = dialog.getArguments();
            arguments.putBoolean("KEY_ShowNegativeButton", false);
            dialog.setArguments(arguments);
            dialog.show(progressFragment.getFragmentManager(), "au");
        }
        else {
            progressFragment.capturePhoto();
        }
    }

    /**
     * The camera always writes to one fixed temporary name in the app folder, so a new capture
     * replaces the previous one; the file is stored in photoCapture before launching so the result
     * handler and saved state can find it.
     */
    public final void capturePhoto() {
        File photoFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appFolderName);
        File file = new File(photoFolder, "a6w_pro_photo_tmp.jpg");

        Fragment fragment = photoCapture.fragment;
        photoCapture.file = file;

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(photoCapture.file);
            }

            // The capture is started only when some app can handle the intent; otherwise nothing
            // happens and no message is shown.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                fragment.startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            Toast.makeText(fragment.getContext(), AppUtils.getString(R.string.cx_batteryWarning_Failed, fragment.getContext()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same folder and permission gate as the camera path but under request code 14; the picker is
     * limited to openable image documents.
     */
    public static void startGalleryPick(WorkoutProgressFragment fragmentHolder) {
        try {
            if (!fragmentHolder.ensurePhotoFolder(14))
                return;
        } catch (FileNotFoundException ex) {
            MessageDialog2.newMessage(fragmentHolder.getResString(R.string.veg_PufiteGczukSkbgoqnPmsmddrpfhAtpwx))
                    .show(fragmentHolder.getFragmentManager(), "bj");
            return;
        }

        Fragment fragment = fragmentHolder.photoCapture.fragment;
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                fragment.startActivityForResult(intent, REQUEST_PICK_GALLERY_PHOTO);
            }
            catch(Exception ex) {
                ex.printStackTrace();
                Toast.makeText(fragment.getContext(), AppUtils.getString(R.string.cx_batteryWarning_Failed, fragment.getContext()), Toast.LENGTH_LONG).show();
            }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and both branches act only when photoCapture
        // holds a callback.
        if(resultCode == Activity.RESULT_OK) {
            FragmentHolder.Callback callback = photoCapture.callback;
            if(requestCode == REQUEST_CAPTURE_PHOTO) {
                if(callback != null) {
                    File file = photoCapture.file;
                    // The camera may return OK without writing anything, so the file is checked
                    // before the record is changed.
                    if(file.exists()) {
                        setEditMode();
                        // Setting the file and clearing photoRemoved marks the photo as replaced,
                        // so a later save through historyUpdate stores it; the photo view is
                        // refreshed at once.
                        historyUpdate.file = file;
                        historyUpdate.photoRemoved = false;
                        updatePhotoView();
                    }
                }
            }
            else if(requestCode == REQUEST_PICK_GALLERY_PHOTO && data != null && data.getData() != null) {
                Fragment fragment = photoCapture.fragment;
                boolean copyError = false;
                String newPath    = null;
                try {
                    Uri uri = data.getData();
                    if (uri == null) {
                        throw new MediaFileException();
                    }

                    // The picked document URI is turned into a file path, and that path becomes
                    // the photo; a MediaFileException sets copyError and leads to the toast below.
                    newPath = MediaInfo.getPath2(fragment.getActivity(), uri);
                } catch (MediaFileException e) {
                    e.printStackTrace();
                    copyError = true;
                }

                if(callback != null) {
                    if (!copyError && !TextUtils.isEmpty(newPath)) {
                        File file = new File(newPath);

                        if (file.exists()) {

                            setEditMode();
                            historyUpdate.file = file;
                            historyUpdate.photoRemoved = false;
                            updatePhotoView();
                        }
                    } else {
                        Toast.makeText(fragment.getActivity(), AppUtils.getString(R.string.zzecbcLwdagFhsvFibbDoejkf, fragment.getActivity()), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each code resumes the action that asked for the permission: 13 the camera flow, 14 the
        // gallery flow and 15 the photo display. The rerun is posted 100 ms later on a Handler, so
        // it runs after this callback returns, and the catch covers only the posting.
        if (requestCode == 13) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            startPhotoCapture(WorkoutProgressFragment.this);
                        }
                    }, 100);
                }
                catch(IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
            else {
                // A denial shows the snackbar with the first permission and the same code, so a
                // retry from it ends up back in the matching branch.
                if(permissions != null && permissions.length > 0) {
                    showPermissionSnackbar(new RequestPermissionData(permissions[0], 13));
                }
            }
        }
        else if (requestCode == 14) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            startGalleryPick(WorkoutProgressFragment.this);
                        }
                    }, 100);
                }
                catch(IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
            else {
                if(permissions != null && permissions.length > 0) {
                    showPermissionSnackbar(new RequestPermissionData(permissions[0], 14));
                }
            }
        }
        else if(requestCode == 15) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            updatePhotoView();
                        }
                    }, 100);
                }
                catch(IllegalStateException ex) {
                    ex.printStackTrace();
                }
            }
            else {
                if(permissions != null && permissions.length > 0) {
                    showPermissionSnackbar(new RequestPermissionData(permissions[0], 15));
                }
            }
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public Snackbar snackbar;
    /**
     * The snackbar stays until dismissed or until onDestroy; only the most recent one is kept in
     * the field, and its action asks for the permission again with the request data given here.
     */
    public final void showPermissionSnackbar(final RequestPermissionData signInRequestPermissions) {
        snackbar = Snackbar.make(getActivity().findViewById(R.id.cxMainCoordinatorLayout),
                getResString(R.string.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_LyjePioozr),
                Snackbar.LENGTH_INDEFINITE).setAction(getResString(R.string.grgasbtqpnIyev_CyncuoAdkfsn), new PermissionRequestClickListener(this, signInRequestPermissions));
        snackbar.show();
    }

    /**
     * Path relative to the public Pictures directory, used by capturePhoto and createPhotoFile;
     * ensurePhotoFolder creates the same two levels one at a time.
     */
    public static final String appFolderName = "Drabedex" + File.separator + "A6W";
    /**
     * Builds a free name under Pictures/Drabedex/A6W in the form
     * "a6w_pro_photo_day_<day>_<yyyy-MM-dd>_<HH-mm-ss>.jpg", with the space in the pattern turned
     * into "_". If that name exists, "_(1)", "_(2)" and so on go before ".jpg". The file is not
     * created, so two calls before anything is written return the same name.
     */
    public static File createPhotoFile(WorkoutHistoryDb workoutHistory) {
        // The name uses the day as shown on screen, the stored index plus one, and the completion
        // time in the device's default time zone.
        int   dayIndex = workoutHistory.getWorkout().getDayIndex() + 1;
        int   index    = 0;

        File  photoFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appFolderName);

        StringBuilder stringBuilder;
        // Append a counter until the name does not collide with an existing file
        do {
            stringBuilder = new StringBuilder("a6w_pro_photo_day_").append(dayIndex).append("_");
            stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(workoutHistory.getDateCompleted()));
            // For example, if the plain name and "_(1)" both exist, the loop tries index 0, 1 and
            // 2 and stops on "_(2)".
            if(index != 0) {
                stringBuilder.append("_(" + index + ")");
            }
            stringBuilder.append(".jpg");
            File file = new File(photoFolder, stringBuilder.toString().replace(" ", "_"));
            index++;
            if(!file.exists())
                break;
        } while(true);

        // The final File is built again from the last builder, which is the name that did not
        // exist.
        File file = new File(photoFolder, stringBuilder.toString().replace(" ", "_"));
        return file;
    }

    /**
     * Checks the storage permission under requestCode and makes sure Pictures/Drabedex/A6W exists.
     * It returns false when the permission is not held, and the caller then stops; the matching
     * grant in onRequestPermissionsResult starts the action again. It throws FileNotFoundException
     * when a folder cannot be made.
     */
    public final boolean ensurePhotoFolder(int requestCode) throws FileNotFoundException {
        // On API 29 exactly the write permission is checked; every other level checks the read
        // permission name PermissionNames gives. The request code goes with the check, so a grant
        // can restart the right action.
        if(Build.VERSION.SDK_INT == 29) {
            if(!permissionHelper.checkPermission(new RequestPermissionData(Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode))) {
                return false;
            }
        }
        else if(!permissionHelper.checkPermission(new RequestPermissionData(PermissionNames.getReadPermission(), requestCode))) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // A failed mkdir for Pictures is not checked. The Drabedex mkdir below then fails and
        // throws.
        if(!dir.exists()) {
            dir.mkdir();
        }

        // Each level is made with a single mkdir, which is why the parent must exist first; a
        // failure on either level throws.
        File drabedexFolder =  new File(dir, "Drabedex");
        if(!drabedexFolder.exists()) {
            if(!drabedexFolder.mkdir())
                throw new FileNotFoundException();
        }

        File a6wDir = new File(drabedexFolder, "A6W");
        if(!a6wDir.exists()) {
            if(!a6wDir.mkdir())
                throw new FileNotFoundException();
        }

        return true;
    }

    /**
     * An empty implementation; what matters in onActivityResult is only that photoCapture.callback
     * is not null.
     */
    public final FragmentHolder.Callback photoCaptureListener = (FragmentHolder.Callback)(new FragmentHolder.Callback() { });

    /**
     * Shown when a rationale is due before a permission request. The answer comes back through
     * onPermissionResult.
     */
    public final PermissionListener permissionCallback = new PermissionListener() {
        // The dialog carries the request data, so accepting it can repeat the same request through
        // onPermissionResult.
        public void showRationale(RequestPermissionData data) {
            PermissionDialog.newPermissionRequest(data, getResString(R.string.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_LyjePioozr)).show(getFragmentManager(), "ba");
        }
    };

    /**
     * Looks up every child view once, so the other methods do not repeat findViewById; an id
     * missing from the layout leaves its field null, and a view of another type fails the cast in
     * the constructor.
     */
    public static final class ProgressViews {
        public final TaskCountDownV2 countDownView;
        public final TextView dateText;
        public final EditText weightInput;
        public final EditText waistInput;
        public final TextView weightLabel;
        public final TextView waistLabel;
        public final ImageView photoImage;
        public final ImageView cameraButton;
        public final ImageView galleryButton;
        public final ImageView deleteButton;
        public final View photoContainer;
        public final ProgressableLayout progressLayout;
        public final ProgressBar photoProgress;
        public final ImageView photoPlaceholder;


        public ProgressViews(ViewGroup viewGroup)
        {
            this.countDownView = (TaskCountDownV2)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_opfPaposend);

            this.dateText = (TextView) viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_gmhDjum);
            this.weightInput = (EditText)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_jtwqquVblpp);
            this.waistInput = (EditText)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_jpwccVimuz);
            this.weightLabel = (TextView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_jtwqquLbbzw);
            this.waistLabel = (TextView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_jpwccLiceg);
            this.photoImage = (ImageView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_cwcdx);
            this.cameraButton = (ImageView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_oibAmePiooz);
            this.galleryButton = (ImageView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_oibGnuPiooz);
            this.deleteButton = (ImageView)viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_oibDnmmuePsnaf);
            this.photoContainer = viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_cwcdxLizope);
            this.photoProgress = (ProgressBar) viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_opfPqpbp);
            this.photoPlaceholder = (ImageView) viewGroup.findViewById(R.id.nbgyyduCpmkwdavx_ad_zqpbp);
            this.progressLayout = (ProgressableLayout) viewGroup.findViewById(R.id.gedubntaLatzta);
        }
    }


}
