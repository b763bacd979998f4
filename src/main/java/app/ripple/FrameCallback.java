/*
 * Advances the ripple by one frame per handler message: it grows the effect radius by a
 * time-scaled step, fades in the fill of flat effects, stops once the effect covers its bounds
 * (calling exit if the finger was already lifted), and otherwise queues the next frame 16 ms
 * later.
 */
package app.ripple;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

public final class FrameCallback implements Handler.Callback {

    public final TouchRippleDrawable drawable;

    public FrameCallback(TypedRippleDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        final long now = AnimationUtils.currentAnimationTimeMillis();
        long dt = now - drawable.lastFrameTime;
        drawable.lastFrameTime = now;
        int count = msg.arg1;
        final RippleEffect effect = (RippleEffect) drawable.effect;
        if(effect.flat) {
            if(effect.radius == 0) {
                effect.fillPaint.setAlpha(0);
            } else if(effect.fillPaint.getAlpha() < 255) {
                effect.fillPaint.setAlpha(Math.min(255, effect.fillPaint.getAlpha() + 50));
            }
        }
        // scale the step by elapsed frames (16 ms each), clamped to 1..2
        float scale = Math.max(Math.min(dt / 16.0f, 2), 1);
        // With dt 40 the factor is 2.5, clamped to 2, so an exiting effect with exitSpeed 8 px
        // grows by 16 px this frame.
        scale *= effect.exiting ? effect.exitSpeed : effect.enterSpeed;
        effect.radius += scale;

        if(effect.isCovering()) {
            effect.fillPaint.setAlpha(255);
            effect.animating = false;
        } else {
            effect.animating = true;
        }

        if(!effect.animating && effect.exiting) {
            effect.exit();
        }

        boolean animate = effect.animating;
        drawable.invalidateSelf();
        // The loop ends once the effect covers or the drawable can no longer ripple; arg1 counts
        // frames.
        if(animate && drawable.canRipple()) {
            Message msg0 = drawable.handler.obtainMessage(TouchRippleDrawable.STATE_IDLE);
            msg0.arg1 = count + 1;
            drawable.handler.sendMessageDelayed(msg0, 16);
        }

        return true;
    }
}
