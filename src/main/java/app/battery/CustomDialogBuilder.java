/*
 * Builds one app-styled Dialog from public fields set beforehand (title, message, optional custom
 * content, up to three text buttons), shows it and reports how it closed. build() inflates the
 * shared layout once and caches the Dialog. show() resets the result state, builds, and registers
 * this object as dismiss listener. Button clicks go through the three click listener classes,
 * which write resultCode and end in onDismiss. The back key is handled in onKey. Both paths report
 * through codeListener or buttonListener, and the dismissed flag stops the dialog's own dismiss
 * callback from reporting a second time.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutResources;
import app.res.AttrResources;
import app.res.DimenResources;
import app.resources3.ResourceIds;

public final class CustomDialogBuilder implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnKeyListener
{
    /**
     * Supplies the default button strings, the inflater, theme attributes, dimensions and display
     * density, and is also the Dialog's context.
     */
    public final Context context;
    /**
     * When true, build() replaces the button panel background with the theme's
     * buttonsPanelBackground drawable.
     */
    public boolean useThemeButtonBackground;

    /**
     * Layout resource inflated as custom content; any non-zero value wins over the customView
     * field.
     */
    public int customLayoutId;
    /**
     * Caller-made content view, used only when customLayoutId is 0; build() first detaches it from
     * any current parent.
     */
    public View customView;
    /**
     * The content view build() actually placed, whether inflated or given, or null; this is what
     * viewListener receives.
     */
    public View contentView;
    /**
     * Button visibility flags. The neutral flag also decides which listener gets the result in
     * onDismiss and onKey.
     */
    public boolean showPositive;
    public boolean showNegative;
    public boolean showNeutral;
    public DialogViewListener viewListener;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    /**
     * Receives the raw DialogInterface button code; it is chosen over buttonListener whenever
     * showNeutral is set.
     */
    public DialogCodeListener codeListener;
    /**
     * Receives true only when the result code is BUTTON_POSITIVE.
     */
    public ResultListener buttonListener;
    public CharSequence title;
    public TextView      titleView;
    public Dialog dialog;
    public TextView      subtitleView;
    public CharSequence message;

    /**
     * Defaults: positive and negative buttons shown with the platform OK and Cancel strings,
     * neutral hidden with no text, and no dialog built yet.
     */
    public CustomDialogBuilder(Context context)
    {
        this.dialog               = null;
        this.showPositive         = true;
        this.showNegative         = true;
        this.showNeutral          = false;
        this.contentView          = null;
        this.useThemeButtonBackground = false;
        this.dismissed            = false;

        this.context         = context;
        this.positiveText    = context.getString(android.R.string.ok);
        this.negativeText    = context.getString(android.R.string.cancel);
    }

    /**
     * Returns the cached Dialog when one exists, so field changes made after the first call are
     * not applied, except the message through updateMessage(). Otherwise it inflates the layout,
     * then fills title, message and buttons, places the custom content, arranges the button panel,
     * sets paddings and registers the key listener, in that order.
     */
    public final Dialog build()
    {
        if(dialog == null)
        {
            dialog = new Dialog(context);
            // Android requires window features to be requested before setContentView; the inflated
            // layout carries its own title view instead.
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

            // dialog is already assigned here, so updateMessage() fills the message view instead
            // of returning early as it does before build().
            updateMessage();

            views.positiveButton = (TextView) dialog.findViewById(ResourceIds.drabedexDialog_btnPositive);
            views.positiveButton.setText(positiveText);
            // Each click listener stores its button code in resultCode, dismisses the dialog and
            // then calls onDismiss on this builder.
            views.positiveButton.setOnClickListener(new PositiveClickListener2(this));
            views.positiveButton.setVisibility(this.showPositive? View.VISIBLE : View.GONE);

            views.negativeButton = (TextView) dialog.findViewById(ResourceIds.drabedexDialog_btnNegative);
            views.negativeButton.setText(negativeText);
            views.negativeButton.setOnClickListener(new NegativeClickListener2(this));
            views.negativeButton.setVisibility(this.showNegative ? View.VISIBLE : View.GONE);

            views.neutralButton = (TextView) dialog.findViewById(ResourceIds.drabedexDialog_btnNeutral);
            views.neutralButton.setText(neutralText);
            views.neutralButton.setOnClickListener(new NeutralClickListener2(this));
            // Needs both the flag and non-empty neutralText, so showNeutral with null text keeps
            // the button hidden.
            views.neutralButton.setVisibility(this.showNeutral && !TextUtils.isEmpty(neutralText) ? View.VISIBLE : View.GONE);

            views.neutralImageButton = (ImageButton)dialog.findViewById(ResourceIds.drabedexDialog_btnNeutralImage);

            // This local shadows the field. An inflated customLayoutId takes precedence, and a
            // given view is removed from its old parent because addView throws
            // IllegalStateException for a view that already has one.
            View customView = null;
            if (customLayoutId != 0)
                customView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(customLayoutId, null);
            else if(this.customView != null) {
                if(this.customView.getParent() != null)
                    ((ViewGroup)this.customView.getParent()).removeView(this.customView);
                customView = this.customView;
            }

            contentView = customView;
            boolean containsScrollable = false;
            boolean contentSet = false;
            views.additionalMessageContainer    = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_additionalMessageViewContainer);
            views.listContainer      = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_layCustomListViewContainer);
            views.messageContainer   = (ViewGroup)dialog.findViewById(ResourceIds.drabedexDialog_layMessageContainer);
            // Content holding a ListView or RecyclerView anywhere in its tree goes into the list
            // container, and the message container is hidden so no message shows beside the list.
            // Other content goes into the additional container under the message.
            if (contentView != null)
            {
                containsScrollable = containsScrollable(contentView);
                if(containsScrollable) {
                    views.listContainer.setVisibility(View.VISIBLE);
                    views.listContainer.removeAllViews();
                    views.listContainer.addView(contentView);
                    views.messageContainer.setVisibility(View.GONE);
                }else{
                    views.additionalMessageContainer.setVisibility(View.VISIBLE);
                    views.additionalMessageContainer.removeAllViews();
                    views.additionalMessageContainer.addView(contentView);
                    views.listContainer.setVisibility(View.GONE);
                }
                contentSet = true;
            }
            else
            {
                views.listContainer.setVisibility(View.GONE);
                views.additionalMessageContainer.setVisibility(View.GONE);
                // With neither content nor message, the message container is hidden too, leaving
                // only the title and the buttons.
                if(TextUtils.isEmpty(message))
                    views.messageContainer.setVisibility(View.GONE);
            }

            if(!showPositive && !showNegative && !showNeutral) {
                dialog.findViewById(ResourceIds.drabedexDialog_buttonPanel).setVisibility(View.GONE);
            }
            views.buttonPanel = (LinearLayout)dialog.findViewById(ResourceIds.drabedexDialog_buttonPanelContainer);
            // If any button's text is wider than 100 dp, the panel becomes a vertical stack.
            // removeAllViews() is needed because the buttons are already children of this panel.
            // They are re-added as positive, neutral, negative, then the image button. Buttons
            // whose text wraps or exceeds 240 dp are aligned to the end.
            if(isWideText(views.positiveButton) || isWideText(views.neutralButton) || isWideText(views.negativeButton)) {
                views.buttonPanel.setOrientation(LinearLayout.VERTICAL);
                views.buttonPanel.removeAllViews();
                if(views.positiveButton.getLineCount() > 1 || isVeryWideText(views.positiveButton))
                    views.positiveButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                views.buttonPanel.addView(views.positiveButton);
                if(views.neutralButton.getLineCount() > 1 || isVeryWideText(views.neutralButton))
                    views.neutralButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                views.buttonPanel.addView(views.neutralButton);
                if(views.negativeButton.getLineCount() > 1 || isVeryWideText(views.negativeButton))
                    views.negativeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                views.buttonPanel.addView(views.negativeButton);
                views.buttonPanel.addView(views.neutralImageButton);
            }

            if(useThemeButtonBackground) {
                View view = dialog.findViewById(ResourceIds.drabedexDialog_buttonPanel);
                try
                {
                    // Single-attribute array, so the drawable sits at index 0. The TypedArray is
                    // recycled after the drawable is read. Any failure is only printed, and the
                    // layout's own background stays.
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


            // Padding depends on which of title and message are non-empty. Title only: without
            // content the title gets padding on all four sides; with content the title's bottom is
            // 0 and the container below gets the smaller title-to-message top gap. Message only:
            // the title container is hidden and the message gets full padding. Both: title bottom
            // 0 and message top gap. Neither: layout defaults remain.
            int dialogPadding 					= (int)context.getResources().getDimension(DimenResources.drabedex_dialogPadding_material);
            int dialogTitleMessagePaddingTop    = (int)context.getResources().getDimension(DimenResources.drabedex_dialogTitleMessagePadding);
            if(TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
                if(!contentSet){
                    views.titleContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, dialogPadding);
                }else if(contentSet){
                    views.titleContainer.setPadding(dialogPadding, dialogPadding, dialogPadding, 0);
                    if(containsScrollable) {
                        views.listContainer.setPadding(dialogPadding, dialogTitleMessagePaddingTop, dialogPadding, dialogPadding);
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

            // Back key presses are routed to onKey, which reports a negative result itself.
            dialog.setOnKeyListener(this);

            // onViewCreated runs once per built dialog, after the content has been added to the
            // dialog's view tree.
            if(contentView != null && viewListener != null)
                viewListener.onViewCreated(contentView);
        }
        return dialog;
    }

    /**
     * Converts the measured pixel width to dp by dividing by densityDpi/160, then compares it with
     * 100. Example: at 480 dpi the divisor is 3, so 360 px of text is 120 dp and counts as wide.
     */
    public final boolean isWideText(TextView textView) {
        if(textView.getText() == null && textView.getText().length() == 0)
            return false;
        return textView.getPaint().measureText(textView.getText().toString()) / ((float) context.getResources().getDisplayMetrics().densityDpi / 160f) > 100;
    }

    /**
     * Same dp conversion with a 240 dp limit. Example: at 320 dpi the divisor is 2, so the text
     * must measure over 480 px.
     */
    public final boolean isVeryWideText(TextView textView) {
        if(textView.getText() == null && textView.getText().length() == 0)
            return false;
        return textView.getPaint().measureText(textView.getText().toString()) / ((float) context.getResources().getDisplayMetrics().densityDpi / 160f) > 240;
    }

    /**
     * Returns true if the view is, or contains, a ListView or RecyclerView.
     */
    public static boolean containsScrollable(View view) {
        // Depth-first search that returns at the first match; a view that is neither a list nor a
        // group yields false.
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
     * Set once a result has been reported, so the later dismiss callback stays silent; cleared by
     * show().
     */
    public boolean dismissed;
    /**
     * DialogInterface button code of the last choice. show() resets it to BUTTON_NEGATIVE, so a
     * dismissal without any button press reports negative.
     */
    public int resultCode;

    /**
     * Resets the result state before every showing, so one builder can be shown repeatedly. It
     * then builds or reuses the dialog, restores saved view state when given, and calls
     * viewListener before the dialog appears. The dismiss listener is set here, not in build(), so
     * a dialog obtained only through build() gets no dismiss callbacks from this object.
     */
    public final void show(Bundle savedInstanceState)
    {
        this.dismissed = false;
        this.resultCode = DialogInterface.BUTTON_NEGATIVE;

        build();

        if(savedInstanceState != null)
            dialog.onRestoreInstanceState(savedInstanceState);

        if(contentView != null && viewListener != null)
            viewListener.onViewShown(contentView);

        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Records the chosen button code for onDismiss to report.
        this.resultCode = which;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // Reports once per showing. With showNeutral on and codeListener set, the raw code goes
        // there; otherwise buttonListener gets true only for BUTTON_POSITIVE; codeListener is the
        // last fallback. Example: neutral pressed with showNeutral false and only buttonListener
        // set gives onResult(false). The click listeners call this directly, and the dialog's
        // dismiss callback calls it again; the flag turns the second call into a no-op.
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
        // Back is reported as a negative result using the same listener priority as onDismiss.
        // dismissed is set before dismiss() so the resulting dismiss callback stays silent.
        // Returning true consumes the key, so the dialog's default cancel handling does not run.
        // Other keys return false and are handled normally.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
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

    public final class DialogViews
    {
        public ViewGroup titleContainer;
        public ViewGroup additionalMessageContainer;
        public TextView positiveButton;
        public TextView negativeButton;
        public TextView neutralButton;
        public ImageButton neutralImageButton;
        public ViewGroup listContainer;
        public ViewGroup messageContainer;
        public LinearLayout buttonPanel;
    }

    /**
     * Holds the views build() looks up; every field stays null until build() runs.
     */
    public final DialogViews views = new DialogViews();
}
