/*
 * Wizard page with a mode radio group and three seek bars, all bound to the settings object of the
 * parent WorkoutWizardFragment, so it only works when hosted by that fragment. onCreateView looks
 * up the widgets into a Views holder, attaches the listener classes of this package, and then
 * calls updateViews to push the stored settings into the bars. The seek listeners write user drags
 * back into the settings, and the touch listeners block drags while reminderEnabled is set.
 * ModeCheckListener flips that flag and calls updateViews again.
 */
package app.alarm.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.resources5.BaseHeader;
import app.resources5.BaseListener;
import task.callback.NullValue;

import com.drabedex.view.text.TextViewExtended;

public class AlarmOptionsFragment extends BaseFragment<NullValue, NullValue> implements BaseListener {
   public AlarmOptionsFragment.Views views;

   public static final int DEFAULT_VALUE = 0;

   @Override
   public final void onShow() {
   }

   /**
    * Bar progress is stored with an offset that the seek listeners undo when they build labels and
    * settings. minuteBar holds exerciseSeconds - 14 and hourBar holds warmupSeconds - 15, so 30
    * seconds becomes progress 16 and shows as 30. Programmatic setProgress reaches those listeners
    * with fromUser false, so they refresh the labels without writing back to settings.
    */
   public final void updateViews() {
      WizardSettings settings = ((WorkoutWizardFragment)getParentFragment()).settings;
      // While this option is set the bars show fixed values, are dimmed and ignore touches.
      if (settings.reminderEnabled) {
         // Through the listeners' label offsets these fixed positions show as 42, 60 and 2, while
         // the stored settings keep their own values.
         views.minuteBar.setProgress(28);
         views.hourBar.setProgress(45);
         views.countBar.setProgress(1);

         this.views.hourBar.setAlpha(0.5F);
         this.views.minuteBar.setAlpha(0.5F);
         this.views.countBar.setAlpha(0.5F);
      } else {
         views.minuteBar.setProgress(settings.exerciseSeconds - 14);
         views.hourBar.setProgress(settings.warmupSeconds - 15);
         views.countBar.setProgress(settings.count);

         this.views.hourBar.setAlpha(1.0F);
         this.views.minuteBar.setAlpha(1.0F);
         this.views.countBar.setAlpha(1.0F);
      }
   }

   @Override
   public final BaseHeader getHeader() {
      return null;
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewGroup root = (ViewGroup)inflater.inflate(LayoutIds.r6l_paboneie_dztres_drnm, container, false);
      this.views = new AlarmOptionsFragment.Views();
      this.views.modeGroup = (RadioGroup)root.findViewById(ResourceIds.nvoobm_updz);
      RadioButton radioOn = (RadioButton)root.findViewById(ResourceIds.nvoobm_bjmz_bsrmjvr);
      this.views.radioOff = (RadioButton)root.findViewById(ResourceIds.nvoobm_bjmz_bbjnfz);
      this.views.hourBar = (SeekBar)root.findViewById(ResourceIds.nvoobm_lvrvehve_Srtyljs);
      this.views.hourLabel = (TextViewExtended)root.findViewById(ResourceIds.nvoobm_lvrvehve_Srtyljs_wagfd);
      this.views.countBar = (SeekBar)root.findViewById(ResourceIds.nvoobm_qotzyrpksPedubnta_SzpjBrl);
      this.views.countLabel = (TextViewExtended)root.findViewById(ResourceIds.nvoobm_qotzyrpksPedubnta_vvwtl);
      this.views.minuteBar = (SeekBar)root.findViewById(ResourceIds.nvoobm_tfnbeg_SyvxBob);
      this.views.minuteLabel = (TextViewExtended)root.findViewById(ResourceIds.nvoobm_tfnbeg_SyvxBob_wimuz);
      radioOn.setText(this.getNavigationHost().getString(StringIds2.r6l_graisd_ehtv_dbss_lmitsdn));
      this.views.radioOff.setText(this.getNavigationHost().getString(StringIds2.r6l_graisd_ehtv_dbss_lvauoh));
      this.views.modeGroup.setOnCheckedChangeListener(new ModeCheckListener(this));
      this.views.hourBar.setOnSeekBarChangeListener(new SeekHourListener(this));
      this.views.hourBar.setOnTouchListener(new HourTouchListener(this));
      this.views.minuteBar.setOnSeekBarChangeListener(new SeekMinuteListener(this));
      this.views.minuteBar.setOnTouchListener(new MinuteTouchListener(this));
      this.views.countBar.setOnSeekBarChangeListener(new SeekCountListener(this));
      this.views.countBar.setOnTouchListener(new CountTouchListener(this));
      // Runs after the listeners are attached, so the label updates triggered by setProgress land
      // on the new views.
      this.updateViews();
      return root;
   }

   /**
    * Widget references, filled once per onCreateView and null until then.
    */
   public final class Views {
      public RadioGroup modeGroup;
      public TextViewExtended hourLabel;
      public SeekBar hourBar;
      public TextViewExtended minuteLabel;
      public SeekBar minuteBar;
      public TextViewExtended countLabel;
      public SeekBar countBar;
      public RadioButton radioOff;
   }
}
