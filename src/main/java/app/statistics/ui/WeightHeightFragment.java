/*
 * Shows weight and waist values per day as two chart series, each with its own toggle, and when
 * the device has a camera also compares the first and last day photos. onCreate reads the unit
 * preferences and builds the permission helper, onCreateView binds Views, and onActivityCreated
 * runs the statistics task whose callback builds the series, sets up the toggles and then either
 * hides the photo section or calls showPhotoCompare. A denied photo permission shows a retry
 * snackbar; a granted one reruns showPhotoCompare. onStop turns the camera off, and onDestroy
 * releases the image loader, dismisses the snackbar and detaches the listeners.
 */
package app.statistics.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.battery.ImageCompareListener;
import app.dialog2.PermissionDialog;
import app.fragments.GuardedCallback;
import app.fragments.ScreenId;
import app.ids.Layout;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.request.TaskListener;
import app.text.Length;
import app.text.Weight;
import app.workout3.StatisticsService;

import com.drabedex.a6w.ui.fragment.BaseFragment;

import chart.ChartView;
import chart.Navigation;
import chart.NavigationTask;
import chart.Series;

import com.drabedex.a6w.database.Statistics;
import com.drabedex.ui.chart.number.NumberChartView;
import com.drabedex.utils.system.android.permission.RequestPermissionData;
import com.drabedex.view.ImageCompareView;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.text.TextViewExtended;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

import imageloader.ImageRequest2;
import imageloader.RequestManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.permission.PermissionHelper;
import app.permission.PermissionListener;
import app.permission.PermissionNames;
import app.permission.PermissionResultListener;

import series.DataSeries;

import task.callback.NullValue;

@ScreenId(22)
public class WeightHeightFragment extends BaseFragment implements PermissionResultListener {

    /**
     * Marks the photo permission request, and onRequestPermissionsResult handles only this code
     * itself.
     */
    private static final int REQUEST_CODE = 15;
    /**
     * Null until the load callback runs, which is why showPhotoCompare checks it.
     */
    public Statistics                    statistics;
    /**
     * Both units are enum values picked by index in onCreate and used to convert each day's values
     * and to choose the unit label shown on each toggle.
     */
    public Length.HeightUnit             heightUnit;
    public Weight.WeightUnit             weightUnit;
    public PermissionHelper              permissionHelper;
    /**
     * Bound in onCreateView and read by the load callback and all the toggle listeners, so it must
     * exist before onActivityCreated.
     */
    public Views                         views;
    public static final class Views {

        public final MaterialCardView   cardView;
        public final NumberChartView    chart;
        public final TextViewExtended   unitText;
        public final RelativeLayout     chartContainer;
        public final ImageCompareView   photoCompare;
        public final ToggleButton       cameraToggle;
        public final Button             settingsButton;
        public final ToggleButton       weightToggle;
        public final ToggleButton       heightToggle;
        public final ProgressableLayout progressLayout;

        /**
         * Every widget is found from the inflated root; any ID missing from the layout leaves its
         * field null.
         */
        public Views(ViewGroup vg) {
            vg.findViewById(ResourceIds.tngr_ejmx);
            this.weightToggle=vg.findViewById(ResourceIds.jgphsbuqds_nghinTbvuvnWmjgce);
            this.heightToggle=vg.findViewById(ResourceIds.jgphsbuqds_nghinTbvuvnWijso);
            this.chart=vg.findViewById(ResourceIds.jgphsbuqds_nghin);
            this.unitText=vg.findViewById(ResourceIds.jgphsbuqds_ewaPbfgdgCxnxbrddnu);
            this.chartContainer=vg.findViewById(ResourceIds.jgphsbuqds_agvkijLpmydu);
            this.photoCompare=vg.findViewById(ResourceIds.jgphsbuqds_tlhxyCbbdkafVjer);
            this.cameraToggle=vg.findViewById(ResourceIds.jgphsbuqds_agvkijCdazjsmAndxOuOzw);
            this.settingsButton=vg.findViewById(ResourceIds.jgphsbuqds_lksPbfgdg);
            this.cardView=vg.findViewById(ResourceIds.jgphsbuqds_ynPyikbhLkhpcu);
            this.progressLayout=vg.findViewById(ResourceIds.gedubntaLatzta);
        }

    }

