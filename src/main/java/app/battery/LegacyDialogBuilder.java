/*
 * Builds an app-styled Dialog from public fields (title, message, optional custom content, up to
 * three MaterialButton buttons) and reports how it closed. create() makes a new Dialog on every
 * call, resets the result state, restores saved state, and registers this object as key and
 * dismiss listener, but leaves showing the dialog to the caller. The back key goes through onKey
 * and dismissal through onDismiss; both report through codeListener or buttonListener, and the
 * dismissed flag stops a second report. setPositiveText, setTitleText and updateMessage change the
 * live views once create() has run.
 */
package app.battery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutResources;
import app.res.AttrResources;
import app.res.DimenResources;
import app.resources3.ResourceIds;

@Deprecated
public final class LegacyDialogBuilder implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnKeyListener
{
    public CharSequence message;

    public int customLayoutId;
    /**
     * When true, custom content goes into the list container even if it holds no ListView or
     * RecyclerView.
     */
    public boolean forceListLayout;
    public View customView;
    public boolean showPositive;
    public boolean showNegative;
    public boolean showNeutral;
    /**
     * Receives the custom view on each create(), before the view is inspected and placed.
     */
    public ViewPreparedListener viewListener;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public DialogCodeListener codeListener;
    public ResultListener buttonListener;
    public CharSequence title;
    public TextView titleView;
    public Dialog dialog;
    public TextView subtitleView;
    /**
     * Supplies the default strings, the inflater, theme, dimensions and density, and is the
     * Dialog's context.
     */
    public Context context;
    public boolean useThemeButtonBackground;
    /**
     * When true, create() asks for the soft keyboard to stay visible and for the window to pan
     * rather than resize.
     */
    public boolean adjustSoftInput;
    /**
     * Drops the list container's bottom padding in the title-only layout with list content.
     */
    public boolean compactPadding;

    /**
     * Defaults: positive and negative buttons shown with the platform OK and Cancel strings,
     * neutral hidden, and the optional behaviours off.
     */
    public LegacyDialogBuilder(Context context)
    {
        this.showPositive           = true;
        this.showNegative           = true;
        this.showNeutral            = false;
        this.useThemeButtonBackground= false;
        this.adjustSoftInput        = false;
        this.dismissed              = false;
        this.forceListLayout        = false;

        this.context = context;
        this.positiveText = context.getString(android.R.string.ok);
        this.negativeText = context.getString(android.R.string.cancel);
    }

    /**
     * Each call replaces dialog with a new instance, so views from an earlier call are no longer
     * reached by the setters. resultCode starts as BUTTON_NEGATIVE, so a dismissal without a
     * button press reports negative.
     */
    public final Dialog create(Bundle savedInstanceState)
    {
        this.resultCode = DialogInterface.BUTTON_NEGATIVE;
        this.dismissed = false;

        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutResources.drabedex_custom_dialog_material);

        titleView = (TextView)dialog.findViewById(ResourceIds.drabedexDialog_alertTitle);
        titleView.setText(this.title);
        subtitleView = (TextView)dialog.findViewById(ResourceIds.drabedexDialog_alertSubtitle);
        subtitleView.setText(null);

        if(TextUtils.isEmpty(null))
            subtitleView.setVisibility(View.GONE);
        else
            subtitleView.setVisibility(View.VISIBLE);

