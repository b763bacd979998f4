/*
 * Section heading view that inflates its own layout into this LinearLayout and lets callers set
 * its title text.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A section heading between preference rows.
 */
public class Separator extends LinearLayout {
  public final TextView titleView;

  public Separator(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.preference_separator_material, this, true);
    titleView = findViewById(android.R.id.title);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setTitle(int titleId) {
    // Takes a string resource id, which the TextView resolves.
    titleView.setText(titleId);
  }
}
