/*
 * Builds its view from the QuestionLayout's question. refresh inflates the poll layout, sets the
 * question text and adds one check box per answer, listening to each. Every toggle then rewrites
 * the stored string from the state of all boxes, so storage mirrors the whole selection rather
 * than the last change.
 */
package com.drabedex.utils.poll.view;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import java.util.ArrayList;

import quiz.QuestionLayout;

/**
 * Shows a poll question with a check box per answer. The checked answers are stored, joined with
 * '#', in the default preferences under the question's key.
 */
public class PollMultipleSelectionView extends QuestionLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Boxes in answer order; the stored string follows this order, not the order of clicks.
     */
    public final ArrayList<CheckBox> boxes = new ArrayList<>();

    public PollMultipleSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void refresh() {
        // Clearing both the views and the list lets refresh run again without leftover boxes being
        // counted.
        removeAllViews();
        boxes.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds.cxpoll_view_poll_multiple, this);
        ((TextView) findViewById(ResourceIds.poll_txtQuestion)).setText(question.text);
        ViewGroup answers = findViewById(ResourceIds.poll_layAnswers);
        for (String answer : question.answers) {
            CheckBox box = (CheckBox) inflater.inflate(LayoutIds.cxpoll_view_checkbox, answers, false);
            box.setText(answer);
            box.setOnCheckedChangeListener(this);
            answers.addView(box);
            boxes.add(box);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Answers A, B and C with A and C checked store A#C; with none checked the empty string is
        // stored.
        ArrayList<String> chosen = new ArrayList<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                chosen.add(box.getText().toString());
            }
        }
        // commit writes synchronously on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                .putString(question.getKey(), TextUtils.join("#", chosen)).commit();
    }
}
