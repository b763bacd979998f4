/*
 * An abstract drawable that exposes its mutable state and leaves radius and shape updates to
 * subclasses.
 */
package shapes;

import android.graphics.drawable.Drawable;

import shadow.ShadowParams;

/** A card background whose shape follows its elevation and that of the views above it. */
public abstract class CardDrawable extends Drawable {
    public CardState state;

    public abstract void setRadius(float radius);

    public abstract void invalidateShape();

    public static final class CardState {
        /**
         * Never created here, so it stays null until assigned.
         */
        public ShadowParams shadowParams;
        /** The summed elevation of the views above the card's view. */
        public float parentOffset;
    }
}
