package com.drabedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/**
 * A button that can switch into a loading state: it is disabled and a progress indicator shows
 * over it, with an optional text in place of its label.
 */
public class MaterialLoadingButton extends FrameLayout {
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public CharSequence text;

    public MaterialLoadingButton(Context context) {
        this(context, null);
    }

    public MaterialLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new MaterialButton(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final void setText(CharSequence text) {
        this.text = text;
        button.setText(text);
    }

    @Override
    public final void setOnClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /**
     * Leaving the loading state brings the label back.
     */
    public final void setLoading(Boolean loading, CharSequence loadingText) {
        boolean on = Boolean.TRUE.equals(loading);
        button.setEnabled(!on);
        button.setText(on && loadingText != null ? loadingText : text);
        progressBar.setVisibility(on ? VISIBLE : GONE);
    }
}
