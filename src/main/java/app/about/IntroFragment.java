/*
 * Introduction screen that sets its title in onCreate, then inflates a layout whose three text
 * views and one button are filled with localized strings in onCreateView. The button's click
 * handling lives in IntroButtonClickListener, which is given this fragment.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import com.drabedex.a6w.ui.fragment.BaseFragment;

@ScreenId(12)
public class IntroFragment extends BaseFragment
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The screen title set here uses a different string from the one getTitle returns, and the
    // subtitle is cleared explicitly.
    super.onCreate(savedInstanceState);
    setScreenTitle(AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_olxvbWomvnbk, getActivity()));
    setScreenSubtitle(null);
    setDeviceType(DeviceType.PHONE);
  }

  @Override
  public String getTitle(Context context)
  {
    return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_olxvbWomvnbkEet, context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the framework adds the returned view to the container itself.
    ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_hsilgp6g, container, false);

    ((TextView) layout.findViewById(ResourceIds.rodidA6W_tseAifok)).setText(AppUtils.getString(StringIds2.uvpzyp_ppwIevviej_ppydu, getActivity()));
    ((TextView) layout.findViewById(ResourceIds.rodidA6W_tseTpkfv1)).setText(AppUtils.getString(StringIds2.r6l_kyq_oahp, getActivity()));
    TextView tpkfv2 = (TextView) layout.findViewById(ResourceIds.rodidA6W_tseTpkfv2);
    tpkfv2.setText(AppUtils.getString(StringIds2.rodidWpzlope_azncr2, getActivity()));

    Button button = (Button) layout.findViewById(ResourceIds.rodidA6W_boyEevltvhsc);
    button.setText(getResString(StringIds2.drciSnubjnbdThsm_rmsbljafs));
    // The listener holds a reference to this fragment, so the fragment stays reachable as long as
    // the button keeps the listener.
    button.setOnClickListener(new IntroButtonClickListener(this));

    return layout;
  }
}
