/*
 * Base for a message dialog with up to three buttons. Title, message and button visibility come
 * from the fragment arguments, and the other texts come from public fields set before the dialog
 * is shown. The hosting activity must implement OnDialogResultListener, which onAttach captures.
 * onCreateDialog builds the dialog through CustomDialogBuilder. When the neutral button is shown,
 * clicks report a numeric code through onItemSelected; otherwise they report a yes or no through
 * onDialogResult.
 */
package dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.battery.CustomDialogBuilder;
import app.battery.DialogCodeListener;
import app.battery.ResultListener;

public abstract class MessageDialogFragment extends DialogFragment {
    public OnDialogResultListener resultListener;
    public String title;
    public String message;
    public String positiveText;
    public String neutralText;

    /**
     * Copied into the builder's useThemeButtonBackground; it is not applied as the fragment's own
     * cancelable setting.
     */
    public boolean cancelable;
    /**
     * These defaults change only when the arguments hold the matching key.
     */
    public boolean showNegativeButton = true;
    public boolean showNeutralButton = false;
    public String negativeText;
    public CustomDialogBuilder builder;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.resultListener = (OnDialogResultListener) activity;
        } catch (ClassCastException e) {
            // The rethrown exception adds the dialog tag to the message, which identifies the
            // dialog whose host lacks the interface.
            throw new ClassCastException(activity.toString() + " must implement OnDialogResultListener for dialog tag: " + getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle args = getArguments();
            this.title = args.getString("KEY_Title");
            this.message = args.getString("KEY_Message");
            // The containsKey checks keep the field defaults when a key is absent, because
            // getBoolean would otherwise return false.
            if (args.containsKey("KEY_ShowNegativeButton")) {
                this.showNegativeButton = args.getBoolean("KEY_ShowNegativeButton");
            }
            if (args.containsKey("KEY_ShowNeutralButton")) {
                this.showNeutralButton = args.getBoolean("KEY_ShowNeutralButton");
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title and message are read again here, so whenever arguments exist they replace the
        // field values, even with null.
        if (getArguments() != null) {
            this.title = getArguments().getString("KEY_Title");
            this.message = getArguments().getString("KEY_Message");
        }

        this.builder = new CustomDialogBuilder(getActivity());
        // Visibility is set on the builder flag and also directly on the button view, if the
        // builder has already created that view.
        boolean showNegative = this.builder.showNegative = this.showNegativeButton;
        View negativeButton = this.builder.views.negativeButton;
        if (negativeButton != null) {
            negativeButton.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        }
        boolean showNeutral = this.builder.showNeutral = this.showNeutralButton;
        View neutralButton = this.builder.views.neutralButton;
        if (neutralButton != null) {
            neutralButton.setVisibility(showNeutral ? View.VISIBLE : View.GONE);
        }
        this.builder.useThemeButtonBackground = this.cancelable;
        // A null or empty text leaves the builder's own default in place.
        if (!TextUtils.isEmpty(this.positiveText)) {
            this.builder.positiveText = this.positiveText;
        }

        if (!TextUtils.isEmpty(this.negativeText)) {
            String text = (String) (this.builder.negativeText = this.negativeText);
            TextView negativeTextView = this.builder.views.negativeButton;
            if (negativeTextView != null) {
                negativeTextView.setText(text);
            }
        }

        if (!TextUtils.isEmpty(this.neutralText)) {
            this.builder.neutralText = this.neutralText;
        }

        if (!TextUtils.isEmpty(this.title)) {
            String text = (String) (this.builder.title = this.title);
            TextView titleView = this.builder.titleView;
            if (titleView != null) {
                titleView.setText(text);
            }
        }

        if (!TextUtils.isEmpty(this.message)) {
            this.builder.message = this.message;
            this.builder.updateMessage();
        }

        // Only one listener is installed, so a dialog reports either codes or a boolean, never
        // both.
        if (this.showNeutralButton) {
            this.builder.codeListener = new DialogCodeListener() {
                @Override
                public final void onResultCode(int code) {
                    resultListener.onItemSelected(code, MessageDialogFragment.this);
                }
            };
        } else {
            this.builder.buttonListener = new ResultListener() {
                @Override
                public final void onResult(boolean isOk) {
                    resultListener.onDialogResult(isOk, MessageDialogFragment.this);
                }
            };
        }

        return this.builder.build();
    }
}
