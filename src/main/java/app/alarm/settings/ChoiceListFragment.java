/*
 * Wizard page that lists workout choices with one radio each, built from two parallel string
 * arrays of names and integer values. onCreateView creates a ChoiceAdapter seeded with the parent
 * WorkoutWizardFragment's current workoutType. Row clicks move the adapter's selected index, and
 * getHeader writes the selected item's value back into that settings object. The adapter's
 * selected field is the only selection state; the radio buttons just mirror it on each bind.
 */
package app.alarm.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.ids.Layout;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.navigation.NavigationHost;
import app.notification.compat.AppUtils;
import app.resources5.BaseHeader;
import app.resources5.BaseListener;
import task.callback.NullValue;

import com.drabedex.view.text.TextViewExtended;

import java.util.ArrayList;

public class ChoiceListFragment extends BaseFragment<NullValue, NullValue> implements BaseListener {
   public ChoiceListFragment.ChoiceAdapter adapter;

   @Override
   public final void onShow() {
   }

   @Override
   public final BaseHeader getHeader() {
      // Besides returning no header, this stores the chosen value in the parent settings. With an
      // empty item list the get call throws IndexOutOfBoundsException.
      int selected = this.adapter.selected;
      ChoiceListFragment.ChoiceItem item = (ChoiceListFragment.ChoiceItem)this.adapter.items.get(selected);
      ((WorkoutWizardFragment)this.getParentFragment()).settings.workoutType = item.value;
      return null;
   }

   @Override
   public final void onReady() {
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewGroup root = (ViewGroup)inflater.inflate(LayoutIds.r6l_paboneie_dztres_gxsspuo_sfgy, container, false);
      ListView listView = (ListView)root.findViewById(ResourceIds.nvoobm_eprfzta_npct_vrtb);
      // The row whose value matches the stored workoutType is initially selected.
      this.adapter = new ChoiceListFragment.ChoiceAdapter(((WorkoutWizardFragment)this.getParentFragment()).settings.workoutType);
      listView.setAdapter(this.adapter);
      return root;
   }

   public final class ChoiceAdapter extends BaseAdapter {
      public final ArrayList items;
      public final LayoutInflater inflater;
      public int selected;

      /**
       * Each name is paired with the value at the same index, so values needs at least as many
       * entries as names. Each value must parse as an int, or Integer.valueOf throws
       * NumberFormatException.
       */
      public ChoiceAdapter(final int selectedValue) {
         this.selected = 0;
         this.items = new ArrayList();
         this.inflater = LayoutInflater.from(ChoiceListFragment.this.getContext());
         NavigationHost nameHost = ChoiceListFragment.this.getNavigationHost();
         String[] names = nameHost.getPager().getStringArray(Layout.nbgyyduTzpz, nameHost.activity);
         NavigationHost valueHost = ChoiceListFragment.this.getNavigationHost();
         String[] values = valueHost.getPager().getStringArray(Layout.nbgyyduTzpzVzslyj, valueHost.activity);

         for(int index = 0; index < names.length; ++index) {
            StringBuilder label;
            String suffix;
            // Row 0 gets the prefix "I " and every other row gets "II ", both followed by the same
            // localized string to form the title; the name becomes the subtitle.
            if (index == 0) {
               label = new StringBuilder("I ");
               suffix = AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykp, ChoiceListFragment.this.getContext());
            } else {
               label = new StringBuilder("II ");
               suffix = AppUtils.getString(StringIds2.jrihswha_espqjzmvWdfuxvbTykp, ChoiceListFragment.this.getContext());
            }

            this.items.add(new ChoiceListFragment.ChoiceItem(label.append(suffix).toString(), names[index], Integer.valueOf(values[index])));
            // Selection defaults to row 0 when no value matches; if several values match, the last
            // one wins.
            if (((ChoiceListFragment.ChoiceItem)this.items.get(index)).value == selectedValue) {
               this.selected = index;
            }
         }

      }

      @Override
      public final int getCount() {
         return this.items.size();
      }

      @Override
      public final Object getItem(int position) {
         return (ChoiceListFragment.ChoiceItem)this.items.get(position);
      }

      @Override
      public final long getItemId(int position) {
         // The item's value doubles as its row id.
         return (long)((ChoiceListFragment.ChoiceItem)this.items.get(position)).value;
      }

      @Override
      public final View getView(final int position, View convertView, ViewGroup parent) {
         ChoiceListFragment.ViewHolder holder;
         // Holder pattern: views are looked up once per inflated row and reused through the tag
         // when the ListView recycles convertView.
         if (convertView == null) {
            convertView = this.inflater.inflate(LayoutIds.r6l_paboneie_dztres_vnwmm_dedt, parent, false);
            holder = new ChoiceListFragment.ViewHolder();
            holder.titleView = (TextViewExtended)convertView.findViewById(ResourceIds.inswyVjmx_illl);
            holder.subtitleView = (TextViewExtended)convertView.findViewById(ResourceIds.inswyVjmx_yprj);
            holder.radio = (RadioButton)convertView.findViewById(ResourceIds.inswyVjmx_mlcpf);
            convertView.setTag(holder);
         } else {
            holder = (ChoiceListFragment.ViewHolder)convertView.getTag();
         }

         ChoiceListFragment.ChoiceItem item = (ChoiceListFragment.ChoiceItem)this.items.get(position);
         String text = item.title;
         holder.titleView.setText(text);
         text = item.subtitle;
         holder.subtitleView.setText(text);
         boolean checked;
         if (this.selected == position) {
            checked = true;
         } else {
            checked = false;
         }

         holder.radio.setChecked(checked);
         // A fresh listener is attached on every bind so that it captures this row's position even
         // when the view is recycled. notifyDataSetChanged then rebinds all visible rows, so only
         // the new selection's radio stays checked.
         convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               ChoiceAdapter.this.selected = position;
               ChoiceAdapter.this.notifyDataSetChanged();
            }
         });
         return convertView;
      }

      @Override
      public final boolean hasStableIds() {
         return true;
      }
   }

   /**
    * Holder for one row: title and subtitle texts and the integer value that is written to
    * workoutType.
    */
   public final class ChoiceItem {
      public String title;
      public String subtitle;
      public int value;

      ChoiceItem(String title, String subtitle, int value) {
         this.title = title;
         this.subtitle = subtitle;
         this.value = value;
      }
   }

   /**
    * Cached child views of one row, stored as the row view's tag.
    */
   public final class ViewHolder {
      public TextViewExtended titleView;
      public TextViewExtended subtitleView;
      public RadioButton radio;
   }
}
