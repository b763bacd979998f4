package com.drabedex.view.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view in its layouts; screens use it as a plain text view.
 */
public class TextViewExtended extends AppCompatTextView {
    public TextViewExtended(Context context) {
        super(context);
    }

    public TextViewExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