    /**
     * Handed to the permission helper in onCreate and used when it needs to show a rationale.
     */
    public final PermissionListener permissionCallback=new PermissionListener() {
        @Override
        public final void showRationale(RequestPermissionData requestPermissionData) {
            WeightHeightFragment fragment = WeightHeightFragment.this;
            // The rationale dialog goes to the fragment manager with tag "ba".
            PermissionDialog.newPermissionRequest(requestPermissionData, fragment.getResString(StringIds2.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_LyjePioozr)).show(fragment.getFragmentManager(), "ba");
        }
    };
    /**
     * Created in onActivityCreated and closed at the end of its callback once the result is
     * applied.
     */
    public TaskListener                   dataLoader;
    /**
     * Both series are assigned in the load callback, and the toggle listeners, attached after
     * that, change their visibility.
     */
    public Series<Date, Float>            weightSeries;
    public Series<Date, Float>            heightSeries;
    /**
     * Set only when a permission is denied; null otherwise, hence the check in onDestroy.
     */
    public Snackbar                       snackbar;

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gdjuqttdnrEea, context);
    }

    @Override
    public final void onPermissionResult(boolean isPermissionGranted, RequestPermissionData requestPermissionData) {
        // A denied result leaves things as they are; a granted one sends the same request data
        // back through the helper.
        if (isPermissionGranted) {
            permissionHelper.request(requestPermissionData);
        }
    }

    /**
     * Hides the photo compare, the card, the chart container and the unit text at once; it runs
     * when the permission check fails and when the device has no camera.
     */
    public final void hideCharts() {
        Views w=views;
        w.photoCompare.setVisibility(View.GONE);
        w.cardView.setVisibility(View.GONE);
        w.chartContainer.setVisibility(View.GONE);
        w.unitText.setVisibility(View.GONE);
    }

    public final void showPhotoCompare() {
        PermissionHelper USING_PERMISSION = permissionHelper;
        // Checks the photo permission with REQUEST_CODE; a false result falls through to
        // hideCharts.
        if (USING_PERMISSION.ensurePermission(new RequestPermissionData(PermissionNames.photoPermission(), REQUEST_CODE))) {
            // At least two existing days are needed to compare; with 0 or 1, or no statistics yet,
            // the card is shown and the chart container hidden.
            if (statistics != null && statistics.getExistingDays()
                                                .size() >= 2) {
                views.photoCompare.setVisibility(View.VISIBLE);
                views.chartContainer.setVisibility(View.VISIBLE);
                views.cardView.setVisibility(View.GONE);
                // The size check above means the list has 2 or more entries here, so firstDay and
                // lastDay are both set and the isEmpty branches always pass.
                List<Statistics.Day> firstAndSecondDay = statistics.getExistingDays();
                Statistics.Day       lastDay           = null;
                Statistics.Day       firstDay          = null;
                if (!firstAndSecondDay.isEmpty()) {
                    firstDay = firstAndSecondDay.get(0);
                }
                firstAndSecondDay = statistics.getExistingDays();
                if (!firstAndSecondDay.isEmpty()) {
                    lastDay = firstAndSecondDay.get(firstAndSecondDay.size() - 1);
                }
                // With 5 existing days, entry 0 and entry 4 are compared.
                File       firstFile = firstDay.getFile();
                DateFormat formater  = DateFormat.getDateInstance(DateFormat.SHORT);
                ImageCompareView firstCompare = views.photoCompare;
                String firstLabel = formater.format(new Date(firstDay.date));
                ImageCompareView.LabeledSource firstSource = new ImageCompareView.LabeledSource(firstFile);
                firstSource.label = firstLabel;
                // The first source, labeled with its short date, is loaded through the compare
                // view's own image loader.
                ImageRequest2 firstRequest = firstCompare.imageLoader.load(firstSource);
                ImageRequest2.ScaleType scaleType = firstRequest.scaleType = ImageRequest2.ScaleType.CENTER;
                // Both requests target the same ImageCompareView, each with a new
                // ImageCompareListener on it.
                firstRequest.into(firstCompare, new ImageCompareListener(firstCompare));
                firstFile = lastDay.getFile();
                ImageCompareView lastCompare = views.photoCompare;
                String lastLabel = formater.format(new Date(lastDay.date));
                ImageCompareView.LabeledSource lastSource = new ImageCompareView.LabeledSource(firstFile);
                lastSource.label = lastLabel;
                ImageRequest2 lastRequest = lastCompare.imageLoader.load(lastSource);
                // The last request reuses the CENTER scale type set on the first.
                lastRequest.scaleType = scaleType;
                lastRequest.into(lastCompare, new ImageCompareListener(lastCompare));
                return;
            }
            // Reached when statistics is null or holds fewer than two existing days.
            views.cardView.setVisibility(View.VISIBLE);
            views.chartContainer.setVisibility(View.GONE);
            return;
        }
        // Reached only when ensurePermission returned false.
        hideCharts();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because the callback needs views.progressLayout,
        // which exists only after onCreateView.
        dataLoader = getMainActivity().stateHelper.create(StatisticsService.ComputeStatistics.class);
        // The GuardedCallback is given this fragment and the progress layout, so onGuardedResult
        // runs through the guard's checks.
        dataLoader.submit(new GuardedCallback(this, views.progressLayout) {
            @Override
            public final void onGuardedResult(Object task, Object result) {
                // Stored so that showPhotoCompare, including later calls after a permission
                // result, can read the days.
                statistics = (Statistics) result;
                views.chart.getDateAxisX().dateFormat = new SimpleDateFormat("dd-MM");
                NumberChartView chart = views.chart;
                // The int passed to each DataSeries constructor is the only difference between the
                // two series at creation.
                DataSeries weightSeries = new DataSeries(-11693826);
                DataSeries heightSeries = new DataSeries(-26347);
                // All days are charted here, while the photo parts use only existing days.
                ArrayList  days         = statistics.days;

                for (int i = 0; i < days.size(); ++i) {
                    Statistics.Day    day         = (Statistics.Day) days.get(i);
                    Date              dateSeries  = new Date(day.date);
                    Weight            weight      = day.weight;
                    Float             heightValue = null;
                    // An empty weight adds null for that date, so each series still gets exactly
                    // one entry per day and the two stay aligned by index.
                    weightSeries.add(dateSeries, weight.equals(Weight.EMPTY) ? null : Float.valueOf(weight.convertTo(WeightHeightFragment.this.weightUnit).value));
                    Length waist = day.waist;
                    // The height series is filled from each day's waist length, converted to
                    // heightUnit; an empty waist adds null.
                    if (!waist.equals(Length.EMPTY)) {
                        heightValue = waist.convertTo(WeightHeightFragment.this.heightUnit).value;
                    }
                    heightSeries.add(dateSeries, heightValue);
                }

                chart.getDateAxisX().dateFormat = new SimpleDateFormat("dd-MM");
                Series weightSer = new Series(0);
                weightSer.visible = true;
                weightSer.data = weightSeries;
                weightSer.chart = chart;
                // Visibility ends up as hasData(), so a series with no values starts hidden.
                weightSer.visible = weightSer.hasData();
                chart.series.add(weightSer);
                WeightHeightFragment.this.weightSeries = weightSer;
                Series length = new Series(0);
                length.visible = true;
                length.data = heightSeries;
                length.chart = chart;
                length.visible = length.hasData();
                chart.series.add(length);
                // Both series are added to chart.series in order, weight first.
                WeightHeightFragment.this.heightSeries = length;

                // Scroll the chart to its newest entries, on the UI thread
                Navigation navigation = views.chart.getNavigation();
                // Comparing threads decides whether the navigation state can be changed directly.
                Thread mainThread = Looper.getMainLooper().getThread();
                Thread currentThread = Thread.currentThread();
                ChartView<?, ?> navigationChart = navigation.chart;
                // On another thread, a NavigationTask with this navigation is posted to the chart
                // instead.
                if (mainThread == currentThread) {
                    // Starts at the newest visiblePoints points, clamped at 0. With 40 points and
                    // 14 visible, the start is 26; with 10 points it is 0.
                    if ((navigation.startIndex = navigationChart.getSeriesLength() - (int) navigation.visiblePoints) < 0) {
                        navigation.startIndex = 0;
                    }
                    // The offset is reset so the view starts exactly at startIndex.
                    navigation.offset = 0.0F;
                    // Pending horizontal scroller messages are cancelled before the render is
                    // scheduled.
                    navigationChart.getScrollerHorizontal().cancelMessages();
                    navigationChart.scheduleRender();
                } else {
                    navigationChart.post(new NavigationTask(navigation));
                }

                Object[] weightArgs = new Object[2];
                weightArgs[0] = AppUtils.getString(StringIds2.nrxurc, WeightHeightFragment.this.getActivity());
                weightArgs[1] = AppUtils.getStringArray(Layout.nrxurcUvjt, WeightHeightFragment.this.getActivity())[WeightHeightFragment.this.weightUnit.ordinal()];
                // Labels read "name [unit]", with the unit taken from a string array by the unit's
                // ordinal; a name "A" and entry "B" give "A [B]".
                String weightText = String.format("%s [%s]", weightArgs);
                views.weightToggle.setTextOff(weightText);
                views.weightToggle.setTextOn(weightText);
                // Checked and enabled both follow hasData, so a series without data leaves its
                // toggle unchecked and disabled.
                boolean weightIsChecked = WeightHeightFragment.this.weightSeries.hasData();
                views.weightToggle.setChecked(weightIsChecked);
                views.weightToggle.setEnabled(weightIsChecked);
                // The listener is attached after setChecked, so the initial state does not fire
                // it.
                views.weightToggle.setOnCheckedChangeListener(new WeightToggleListener(WeightHeightFragment.this));
                Object[] heightArgs = new Object[2];
                heightArgs[0] = AppUtils.getString(StringIds2.nnxgd, WeightHeightFragment.this.getActivity());
                heightArgs[1] = AppUtils.getStringArray(Layout.nnxgdUoqu, WeightHeightFragment.this.getActivity())[WeightHeightFragment.this.heightUnit.ordinal()];
                String heightText = String.format("%s [%s]", heightArgs);
                views.heightToggle.setTextOff(heightText);
                views.heightToggle.setTextOn(heightText);
                boolean heightIsChecked = WeightHeightFragment.this.heightSeries.hasData();
                views.heightToggle.setChecked(heightIsChecked);
                views.heightToggle.setEnabled(heightIsChecked);
                views.heightToggle.setOnCheckedChangeListener(new HeightToggleListener(WeightHeightFragment.this));

                // Without the camera feature the photo section is hidden and the camera and
                // settings listeners are never set.
                if (!WeightHeightFragment.this.getActivity()
                                              .getPackageManager()
                                              .hasSystemFeature("android.hardware.camera")) {
                    hideCharts();
                } else {
                    // Both listeners are set before showPhotoCompare, so the section is
                    // interactive once it shows.
                    views.cameraToggle.setOnCheckedChangeListener(new CameraToggleListener(WeightHeightFragment.this));
                    views.settingsButton.setOnClickListener(new OpenSettingsClickListener(WeightHeightFragment.this));
                    WeightHeightFragment.this.showPhotoCompare();
                }

                // Closing the task here means each creation of the activity runs one load.
                AppUtils.closeQuietly(dataLoader);
            }
        });
        // The callback is submitted before execute so it is registered when the result arrives.
        dataLoader.execute(new NullValue[0]);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(getResString(StringIds2.tk_bkejobtdzm_jnrgxgdrda));
        setHeaderView(null);
        setSupportedDevices(DeviceType.PHONE, DeviceType.TABLET);
        // The helper needs the fragment and the rationale callback, so it is built before any
        // permission check.
        permissionHelper = new PermissionHelper(this, permissionCallback);

        // Units are stored as strings and parsed as ints; a missing key gives "0", a non-numeric
        // value throws NumberFormatException and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        Integer data           = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
                                                                  .getString("KEY_WeightUnit2", "0"));
        weightUnit = Weight.WeightUnit.values()[data.intValue()];
        data = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
                                                .getString("KEY_HeightUnit2", "0"));
        heightUnit = Length.HeightUnit.values()[data.intValue()];
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views is built from this root right away, so onActivityCreated can use it.
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zkukvhhslt, container, false);
        views=new Views(root);
        return root;

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // getInstance can return null, so only a found loader is released.
        RequestManager imageLoader = RequestManager.getInstance(getActivity());
        if (imageLoader != null) {
            imageLoader.release();
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // Views is null when onCreateView never ran, and clearing the four listeners stops them
        // reaching this fragment after destroy.
        if (views != null) {
            views.settingsButton.setOnClickListener(null);
            views.cameraToggle.setOnCheckedChangeListener(null);
            views.heightToggle.setOnCheckedChangeListener(null);
            views.weightToggle.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only REQUEST_CODE is handled here; any other code goes to the superclass.
        if (requestCode == REQUEST_CODE) {
            // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                try {
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            WeightHeightFragment.this.showPhotoCompare();
                        }
                    }, 100L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (permissions != null && permissions.length > 0) {
                // A denial with no permission names does nothing; otherwise the retry targets the
                // first name with the same request code.
                RequestPermissionData perm = new RequestPermissionData(permissions[0], REQUEST_CODE);
                // On denial, an indefinite snackbar offers a retry for the first permission. It is
                // kept in a field so onDestroy can act on it.
                snackbar = Snackbar.make(getActivity().findViewById(ResourceIds.cxMainCoordinatorLayout), getResString(StringIds2.grgasbtqpnIyev_RvnsEhcfzoagSsviuxr_LyjePioozr), Snackbar.LENGTH_INDEFINITE);
                // The retry action goes through PermissionRetryClickListener, which checks
                // liveness before requesting again.
                snackbar.setAction(getResString(StringIds2.grgasbtqpnIyev_CyncuoAdkfsn), new PermissionRetryClickListener(this, perm));
                snackbar.show();
                return;
            }
        } else {
            // Codes other than REQUEST_CODE reach the superclass without any handling here.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar is refreshed each time the fragment resumes.
        updateToolbar();
    }

    @Override
    public final void onStop() {
        // The camera is turned off before super.onStop, while the views are still bound.
        views.photoCompare.setCameraEnabled(false);
        super.onStop();
    }

}
