/*
 * Adapts the platform ValueAnimator duration-scale callback to an
 * AnimationHandler.DurationScaleChangeListener33: each onChanged call passes the held listener and
 * the new scale to that type's static a method.
 */
package app.animation;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleAdapter implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleAdapter(AnimationHandler.DurationScaleChangeListener33 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(float f) {
        AnimationHandler.DurationScaleChangeListener33.a(listener, f);
    }
}
