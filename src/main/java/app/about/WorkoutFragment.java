/*
 * Shows the user's current workout plan: progress through its days, the plan's total time and,
 * when one remains, the details and reminder time of the next workout, or an empty state when no
 * plan exists. A task created in onActivityCreated loads the plan and hands it to a callback. That
 * callback fills the views bound by WorkoutViews and decides which rows are visible; the progress
 * layout's refresh hook reruns the same task through refreshRunnable. Fragment holders open the
 * plan wizard and the progress page, and their results flow back into startNextWorkout and a share
 * dialog that views an exported image. The options menu offers a popup handled by
 * ExportMenuListener once a plan is loaded, plus a reset confirmation handled by ConfirmListener.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.drabedex.a6w.database.WorkoutDb;
import com.drabedex.a6w.database.WorkoutPlanDb;
import com.drabedex.a6w.database.WorkoutPropertiesDb;
import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.database.DatabaseObject;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.ripple.RippleButton;
import com.drabedex.view.text.TextViewExtended;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.File;
import java.util.Calendar;

import app.alarm.AlarmScheduler;
import app.alarm.settings.WorkoutWizardFragment;
import app.dialog2.TitledMessageFragment;
import app.fragments.GuardedCallback;
import app.fragments.ResultHandler;
import app.fragments.ScreenId;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.net.FlaggedFileScanner;
import app.net.ScanResultProvider;
import app.notification.compat.AppUtils;
import app.prefs3.ReminderPrefs;
import app.request.TaskListener;
import app.time.DateUtils2;
import app.time.Duration;
import app.work.scheduler.PeriodicWorkScheduler;
import app.workout.WorkoutFragment.WorkoutSelectedEvent;
import app.workout.page.PhotoHistoryEvent;
import app.workout.page.WorkoutProgressPage;
import app.workout3.WorkoutTasks;
import app.workout5.WorkoutListFragment;
import dialog2.DialogResult;
import dialog2.ResultCallback;
import app.workout.model.FirstSystemWorkout;
import app.workout.model.StandardWorkout;
import app.workout.model.Workout;
import com.drabedex.a6w.ui.fragment.BaseFragment;
import task.callback.NullValue;

@ScreenId(27)
public class WorkoutFragment extends BaseFragment
{
  public static final int defaultPosition = 0;
  /**
   * The loaded plan. It is null until the task delivers a result, and also when no plan exists.
   * The options menu shows its first item only while this is non-null, and the wizard's close
   * result overwrites it before startNextWorkout reads it.
   */
  public WorkoutPlanDb workoutPlan;

  /**
   * Binds the views that the load callback and click listeners use once from the inflated layout,
   * so later code reads fields instead of searching the hierarchy again.
   */
  public static final class WorkoutViews
  {
    public final ProgressableLayout progressLayout;
    public final NextWorkoutViews nextWorkoutInfo;
    public final EmptyViews       emptyViews;
    public final ProgressViews    progressViews;
    public final Button           startButton;
    public final ViewGroup        contentContainer;

    public WorkoutViews(ViewGroup container)
    {
      // Each group is found first and its children are looked up inside it, so a child id only has
      // to be present within that group's subtree. If a group is missing from the layout, the
      // following lookups on it throw NullPointerException.
      View rowNextWorkoutInfo = container.findViewById(ResourceIds.nbgyydu_qrjrqljm_pjfbnob_wjcjvln);
      nextWorkoutInfo = new NextWorkoutViews();

      nextWorkoutInfo.infoRow = rowNextWorkoutInfo;
      nextWorkoutInfo.dateText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_oine);
      nextWorkoutInfo.dateText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_ufuDvedVrflr);
      nextWorkoutInfo.countText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_ufuDvjVhcov);
      nextWorkoutInfo.timeText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_ufuTdxdVrflr);
      nextWorkoutInfo.seriesText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_ufuSzchlVucht);
      nextWorkoutInfo.cyclesText = rowNextWorkoutInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_visw_ufuCtnklVucht);

      View progressInfo = container.findViewById(ResourceIds.nbgyydu_qrjrqljm_gdd);
      progressViews = new ProgressViews();
      progressViews.progressArc = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm);
      progressViews.progressValue = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_gdhku_bjmz);
      progressViews.progressSubtitle = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_qpm);
      progressViews.progressButton = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibScbzu);
      progressViews.timeRow = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibRnnqodzc);
      progressViews.statusRow = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibSlimeugp);
      progressViews.progressIcon = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibRnnqodzcIjfh);
      ImageView statusIcon = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibSlimeugpIjfh);
      progressViews.hintRow = progressInfo.findViewById(ResourceIds.nbgyydu_qrjrqljm_oibGdjlfs);

      contentContainer = container.findViewById(ResourceIds.nbgyyduPsobcdzj_cnnWyalwvtCzlwcykrs);

      View rowEmpty = container.findViewById(ResourceIds.nbgyydu_qrjrqljm_ypmEvqbz);
      emptyViews = new EmptyViews();
      // The empty-state root is cast to RelativeLayout, so the layout must use that type for this
      // id or the cast throws ClassCastException.
      emptyViews.emptyLayout = (RelativeLayout) rowEmpty;
      emptyViews.emptyIcon = rowEmpty.findViewById(ResourceIds.nbgyydu_qrjrqljm_rbddhIkpn);
      TextViewExtended emptyTitle = rowEmpty.findViewById(ResourceIds.nbgyydu_qrjrqljm_rbddhTqulz);
      TextViewExtended emptyMessage = rowEmpty.findViewById(ResourceIds.nbgyydu_qrjrqljm_rbddhAjpuo);
      emptyViews.emptyAction = rowEmpty.findViewById(ResourceIds.nbgyydu_qrjrqljm_rbddhMwseBem);

      startButton = container.findViewById(ResourceIds.nbgyyduPsobcdzj_sgcDyfotpayAaz);
      progressLayout = container.findViewById(ResourceIds.gedubntaLatzta);
    }
  }

  /**
   * Filled by the WorkoutViews constructor. The load callback writes the next workout's number,
   * date, duration, series and cycles into these texts.
   */
  public static final class NextWorkoutViews
  {
    public TextViewExtended          dateText;
    public TextViewExtended          countText;
    public TextViewExtended          timeText;
    public TextViewExtended          seriesText;
    public TextViewExtended          cyclesText;
    public View                      infoRow;
  }

  /**
   * Filled by WorkoutViews. The arc and texts show plan progress, while the button and the time,
   * status and hint rows get click listeners in onCreateView, which onDestroy clears again.
   */
  public static final class ProgressViews
  {
    public ArcProgress      progressArc;
    public TextViewExtended progressValue;
    public TextViewExtended progressSubtitle;
    public RippleButton     progressButton;
    public LinearLayout     timeRow;
    public ImageView        progressIcon;
    public LinearLayout     statusRow;
    public LinearLayout     hintRow;
  }

  /**
   * Shown only when no plan is loaded. emptyAction is the one clickable part, wired in
   * onCreateView.
   */
  public static final class EmptyViews
  {
    public RelativeLayout    emptyLayout;
    public View              emptyIcon;
    public View              emptyAction;
  }

  @Override public String getTitle(Context context)
  {
    // Returns a different string from the screen title built in onCreate.
    return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_kyalwvtPcnniyjfEbq, context);
  }

  public WorkoutViews views;

  /**
   * Created in onActivityCreated and closed in onDestroy. Executing it reruns the plan load, whose
   * result goes to the callback submitted in onActivityCreated.
   */
  public TaskListener planSubscription;
  public DialogManagerImpl.DialogRegistry shareDialog;
  public DialogManagerImpl.DialogRegistry firstRunDialog;
  public BaseFragmentChanger.FragmentHolder planChangeListener;
  public BaseFragmentChanger.FragmentHolder shareListener;

  /**
   * Becomes the progress layout's refresh action once the first result arrives. The checks skip a
   * refresh while the UI is not ready or before the task exists, and onDestroy removes pending
   * posts of this runnable from the services handler.
   */
  public final Runnable refreshRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      if (isUiReady() && planSubscription != null)
        planSubscription.execute(new NullValue[0]);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String title = "A6W - " + AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_kyalwvtPcnniyjf, getActivity());
    setScreenTitle(title);
    setDeviceType(DeviceType.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the framework attaches the returned view to the container
    // itself.
    ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_dflbbjh_yswhrzdr, container, false);
    // Binding must happen here, before onActivityCreated, because the load callback registered
    // there reads views.progressLayout and the other bound views.
    views = new WorkoutViews(layout);

    /* Progress info */
    views.progressViews.progressButton.setOnClickListener(new ConfirmClickListener(this));
    views.startButton.setText(getResString(StringIds2.tk_pecuwo_yzvucirq));
    views.startButton.setOnClickListener(new RateAppClickListener(this));
    views.progressViews.timeRow.setOnClickListener(new HideButtonClickListener(this));
    views.progressViews.statusRow.setOnClickListener(new DeleteClickListener(this));

    // No workout info
    views.emptyViews.emptyAction.setOnClickListener(new ShowButtonClickListener(this));

    // The icon reflects the reminder sound setting only at view creation. The same setting later
    // decides whether the next-workout date comes from AlarmScheduler.
    if (ReminderPrefs.isSoundEnabled(getActivity()))
      views.progressViews.progressIcon.setImageResource(DrawableIds.zp_bycjnjcvehvem_nrhsef_xhded_36uc);
    else
      views.progressViews.progressIcon.setImageResource(DrawableIds.zp_bycjnjcvehvem_jwwdn_36dk);

    // Runs on every view creation, so work is scheduled again each time this fragment's view is
    // rebuilt.
    PeriodicWorkScheduler.scheduleWork(getActivity());

    views.progressViews.hintRow.setOnClickListener(new HintRowClickListener(this));

    return layout;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Pending posts of refreshRunnable on the services handler are dropped before the task is
    // closed on the next line.
    getServices().handler.removeCallbacks(refreshRunnable);
    AppUtils.closeQuietly(planSubscription);
    // views is null if onCreateView never ran, and then the clearing is skipped. Each listener was
    // built with this fragment, so clearing them drops the views' references to it.
    if(views != null)
    {
      views.progressViews.progressButton.setOnClickListener(null);
      views.startButton.setOnClickListener(null);
      views.progressViews.timeRow.setOnClickListener(null);
      views.progressViews.statusRow.setOnClickListener(null);
      views.emptyViews.emptyAction.setOnClickListener(null);
      views.progressViews.hintRow.setOnClickListener(null);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Enables onCreateOptionsMenu. The load callback calls invalidateOptionsMenu after each result
    // so the menu is rebuilt.
    setHasOptionsMenu(true);
    planSubscription = getServices().stateHelper.create(WorkoutTasks.CurrentWorkoutTask.class);

    // The callback can run again after each refresh. Each of its three branches sets the same five
    // visibilities (info row, content, empty layout, status row, hint row), so what the screen
    // shows never depends on the previous result.
    planSubscription.submit(new GuardedCallback<NullValue, WorkoutPlanDb>(this, views.progressLayout)
    {
      @Override
      public void onGuardedResult(NullValue a, WorkoutPlanDb workoutPlanDb)
      {
        // The refresh action is attached only once a result has arrived, so the layout has no
        // refresh action before the first load completes.
        views.progressLayout.setOnRefresh(refreshRunnable);
        workoutPlan = workoutPlanDb;

        if (workoutPlan != null)
        {
          setScreenSubtitle(WorkoutListFragment.getWorkoutTitle(getContext(), workoutPlan.getWorkoutLevel()));
          int nextIndex = workoutPlan.getCurrentWorkoutIndex();
          int client = nextIndex + 1; // because array start counting from 0
          // The index is 0-based and the shown count 1-based. For example, index 5 in a 42-day
          // plan reads "6/42".
          views.progressViews.progressSubtitle.setText(client + "/" + workoutPlan.getDays());

          // Continuing the example, 6/42f*100 = 14.28, which is cast to 14 for the arc. An index
          // of -1 gives client 0, and the arc is set to 0 directly.
          if (client <= 0)
            views.progressViews.progressArc.setProgress(0);
          else
            views.progressViews.progressArc.setProgress((int) (((float) client / workoutPlan.getDays()) * 100f));

          // The total is treated as milliseconds, and integer division truncates, so 95,999 ms is
          // formatted as 95 seconds.
          String totalTime = Duration.formatSeconds((int) (workoutPlan.getTotalTime() / 1000L));
          views.progressViews.progressValue.setText(totalTime);

          if (workoutPlan.hasNextWorkout())
          {
            // The next workout's 1-based number: with index 5, the subtitle shows 6 and this
            // becomes 7. The same number is passed to the workout model below and shown in
            // countText.
            nextIndex = nextIndex + 2; // because array start counting from 0
            WorkoutDb nextWorkout = workoutPlan.getNextWorkout();

            // The host activity must implement ScanResultProvider, otherwise this cast throws
            // ClassCastException.
            FlaggedFileScanner pager = ((ScanResultProvider) getActivity()).getPager();
            FragmentActivity activity = getActivity();
            WorkoutPropertiesDb workoutProperties = nextWorkout.getWorkoutProperties();
            int seriesCount = nextWorkout.getSeries();
            int cyclesCount = nextWorkout.getCycles();
            Workout workout;
            // Both kinds are built from the same inputs. totalDuration is read only after init
            // and calculate have run.
            if (workoutProperties.useFirstWorkoutSystem())
            {
              FirstSystemWorkout firstSystemWorkout = new FirstSystemWorkout(pager, nextIndex, activity, workoutProperties, seriesCount, cyclesCount);
              workout = firstSystemWorkout;
              firstSystemWorkout.init(activity);
              workout.calculate(activity);
            }
            else
            {
              StandardWorkout standardWorkout = new StandardWorkout(pager, nextIndex, activity, workoutProperties, seriesCount, cyclesCount);
              workout = standardWorkout;
              standardWorkout.init(activity);
              workout.calculate(activity);
            }

            NextWorkoutViews nextWorkoutViews = views.nextWorkoutInfo;
            // Like the plan total, this duration is treated as milliseconds by the division below.
            long workoutMillis = workout.totalDuration;
            int series = nextWorkout.getSeries();
            int cycles = nextWorkout.getCycles();

            nextWorkoutViews.countText.setText(String.valueOf(nextIndex));
            if (ReminderPrefs.isSoundEnabled(getActivity()))
            {
              // The returned value is used as epoch milliseconds. Zero is taken as no reminder
              // time, which shows a fallback text and clears the skip settings.
              long time = AlarmScheduler.scheduleNext(getActivity().getApplicationContext());
              if (time != 0)
              {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(time);
                // Builds the capitalized day name, the localized date, then hour:minute. Hours are
                // not padded, while minutes below 10 get a leading zero, so 8:05 shows as "8:05"
                // and 14:30 as "14:30".
                nextWorkoutViews.dateText.setText(
                  DateUtils2.capitalize(DateUtils2.getDayName(c, false)) + " " +
                  DateUtils2.formatDate(c.getTimeInMillis(), getActivity()) + " " +
                  c.get(Calendar.HOUR_OF_DAY) + ":" + (c.get(Calendar.MINUTE) > 9 ? c.get(Calendar.MINUTE) :
                                                       ("0" + c.get(Calendar.MINUTE)))
                );
              }
              else
              {
                nextWorkoutViews.dateText.setText(getResString(StringIds2.tk_gocuqogn_qldceqtf_wpDbynSdsvwkrs));
                ReminderPrefs.clearSkipSettings(getActivity());
              }
            }
            else
              nextWorkoutViews.dateText.setText(getResString(StringIds2.tk_gocuqogn_qldceqtf_afujnypqDzmroasn));

            // Same truncation as the plan total: 1,800,400 ms is formatted as 1800 seconds.
            String textTime = Duration.formatSeconds((int) (workoutMillis / 1000L));
            nextWorkoutViews.timeText.setText(textTime);

            String textSeries = String.valueOf(series);
            nextWorkoutViews.seriesText.setText(textSeries);

            String textCycles = String.valueOf(cycles);
            nextWorkoutViews.cyclesText.setText(textCycles);

            // Plan with a next workout: progress, next-workout details and the status row are
            // shown, and the empty state and hint are hidden.
            views.nextWorkoutInfo.infoRow.setVisibility(View.VISIBLE);
            views.contentContainer.setVisibility(View.VISIBLE);
            views.progressViews.statusRow.setVisibility(View.VISIBLE);
            views.emptyViews.emptyLayout.setVisibility(View.GONE);
            views.progressViews.hintRow.setVisibility(View.GONE);
          }
          else
          {
            // Plan with no next workout: progress and the status row stay visible, but the
            // next-workout row is hidden.
            views.nextWorkoutInfo.infoRow.setVisibility(View.GONE);
            views.contentContainer.setVisibility(View.VISIBLE);
            views.emptyViews.emptyLayout.setVisibility(View.GONE);
            views.progressViews.statusRow.setVisibility(View.VISIBLE);
            views.progressViews.hintRow.setVisibility(View.GONE);
          }
        }
        else
        {
          // No plan: only the empty state and the hint row are shown.
          views.nextWorkoutInfo.infoRow.setVisibility(View.GONE);
          views.contentContainer.setVisibility(View.GONE);
          views.emptyViews.emptyLayout.setVisibility(View.VISIBLE);
          views.emptyViews.emptyIcon.setBackgroundResource(DrawableIds.icon_a6w);
          views.progressViews.statusRow.setVisibility(View.GONE);
          views.progressViews.hintRow.setVisibility(View.VISIBLE);
        }

        // Invalidate options
        if (getActivity() != null)
          getActivity().invalidateOptionsMenu();
      }
    });

    // Runs the first load. Later loads come from refreshRunnable through the same subscription.
    planSubscription.execute(new NullValue[0]);

    // Holder for the plan wizard. ConfirmListener and the first-run dialog's negative answer open
    // it with show(null). Its close result replaces workoutPlan before startNextWorkout runs.
    planChangeListener = getServices().fragmentChanger.createHolder(WorkoutWizardFragment.class);
    planChangeListener.closeCallback = new ResultHandler<WorkoutPlanDb>()
    {
      @Override
      public void handle(WorkoutPlanDb param)
      {
        workoutPlan = param;
        startNextWorkout();
      }
    };
    getServices().fragmentChanger.registerResultListener(planChangeListener.tag, planChangeListener);

    shareListener = getServices().fragmentChanger.createHolder(WorkoutProgressPage.class);
    // Result handler for the progress page. A null result is ignored; a FILE result with a
    // non-empty path asks for confirmation before the file is viewed; any other result with
    // non-empty text is shown as a message. Empty text outside the FILE case shows nothing.
    shareListener.closeCallback = new ResultHandler<PhotoHistoryEvent.ShareResult>()
    {
      @Override
      public void handle(PhotoHistoryEvent.ShareResult param)
      {
        if(param != null)
        {
          String text = param.text;

          if(param.type == PhotoHistoryEvent.PageParams.FILE
             && !TextUtils.isEmpty(param.filePath))
          {
            MessageDialog.Params paramsDlg = new MessageDialog.Params();
            paramsDlg.message = text;
            paramsDlg.cancelable = true;
            paramsDlg.positiveButtonText = getServices().getString(StringIds2.tk_grjsm_fdwd_ucrydu_xqmo);
            paramsDlg.negativeButtonText = getServices().getString(StringIds2.tk_pecuwo_xwnzv);
            // The whole result travels as dialog data, so the dialog callback can read filePath
            // back when the user answers.
            paramsDlg.data = param;
            // shareDialog is read when this handler runs, not when it is created, so the
            // assignment further down in onActivityCreated is the one used.
            shareDialog.show(paramsDlg);
          }
          else if(!TextUtils.isEmpty(text))
            showMessage(0, text);
        }
      }
    };
    getServices().fragmentChanger.registerResultListener(shareListener.tag, shareListener);

    shareDialog = getServices().dialogManager.getDialog(MessageDialog.class);
    shareDialog.setCallback(new ResultCallback<MessageDialog.Params, DialogResult>() {
      @Override
      public void onResult(MessageDialog.Params requestParams, DialogResult which)
      {
        if(which.isPositive())
        {
          Object data = requestParams.data;
          if(data != null)
          {
            // The cast matches what the share handler stored in paramsDlg.data.
            final PhotoHistoryEvent.ShareResult pageResult = (PhotoHistoryEvent.ShareResult) data;
            File fileIn = new File(pageResult.filePath);
            // If the file no longer exists when the user answers, nothing happens.
            if(fileIn.exists())
            {
              Intent shareIntent = new Intent();
              // The read grant lets the receiving viewer open the content URI built below.
              shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              shareIntent.setAction(Intent.ACTION_VIEW);
              Uri uri;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", fileIn);
              else
                uri = Uri.fromFile(fileIn);
              shareIntent.setDataAndType(uri, "image/png");
              // startActivity throws ActivityNotFoundException when no installed app can view
              // image/png.
              startActivity(shareIntent);
            }
          }
        }
      }
    });

    firstRunDialog = getServices().dialogManager.getDialog(MessageDialog.class);
    firstRunDialog.setCallback(new ResultCallback<MessageDialog.Params, DialogResult>()
    {
      @Override
      public void onResult(MessageDialog.Params key, DialogResult which)
      {
        // The flag is written on every answer, including a cancel, before the answer is examined.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean("aej", true).apply();

        // A positive answer opens workout selection without an id. Only an exact NEGATIVE opens
        // the wizard, and any other result does nothing further.
        if(which.isPositive())
          getServices().fragmentChanger.showFragmentWithParams(new WorkoutSelectedEvent());
        else if(which == DialogResult.NEGATIVE)
          planChangeListener.show(null);
      }
    });
  }

  /**
   * Acts on the plan the wizard returned. If the plan has a next workout, that workout is opened
   * by its id; otherwise a titled message dialog is shown under the tag "w".
   */
  public void startNextWorkout()
  {
    workoutPlan.getCurrentWorkoutIndex();
    if(workoutPlan.hasNextWorkout())
    {
      DatabaseObject nextWorkout = workoutPlan.getNextWorkout();
      getServices().fragmentChanger.showFragmentWithParams(new WorkoutSelectedEvent(nextWorkout.getId()));
    }
    else
    {
      TitledMessageFragment dialog = TitledMessageFragment.newTitleAndMessage(
        AppUtils.getString(StringIds2.nbgyyduCpmkwdavx_qxovxhTjtgp, getActivity()),
        AppUtils.getString(StringIds2.nbgyyduCpmkwdavx_ztgcjhmSuhxzyp_unn42, getActivity())
      );
      // The positive and negative labels reuse the start button's string and the share dialog's
      // negative string.
      dialog.positiveText = AppUtils.getString(StringIds2.tk_pecuwo_yzvucirq, getActivity());
      dialog.negativeText = AppUtils.getString(StringIds2.tk_pecuwo_xwnzv, getActivity());
      dialog.show(getFragmentManager(), "w");
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    onScreenResumed();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(MenuIds.r6l_wnoc_wjcjvlngedubnta, menu);
    MenuItem item = menu.findItem(ResourceIds.dnxbMnoc_sclql);
    item.setTitle(getResString(StringIds2.nbgyyduCpmkwdavx_fwobn));
    // Hidden until a plan is loaded. The load callback calls invalidateOptionsMenu, so this runs
    // again with the current workoutPlan.
    item.setVisible(workoutPlan != null);
    // Always shown as an action, which keeps a view for it in the action bar for
    // onOptionsItemSelected to anchor the popup to.
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    MenuItem itemReset = menu.findItem(ResourceIds.dnxbMnoc_nzhWviefhi);
    itemReset.setTitle(getResString(StringIds2.crksv_omx_rzqrfok));
    // Kept in the overflow menu.
    itemReset.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if(item.getItemId() == ResourceIds.dnxbMnoc_sclql)
    {
      // Looks up the action bar view for the item by the item's id. If the item is not laid out as
      // a view, v is null and no popup appears.
      View v = getActivity().findViewById(ResourceIds.dnxbMnoc_sclql);
      if(isUiReady() && v != null)
      {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(MenuIds.r6l_wnoc_sclql, popup.getMenu());
        popup.getMenu().findItem(ResourceIds.drci_biise_qhsv).setTitle(getServices().getString(StringIds2.tk_grjsm_mjod_wccr));
        popup.getMenu().findItem(ResourceIds.drci_biise_zsovl).setTitle(getServices().getString(StringIds2.tk_grjsm_mjod_Onyrg));
        // The popup's choices are handled by ExportMenuListener, which receives this fragment.
        popup.setOnMenuItemClickListener(new ExportMenuListener(this));

        // Throws if the anchor view is missing
        popup.show();
      }
    }
    else if(item.getItemId() == ResourceIds.dnxbMnoc_nzhWviefhi)
    {
      // Reset asks for confirmation first; ConfirmListener opens the plan wizard on a positive
      // answer.
      DialogManagerImpl.DialogRegistry resetDialog = getServices().dialogManager.getDialog(MessageDialog.class);
      resetDialog.setCallback(new ConfirmListener(this));
      MessageDialog.Params params = new MessageDialog.Params();
      // The message is two strings separated by a blank line.
      params.message = getServices().getString(StringIds2.crksv_tbbroNddWiixdid_rcfsotnu1) + "\n\n" + getServices().getString(StringIds2.crksv_tbbroNddWiixdid_rcfsotnu2);
      resetDialog.show(params);
    }
    else
      return super.onOptionsItemSelected(item);
    // Both handled items report true; any other item falls through to the base class.
    return true;
  }
}
