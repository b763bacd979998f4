package com.drabedex.view.ripple;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button with a touch ripple in its layouts; the platform button draws the ripple.
 */
public class RippleButton extends AppCompatButton {
    public RippleButton(Context context) {
        super(context);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
