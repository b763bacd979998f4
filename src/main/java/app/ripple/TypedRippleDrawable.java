/*
 * Configures the touch drawable from styled attributes: it picks or keeps a shape effect, applies
 * colours and flags read from the array, then installs that effect as the drawable's renderer and
 * attaches it. Attach runs last because it derives the ripple colour from the fill colour unless a
 * custom ripple colour was read.
 */
package app.ripple;

import android.content.res.TypedArray;

import app.battery.StyleableRes;

public final class TypedRippleDrawable extends TouchRippleDrawable {


    public RippleEffect rippleEffect;

    public void applyAttributes(final TypedArray typedArray) {
        // 1 gives a rounded rectangle, 2 a circle, any other value a plain one; -1 keeps the
        // existing effect, if there is one.
        final int type = typedArray.getInt(StyleableRes.RippleEffect_rippleShape, -1);
        // A new shape replaces the old effect and drops every setting applied to it earlier.
        if(type != -1 || this.rippleEffect == null) {
            RippleEffect effect = null;
            if(type == 1) {
                RectRippleEffect rect = new RectRippleEffect(context);
                rect.rounded = true;
                effect = rect;
            } else if(type == 2) {
                effect = new CircleRippleEffect(context);
            } else {
                effect = new RectRippleEffect(context);
            }
            this.rippleEffect = effect;
        }

        final int count = typedArray.getIndexCount();
        // Only attributes present in the array are visited, so the getColor defaults of 0 never
        // apply.
        for(int i = 0, index; i < count; ++i) {
            index = typedArray.getIndex(i);
            if(index == StyleableRes.RippleEffect_rippleEffectColor) {
                this.rippleEffect.ripplePaint.setColor(typedArray.getColor(index, 0));
                // Keeps attach from overwriting this colour with the derived one.
                this.rippleEffect.hasCustomColor = true;
            } else if(index == StyleableRes.RippleEffect_rippleShapeColor) {
                this.rippleEffect.fillPaint.setColor(typedArray.getColor(index, 0));
            } else if(index == StyleableRes.RippleEffect_rippleFlat) {
                this.rippleEffect.flat = typedArray.getBoolean(index, false);
            } else if(index == StyleableRes.RippleEffect_rippleShapeShadow) {
                this.rippleEffect.showShadow = typedArray.getBoolean(index, false);
            } else if(index == StyleableRes.RippleEffect_rippleAnimPositionFromTouch) {
                this.rippleEffect.positionFromTouch = typedArray.getBoolean(index, true);
            }
        }

        // Assigns the inherited effect field, which draw, bounds changes and the frame loop read.
        effect = this.rippleEffect;
        effect.attach(this);
    }
}
