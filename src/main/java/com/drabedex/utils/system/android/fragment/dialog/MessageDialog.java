/*
 * onCreateDialog builds the dialog through CustomDialogBuilder from the Params that
 * ParamDialogFragment supplies, with this fragment as the builder's button listener. A button
 * press arrives at onResult as a boolean and goes to deliverResult as a DialogResult.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

import app.battery.CustomDialogBuilder;
import app.battery.ResultListener;
import dialog2.DialogResult;
import dialog2.ParamDialogFragment;

/**
 * A message with a positive and an optional negative button, shown through a DialogManagerImpl
 * registry; the pressed button goes back as the result.
 */
public class MessageDialog extends ParamDialogFragment<MessageDialog.Params, DialogResult> implements ResultListener {

    public static final class Params implements Serializable {
        public String title;
        public String message;
        public String positiveButtonText;
        public String negativeButtonText;
        /**
         * On by default; set it false to show only the positive button.
         */
        public boolean showNegativeButton = true;
        /**
         * Off by default, so the dialog can't be cancelled unless the caller sets it.
         */
        public boolean cancelable;
        /**
         * Caller's data for the callback; kept only while the process lives, so it need not be
         * serializable.
         */
        public transient Object data;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
        builder.title = params.title;
        builder.message = params.message;
        // Null or empty button texts leave the builder's own labels in place.
        if (!TextUtils.isEmpty(params.positiveButtonText)) builder.positiveText = params.positiveButtonText;
        if (!TextUtils.isEmpty(params.negativeButtonText)) builder.negativeText = params.negativeButtonText;
        builder.showNegative = params.showNegativeButton;
        builder.buttonListener = this;
        setCancelable(params.cancelable);
        return builder.build();
    }

    @Override
    public final void onResult(boolean positive) {
        // true maps to POSITIVE and false to NEGATIVE.
        deliverResult(positive ? DialogResult.POSITIVE : DialogResult.NEGATIVE);
    }
}
