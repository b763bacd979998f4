// Stand-in for the stepper library's layout (not served here): shows the adapter's steps one at a
// time, in order, under the step's title, with back and next buttons; next becomes "Complete" on
// the last step. Next asks the shown step to verify first. The listener hears of each move.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.stepstone.stepper.adapter.FragmentStepAdapter;

import stepmodel.StepInfo;

public class StepperLayout extends LinearLayout {
    public interface f_2 {
        /** The step moved on to the next one. */
        void onNext();

        /** Another step is shown (after next or back). */
        void onStepChanged();

        /** The shown step failed its check and stays. */
        void onReselected();

        /** The last step was completed. */
        void onFinish();
    }

    /** The step shown first. */
    public int E;
    private final TextView title;
    private final ViewPager pager;
    private final Button back;
    private final Button next;
    private FragmentStepAdapter adapter;
    private f_2 listener;

    public StepperLayout(Context context, AttributeSet attrs) {
        // The custom styling attributes in attrs are ignored here; the library's layout reads them
        // for its look and button labels.
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 24, 0, 24);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        back = new Button(context);
        back.setText("Back");
        next = new Button(context);
        bar.addView(back, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        });
        next.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                goNext();
            }
        });
    }

    public void setAdapter(FragmentStepAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        show(Math.max(0, Math.min(E, adapter.getCount() - 1)));
    }

    public void setListener(f_2 listener) {
        this.listener = listener;
    }

    private void goNext() {
        Step step = adapter.current instanceof Step ? (Step) adapter.current : null;
        if (step != null && step.verifyStep() != null) {
            step.onReselected();
            if (listener != null) {
                listener.onReselected();
            }
            return;
        }
        int position = pager.getCurrentItem();
        if (position == adapter.getCount() - 1) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        show(position + 1);
        if (listener != null) {
            listener.onNext();
            listener.onStepChanged();
        }
    }

    private void goBack() {
        int position = pager.getCurrentItem();
        if (position > 0) {
            show(position - 1);
            if (listener != null) {
                listener.onStepChanged();
            }
        }
    }

    private void show(int position) {
        E = position;
        pager.setCurrentItem(position, false);
        StepInfo info = adapter.createStep(position);
        boolean last = position == adapter.getCount() - 1;
        title.setText(info == null ? null : info.title);
        next.setText(info != null && info.nextLabel != null ? info.nextLabel : last ? "Complete" : "Next");
        next.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, info == null || last ? 0 : info.nextIconRes, 0);
        back.setCompoundDrawablesRelativeWithIntrinsicBounds(info == null ? 0 : info.backIconRes, 0, 0, 0);
        back.setVisibility(position == 0 ? INVISIBLE : VISIBLE);
    }
}
