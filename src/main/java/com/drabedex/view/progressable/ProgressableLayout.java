package com.drabedex.view.progressable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.progress.ProgressReporter;

/**
 * Shows its content, or a progress indicator with an optional message while any caller's work is
 * running. Each caller marks its work with a key; the content comes back once every key is hidden.
 */
public class ProgressableLayout extends FrameLayout implements ProgressReporter {
    public final LinkedHashSet<Object> running = new LinkedHashSet<>();
    public final ArrayList<View> hidden = new ArrayList<>();
    public final LinearLayout progressView;
    public final ProgressBar progressBar;
    public final TextView messageView;
    /**
     * The screen's reload, set once its first result has arrived.
     */
    public Runnable onRefresh;

    public ProgressableLayout(Context context) {
        this(context, null);
    }

    public ProgressableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new LinearLayout(context);
        progressView.setOrientation(LinearLayout.VERTICAL);
        progressView.setGravity(Gravity.CENTER);
        progressView.setVisibility(GONE);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        progressView.addView(progressBar);
        progressView.addView(messageView);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final boolean isInProgress() {
        return !running.isEmpty();
    }

    /**
     * A later call for a running key only replaces the message.
     */
    @Override
    public final void showProgress(Object key, CharSequence message) {
        running.add(key);
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
        update();
    }

    @Override
    public final void hideProgress(Object key) {
        running.remove(key);
        update();
    }

    public final void setOnRefresh(Runnable onRefresh) {
        this.onRefresh = onRefresh;
    }

    /**
     * While busy, the content children that were visible are hidden; they are shown again when the
     * last key is hidden, so children the screen hid itself stay hidden.
     */
    public final void update() {
        boolean busy = isInProgress();
        if (busy && progressView.getVisibility() != VISIBLE) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progressView && child.getVisibility() == VISIBLE) {
                    child.setVisibility(INVISIBLE);
                    hidden.add(child);
                }
            }
            progressView.setVisibility(VISIBLE);
            progressView.bringToFront();
        } else if (!busy && progressView.getVisibility() == VISIBLE) {
            progressView.setVisibility(GONE);
            for (View child : hidden) child.setVisibility(VISIBLE);
            hidden.clear();
        }
    }
}
