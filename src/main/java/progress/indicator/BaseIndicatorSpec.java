/*
 * Reads the shared settings of a progress indicator from styled attributes into public fields that
 * drawing delegates use. Missing values fall back to resource dimensions, the theme's primary
 * color and the theme's disabled alpha. Every value is read once in the constructor;
 * invalidateSpec is left to subclasses.
 */
package progress.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.notification.compat.AppUtils;
import app.resources2.Dimens;
import app.resources2.MotionTokens;
import app.resources2.Styleable;

import resources.ResourceUtils;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * Base specification of a progress indicator, read from its styled attributes.
 */
public abstract class BaseIndicatorSpec {
    /**
     * Holds one entry for a single color, or several from an integer-array resource; it is never
     * empty after construction.
     */
    public int[] indicatorColors = new int[0];

    public int trackThickness;

    /**
     * Clamped to half the thickness, so a rounded end is at most a semicircle.
     */
    public int trackCornerRadius;

    /**
     * Raw behavior codes that default to 0 when unset; CircularDrawingDelegate compares them with
     * 1 and 2.
     */
    public int showAnimationBehavior;

    public int hideAnimationBehavior;

    /**
     * Either the trackColor attribute, or the first indicator color faded by the theme's disabled
     * alpha.
     */
    public int trackColor;

    public BaseIndicatorSpec(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes) {

        int defaultTrackThickness =
            context
                .getResources()
                .getDimensionPixelSize(Dimens.mtrl_progress_track_thickness);

        int[] attrIds = Styleable.BaseProgressIndicator;
        int[] defaultStyle = new int[0];
        ThemeEnforcement.checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes);
        ThemeEnforcement.checkTextAppearance(context, attrs, attrIds, defStyleAttr, defStyleRes, defaultStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes);

        trackThickness =
            ResourceUtils.getDimensionPixelSize(
                context,
                a,
                Styleable.BaseProgressIndicator_trackThickness,
                defaultTrackThickness);
        // For example, a thickness of 10 px and a requested radius of 8 px give a radius of 5 px.
        trackCornerRadius =
            Math.min(
                ResourceUtils.getDimensionPixelSize(
                    context,
                    a,
                    Styleable.BaseProgressIndicator_trackCornerRadius,
                    /* defaultValue= */ 0),
                trackThickness / 2);
        showAnimationBehavior =
            a.getInt(Styleable.BaseProgressIndicator_showAnimationBehavior, 0);
        hideAnimationBehavior =
            a.getInt(Styleable.BaseProgressIndicator_hideAnimationBehavior, 0);

        // Try to read in the indicator and track colors from the theme. If they can't be read take the
        // default color.
        if (!a.hasValue(Styleable.BaseProgressIndicator_indicatorColor)) {
            int color = AppUtils.getThemeColor(context, MotionTokens.colorPrimary, Color.WHITE);
            indicatorColors = new int[]{color};
        } else {
            // A direct color value becomes the only color, while any reference is read as an
            // integer-array resource of colors.
            if (a.peekValue(Styleable.BaseProgressIndicator_indicatorColor).type != TypedValue.TYPE_REFERENCE) {
                indicatorColors = new int[]{a.getColor(Styleable.BaseProgressIndicator_indicatorColor, Color.WHITE)};
            } else {
                indicatorColors =
                    context
                        .getResources()
                        .getIntArray(a.getResourceId(Styleable.BaseProgressIndicator_indicatorColor, -1));
                // Rejecting an empty array keeps indicatorColors[0] valid for the track color
                // below.
                if (indicatorColors.length == 0) {
                    throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
                }
            }
        }
        if (a.hasValue(Styleable.BaseProgressIndicator_trackColor)) {
            trackColor = a.getColor(Styleable.BaseProgressIndicator_trackColor, Color.WHITE);
        } else {
            // If trackColor is not used, set the trackColor attribute as indicatorColor with
            // the theme's disabled alpha.
            trackColor = indicatorColors[0];
            float alpha;
            final int[] alphaAttr = new int[]{android.R.attr.disabledAlpha};
            final TypedArray ta = context.getTheme().obtainStyledAttributes(alphaAttr);
            // Uses 0.2 when the theme has no disabledAlpha.
            alpha = ta.getFloat(0, 0.2f);
            ta.recycle();
            // For example, an alpha of 0.38 gives 96.9, which the cast truncates to 96 out of 255.
            trackColor = AppUtils.multiplyAlpha(trackColor, (int) (alpha * 255));
        }

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        a.recycle();
    }

    public abstract void invalidateSpec();
}
