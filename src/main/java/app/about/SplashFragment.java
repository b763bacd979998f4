/*
 * Splash screen that inflates its layout and waits 1.5 seconds. It then removes itself from the
 * navigation stack and tells the host activity it is ready.
 */
package app.about;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.a6w.ui.fragment.BaseFragment;
import app.fragments.ScreenId;
import app.ids.LayoutIds;
import state.StateHolder;

@ScreenId(39)
public class SplashFragment extends BaseFragment
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setDeviceType(BaseFragment.DeviceType.PHONE);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return (ViewGroup) inflater.inflate(LayoutIds.r6l_paboneie_sfuuvcu_je, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The Handler binds to the looper of the thread calling onViewCreated, the main thread, so
		// the delayed runnable runs on the UI thread.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public final void run()
			{
				// By the time the delay ends, the activity may be gone, finishing or destroyed; in
				// those cases the pop and the ready signal are skipped.
				if (getActivity() != null && ! getActivity().isFinishing() &&
					! getActivity().isDestroyed())
				{
					getNavigationHost().fragmentChanger.popFragment();
					((StateHolder) getActivity()).isReady();
				}
			}
		}, 1500L);
	}
}
