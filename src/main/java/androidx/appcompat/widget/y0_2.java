package androidx.appcompat.widget;

import androidx.appcompat.app.AppCompatDelegate;

/** The app's night mode value: off. */
public final class y0_2 {
    public static final int a = AppCompatDelegate.MODE_NIGHT_NO;
}
