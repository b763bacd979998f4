/*
 * A single static screen: onCreate sets the tutorial layout and makes its close button finish the
 * activity.
 */
package com.drabedex.a6w.tutorial;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import app.R;

/**
 * The tutorial that the exercise settings open on their first visit (the "abh" extra names it):
 * how the exercise settings and the exercise order work. The button closes it.
 */
public final class ExercisesTutorialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercises_tutorial);
        findViewById(R.id.exercises_tutorial_close).setOnClickListener(v -> finish());
    }
}
