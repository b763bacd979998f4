/*
 * Shows saved progress photos in a view pager. On view creation it starts the statistics task, and
 * StatisticsLoadCallback later fills the pager with a PhotoPagerAdapter and closes the task. Until
 * the result arrives, the progress layout passed to the callback stands between the user and the
 * content. On destroy the activity's shared image loader is released.
 */
package app.statistics.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.fragments.ScreenId;
import app.ids.LayoutIds;
import app.ids.ResourceIds;
import app.ids.StringIds2;
import app.notification.compat.AppUtils;
import app.request.TaskListener;
import app.workout3.StatisticsService;

import com.drabedex.a6w.ui.fragment.BaseFragment;

import com.drabedex.view.progressable.ProgressableLayout;

import app.activities.ActivityListener;

import imageloader.RequestManager;

import task.callback.NullValue;

@ScreenId(23)
public class PhotoGalleryFragment extends BaseFragment {
    /**
     * Created in onCreateView and closed by StatisticsLoadCallback once its result has been
     * applied.
     */
    public TaskListener dataLoader;

    @Override
    public final String getTitle(Context context) {
        return AppUtils.getString(StringIds2.drciNjwqhaotnuTusf_gdjuqttdnrGrfcrgmEwh, context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportedDevices(DeviceType.PHONE, DeviceType.TABLET);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_zkukvhhslt_hagwdyp, container, false);

        ViewPager            viewPager    = root.findViewById(ResourceIds.gudhyCpuqampVpvqPnvsb);
        ProgressableLayout progressLayout = root.findViewById(ResourceIds.gedubntaLatzta);
        // The same task class is loaded by WeightHeightFragment, so both screens read one
        // Statistics result type.
        dataLoader = getMainActivity().stateHelper.create(StatisticsService.ComputeStatistics.class);
        // The fragment goes in twice, once as the owner the callback writes into and once as the
        // Liveness the guard checks before delivering.
        dataLoader.submit(new StatisticsLoadCallback(this, this, progressLayout, viewPager));
        // The callback is submitted before execute, so it is registered when the result comes
        // back.
        dataLoader.execute(new NullValue[0]);
        // Records 23, this fragment's ScreenId value, as the screen last shown.
        com.google.android.play.core.appupdate.AppGlobals.shownScreenId = 23;
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // getInstance can return null when no loader exists for the activity, so release runs only
        // on a found instance.
        RequestManager imageLoader = RequestManager.getInstance(getActivity());

        if (imageLoader != null) {
            imageLoader.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The title joins two string resources with ": ".
        getActivity().setTitle(getResString(StringIds2.tk_bkejobtdzm_jnrgxgdrda) + ": " + getResString(StringIds2.nbgyyduSuaotrazwj_pzvPiwuon));
        Activity activity = getActivity();
        // Only activities implementing ActivityListener are told the screen resumed.
        if (activity instanceof ActivityListener) {
            ((ActivityListener) activity).onScreenResumed();
        }
    }
}
