/*
 * Builds a settings row by inflating its layout into this vertical LinearLayout, then reads key,
 * title and summary from the XML attributes. The inner container takes clicks and passes them to
 * toggle. There a click listener that returns true stops the default action, which is showDialog:
 * empty here and overridden by rows with a dialog. Subclasses read and write their value in the
 * default SharedPreferences under key, and isPersistent tells whether a key is set.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: title, summary and a widget frame. Its value lives in the default
 * SharedPreferences under key (android:key in the layout, or setKey). A click on the row goes to
 * toggle(): the click listener may take it (returning true), otherwise showDialog() runs.
 */
public class Preference extends LinearLayout implements View.OnClickListener {
  public String key;
  public String summary;
  public final SharedPreferences sharedPreferences;
  public final View container;
  public final TextView titleView;
  public final TextView summaryView;
  public OnPreferenceClickListener clickListener;
  public SharedPreferences.OnSharedPreferenceChangeListener onChangeListener;

  public Preference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    LayoutInflater.from(context).inflate(R.layout.preference_v2, this, true);
    container = findViewById(R.id.preference_layOuterContainer);
    titleView = findViewById(android.R.id.title);
    summaryView = findViewById(android.R.id.summary);
    // Clicks, and the long clicks set through setAdditionalPreferenceLongClickListener, are taken
    // by the inner container, not by this layout.
    container.setOnClickListener(this);
    // Runs last, after every view field has been found, because it writes to titleView and
    // summaryView.
    readAttributes(context, attrs);
  }

  public void readAttributes(Context context, AttributeSet attrs) {
    TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.Preference);
    // Null when the layout gives no android:key, which makes the row non-persistent.
    key = t.getString(R.styleable.Preference_android_key);
    // Set on the view directly: subclasses' setTitle may need fields that the constructor has not
    // assigned yet.
    titleView.setText(t.getString(R.styleable.Preference_android_title));
    setSummary(t.getString(R.styleable.Preference_cxPreferenceSummary));
    t.recycle();
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  /** Rows without a key keep their value in memory only. */
  public boolean isPersistent() {
    // False for a null key as well as an empty one.
    return !TextUtils.isEmpty(key);
  }

  public String getTitle() {
    return titleView.getText().toString();
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setTitle(int titleId) {
    // Resolves the string against this view's context and goes through setTitle(String), so a
    // subclass override of that method sees the text too.
    setTitle(getContext().getString(titleId));
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
    summaryView.setText(summary);
    // A null or empty summary hides the summary view, so the title stands alone.
    summaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
  }

  public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
    clickListener = listener;
  }

  public void setOnPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    onChangeListener = listener;
  }

  public void setAdditionalPreferenceLongClickListener(View.OnLongClickListener listener) {
    container.setOnLongClickListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // View.setEnabled does not reach a layout's children, so the container and both text views are
    // switched one by one.
    container.setEnabled(enabled);
    titleView.setEnabled(enabled);
    summaryView.setEnabled(enabled);
  }

  @Override
  public void onClick(View view) {
    toggle();
  }

  public void toggle() {
    // The listener sees the click first; if it returns false, or there is none, the click falls
    // through to showDialog.
    if (clickListener == null || !clickListener.onPreferenceClick(this)) {
      showDialog();
    }
  }

  /** Rows with a dialog open it here. */
  public void showDialog() {
  }
}
