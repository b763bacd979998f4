/*
 * Dialog fragment that reads a parameter object from its arguments. It reports one result to the
 * activity's dialog manager under the root of its DialogTag chain.
 */
package dialog2;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

public class ParamDialogFragment<Param, Result> extends DialogFragment {
    public Param params;
    public boolean resultDelivered = false;

    public final void deliverResult(Result result) {
        // Results are dropped when the activity is gone, finishing or destroyed, or when the
        // fragment is being removed.
        if (getActivity() == null
            || getActivity().isFinishing()
            || getActivity().isDestroyed()
            || isRemoving()) {
            return;
        }
        if (resultDelivered) {
            return;
        }
        if (getActivity() instanceof DialogManagerProvider) {
            // The flag is set before the manager is called, so a second call is ignored even if
            // onResult throws.
            resultDelivered = true;
            DialogManager manager = ((DialogManagerProvider) getActivity()).getDialogManager();
            // Results are reported under the root tag of the dialog chain
            DialogTag tag = ((DialogTag) getArguments().getSerializable("DialogTag")).root;

            ((DialogManagerImpl) manager).onResult(tag, params, result);
        } else {
            throw new RuntimeException("Activity must implement DialogManagerProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseBundle args = getArguments();
        if (args != null && args.containsKey("ARG_FRAGMENT_PARAMS")) {
            // The cast is unchecked, so a value of the wrong type fails only later, where params
            // is used as Param.
            params = (Param) args.get("ARG_FRAGMENT_PARAMS");
        }
        super.onCreate(savedInstanceState);
    }
}
