/*
 * Maps an input to a value by linear interpolation between samples spaced step = 1/(n-1) apart.
 * Inputs at or above 1 return 1, and inputs at or below 0 return 0, whatever the sample values.
 */
package animation;

import android.view.animation.Interpolator;

import androidx.lifecycle.MiscHelpers;

/**
 * Interpolates linearly between evenly spaced sample values.
 */
public abstract class ArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] samples = this.values;
        // The index is capped at n-2 so that min+1 stays in range. For example, with 5 samples and
        // f=0.6, 2.4 truncates to index 2, and the fraction is (0.6-0.5)/0.25 = 0.4. At least two
        // samples are needed.
        int min = Math.min((int) ((f * ((float) (samples.length - 1))) / 1.0f), samples.length - 2);
        float stepSize = this.step;
        float fraction = (f - (((float) min) * stepSize)) / stepSize;
        float start = samples[min];
        return MiscHelpers.interpolate(samples[min + 1], start, fraction, start);
    }
}
