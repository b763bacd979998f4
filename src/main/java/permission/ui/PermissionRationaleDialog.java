/*
 * Abstract rationale dialog that turns a single button answer into a Result for the dialog
 * registry. Subclasses fill in the builder and supply a default title. onCreateDialog wires this
 * instance in as both view and button listener, and onResult wraps the answer and passes it to
 * deliverResult.
 */
package permission.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;

import app.battery.ResultListener;
import app.battery.LegacyDialogBuilder;
import app.battery.ViewPreparedListener;
import dialog2.ParamDialogFragment;

public abstract class PermissionRationaleDialog extends ParamDialogFragment<PermissionRationaleDialog.Args, PermissionRationaleDialog.Result>
        implements ViewPreparedListener, ResultListener {
    public LegacyDialogBuilder dialogBuilder;

    public abstract void configureDialog(LegacyDialogBuilder builder);

    public abstract String getDefaultTitle(Args params);

    @Override
    public final void onViewPrepared(View view) {
    }

    @Override
    public final void onResult(boolean callbackParam) {
        Result result = new Result();
        result.allowed = callbackParam;
        // dontAskAgain is always false on this path, so only the allowed flag drives the
        // delegate's callback.
        result.dontAskAgain = false;
        deliverResult(result);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        dialogBuilder = new LegacyDialogBuilder(getActivity());
        dialogBuilder.viewListener = this;
        dialogBuilder.buttonListener = this;
        configureDialog(dialogBuilder);

        // A null or empty title falls back to getDefaultTitle, and the chosen text becomes the
        // builder's message.
        CharSequence title = !TextUtils.isEmpty(params.title) ?
                params.title : getDefaultTitle(params);

        dialogBuilder.message = title;
        dialogBuilder.updateMessage();

        return dialogBuilder.create(null);
    }

    public static final class Result implements Serializable {
        public boolean allowed;
        public boolean dontAskAgain;
    }

    /**
     * Serializable so it can be carried as dialog parameters; requestCode ties the answer back to
     * the request in the delegate's callbacks.
     */
    public static final class Args implements Serializable {
        public final int requestCode;
        public final PermissionRequestInfo permission;
        public final CharSequence title;

        public Args(int requestCode, PermissionRequestInfo permission, String message) {
            this.requestCode = requestCode;
            this.permission = permission;
            this.title = message;
        }
    }
}