        ViewGroup layTitleContainer = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_layTitleContainer);
        views.titleContainer = layTitleContainer;
        ViewGroup layTitleButtons = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_drabedexDialog_layTitleButtons);

        // dialog is already assigned, so updateMessage() fills the message view instead of
        // returning early.
        updateMessage();

        views.positiveButton = (MaterialButton) dialog.findViewById(ResourceIds.drabedexDialog_btnPositive);
        views.positiveButton.setText(positiveText);
        views.positiveButton.setOnClickListener(new PositiveClickListener(this));
        views.positiveButton.setVisibility(this.showPositive? View.VISIBLE : View.GONE);

        views.negativeButton = (MaterialButton) dialog.findViewById(ResourceIds.drabedexDialog_btnNegative);
        views.negativeButton.setText(negativeText);
        views.negativeButton.setOnClickListener(new NegativeClickListener(this));
        views.negativeButton.setVisibility(this.showNegative ? View.VISIBLE : View.GONE);

        views.neutralButton = (MaterialButton) dialog.findViewById(ResourceIds.drabedexDialog_btnNeutral);
        views.neutralButton.setText(neutralText);
        views.neutralButton.setOnClickListener(new NeutralClickListener(this));
        // Needs both the flag and non-empty neutralText, so showNeutral with null text keeps the
        // button hidden.
        views.neutralButton.setVisibility(this.showNeutral && !TextUtils.isEmpty(neutralText) ? View.VISIBLE : View.GONE);

        views.neutralImageButton = (ImageButton) dialog.findViewById(ResourceIds.drabedexDialog_btnNeutralImage);

        // An inflated customLayoutId takes precedence over the customView field. A given view is
        // detached from its old parent because addView throws IllegalStateException for a view
        // that already has one.
        View customView = null;
        if (customLayoutId != 0)
            customView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(customLayoutId, null);
        else if(this.customView != null) {
            if(this.customView.getParent() != null)
                ((ViewGroup)this.customView.getParent()).removeView(this.customView);
            customView = this.customView;
        }

        boolean listLayout = false;
        boolean contentSet = false;
        views.additionalMessageContainer    = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_additionalMessageViewContainer);
        views.listContainer      = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_layCustomListViewContainer);
        views.messageContainer   = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_layMessageContainer);
       if (customView != null)
        {
            // The listener runs before containsScrollable, so any lists it adds to the view count
            // toward the layout choice.
            if (viewListener != null)
                viewListener.onViewPrepared(customView);
            // List layout puts the content in the list container and hides the message.
            // forceListLayout selects it even without a scrolling child.
            listLayout = containsScrollable(customView) || forceListLayout;
            if(listLayout) {
                views.listContainer.setVisibility(View.VISIBLE);
                views.listContainer.removeAllViews();
                views.listContainer.addView(customView);
                views.messageContainer.setVisibility(View.GONE);
            }else{
                views.additionalMessageContainer.setVisibility(View.VISIBLE);
                views.additionalMessageContainer.removeAllViews();
                views.additionalMessageContainer.addView(customView);
                views.listContainer.setVisibility(View.GONE);
            }
            contentSet = true;
        }
        else
        {
            views.listContainer.setVisibility(View.GONE);
            views.additionalMessageContainer.setVisibility(View.GONE);
            if(TextUtils.isEmpty(message))
                views.messageContainer.setVisibility(View.GONE);
        }

		if(!showPositive && !showNegative && !showNeutral) {
			dialog.findViewById(ResourceIds.drabedexDialog_buttonPanel).setVisibility(View.GONE);
		}
		views.buttonPanel = (LinearLayout)dialog.findViewById(ResourceIds.drabedexDialog_buttonPanelContainer);
		// Any button text over 100 dp switches the panel to a vertical stack. The buttons are
		// removed and re-added as positive, neutral, negative, then the image button. Texts that
		// wrap or exceed 240 dp are aligned to the end.
		if(isWideButton(views.positiveButton) || isWideButton(views.neutralButton) || isWideButton(views.negativeButton)) {
			views.buttonPanel.setOrientation(LinearLayout.VERTICAL);
			views.buttonPanel.removeAllViews();
			if(views.positiveButton.getLineCount() > 1 || isVeryWideButton(views.positiveButton))
				views.positiveButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			views.buttonPanel.addView(views.positiveButton);
			if(views.neutralButton.getLineCount() > 1 || isVeryWideButton(views.neutralButton))
				views.neutralButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			views.buttonPanel.addView(views.neutralButton);
			if(views.negativeButton.getLineCount() > 1 || isVeryWideButton(views.negativeButton))
				views.negativeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			views.buttonPanel.addView(views.negativeButton);
			views.buttonPanel.addView(views.neutralImageButton);
		}

        if(useThemeButtonBackground) {
            View view = dialog.findViewById(ResourceIds.drabedexDialog_buttonPanel);
            try
            {
                // Single-attribute array, so index 0 holds the drawable. The TypedArray is
                // recycled after the drawable is read. Failures are only printed, and the layout
                // background remains.
                int[] attrsArray = new int[] { AttrResources.buttonsPanelBackground };
                TypedArray ta = context.getTheme().obtainStyledAttributes(attrsArray);
                int indexLayout = 0;
                int layRes = ta.getResourceId(indexLayout, 0);
                Drawable drawable = ta.getDrawable(indexLayout);
                ta.recycle();
                view.setBackgroundDrawable(drawable);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // Same padding rules as by title and message emptiness, with compactPadding affecting the
        // list case. Example: title set, message empty, list content, compactPadding true gives
        // the list container padding (dialogPadding, gap, dialogPadding, 0).
        int dialogPadding 					= (int)context.getResources().getDimension(DimenResources.drabedex_dialogPadding_material);
        int dialogTitleMessagePaddingTop   = (int)context.getResources().getDimension(DimenResources.drabedex_dialogTitleMessagePadding);
        if(TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            if(!contentSet){
                views.titleContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);
            }else if(contentSet){
                views.titleContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, 0);
                if(listLayout){
                    views.listContainer.setPadding(dialogPadding, dialogTitleMessagePaddingTop, dialogPadding, compactPadding? 0 : dialogPadding);
                }else {
                    views.messageContainer.setPadding(dialogPadding, dialogTitleMessagePaddingTop, dialogPadding, dialogPadding);
                }
            }
        }else if(!TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
            views.titleContainer.setVisibility(View.GONE);
            views.messageContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);
        }else if(!TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            views.titleContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, 0);
            views.messageContainer.setPadding(dialogPadding, dialogTitleMessagePaddingTop, dialogPadding, dialogPadding);
        }

        // Back key presses go to onKey, which reports a negative result itself.
        dialog.setOnKeyListener(this);

        // Restored only after every view exists, so the saved state can reach them.
        if(savedInstanceState != null) {
            dialog.onRestoreInstanceState(savedInstanceState);
        }
        // Keeps the keyboard open and pans the window, for content with text input.
        if(adjustSoftInput) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Registered here, so any dismissal of this dialog instance ends in onDismiss.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    /**
     * Converts the measured pixel width to dp (pixels divided by densityDpi/160) and compares it
     * with 100. Example: at 240 dpi the divisor is 1.5, so 180 px is 120 dp and counts as wide.
     */
    public final boolean isWideButton(MaterialButton button) {
        if(button.getText() == null && button.getText().length() == 0)
            return false;
        return button.getPaint().measureText(button.getText().toString()) / ((float) context.getResources().getDisplayMetrics().densityDpi / 160f) > 100;
    }

    /**
     * Same dp conversion with a 240 dp limit. Example: at 160 dpi pixels equal dp, so the text
     * needs over 240 px.
     */
    public final boolean isVeryWideButton(MaterialButton button) {
        if(button.getText() == null && button.getText().length() == 0)
            return false;
        return button.getPaint().measureText(button.getText().toString()) / ((float) context.getResources().getDisplayMetrics().densityDpi / 160f) > 240;
    }

    /**
     * Returns true if the view is, or contains, a ListView or RecyclerView.
     */
    public static boolean containsScrollable(View view) {
        // Depth-first search that returns at the first ListView or RecyclerView found.
        if(view instanceof ListView || view instanceof RecyclerView) {
            return true;
        }else if(view instanceof ViewGroup) {
            ViewGroup group = ((ViewGroup)view);
            for(int i=0;i<group.getChildCount();i++){
                if(containsScrollable(group.getChildAt(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * False before the first create() and after the current dialog has closed.
     */
    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void updateMessage()
    {
        if(dialog == null)
            return;

        TextView tvCustomMessage = (TextView)dialog.findViewById(ResourceIds.drabedexDialog_message);
        tvCustomMessage.setText(message);
        if(!TextUtils.isEmpty(message)) {
            if(message.toString().contains("http://") || message.toString().contains("https://"))
                tvCustomMessage.setMovementMethod(LinkMovementMethod.getInstance());
            else if(message instanceof Spanned) {
                Spanned s2 = (Spanned)message;
                URLSpan[] urls = s2.getSpans(0, s2.length(), URLSpan.class);
                if (urls != null && urls.length > 0) {
                    tvCustomMessage.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        tvCustomMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the text and, once create() has built the views, updates the button immediately;
     * before that, create() applies it.
     */
    public final void setPositiveText(CharSequence positiveText)
    {
        this.positiveText = positiveText;
        if(views.positiveButton != null)
            views.positiveButton.setText(this.positiveText);
    }

    /**
     * Stores the title and updates the live title view if create() has already run.
     */
    public final void setTitleText(CharSequence title)
    {
        this.title = title;
        if(titleView != null)
            titleView.setText(this.title);
    }

    /**
     * Set after a result is reported so later dismiss callbacks stay silent; cleared by create().
     */
    public boolean dismissed;
    /**
     * DialogInterface button code of the last choice, reported by onDismiss.
     */
    public int resultCode;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Records the chosen button code for onDismiss to report.
        this.resultCode = which;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // With showNeutral on and codeListener set, the raw code goes there; otherwise
        // buttonListener gets true only for BUTTON_POSITIVE; codeListener is the fallback. The
        // flag limits this to one report per create().
        if(!dismissed)
        {
            if(showNeutral && codeListener != null)
                codeListener.onResultCode(resultCode);
            else if(buttonListener != null)
                buttonListener.onResult(resultCode == DialogInterface.BUTTON_POSITIVE);
            else if(codeListener != null)
                codeListener.onResultCode(resultCode);
        }

        dismissed = true;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Reports back as negative using the same listener priority as onDismiss, and sets
        // dismissed before dismiss() so the dismiss callback stays silent. It returns true to
        // consume the key; other keys return false.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(showNeutral && codeListener != null)
                codeListener.onResultCode(DialogInterface.BUTTON_NEGATIVE);
            else if(buttonListener != null)
                buttonListener.onResult(false);
            else if(codeListener != null)
                codeListener.onResultCode(DialogInterface.BUTTON_NEGATIVE);
            dismissed = true;
            this.dialog.dismiss();
        } else
            return false;

        return true;
    }

    // ================== Views ================== //

    public final class LegacyDialogViews {
        public ViewGroup titleContainer;
        public ViewGroup additionalMessageContainer;
        public MaterialButton positiveButton;
        public MaterialButton negativeButton;
        public MaterialButton neutralButton;
        public ImageButton neutralImageButton;
        public ViewGroup listContainer;
        public ViewGroup messageContainer;
        public LinearLayout buttonPanel;
    }

    /**
     * View references filled by create(), replaced on each call, and null before the first.
     */
    public final LegacyDialogViews views = new LegacyDialogViews();
}
