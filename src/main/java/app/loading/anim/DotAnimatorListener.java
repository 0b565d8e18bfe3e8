/*
 * Copies one animator's current value into slot index of a PulseDotsDrawable's scales array and
 * invalidates it, so the next draw shows that dot at its new size.
 */
package app.loading.anim;

import android.animation.ValueAnimator;

public class DotAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PulseDotsDrawable drawable;
    public final int index;

    public DotAnimatorListener(PulseDotsDrawable drawable, int index) {
        this.drawable = drawable;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PulseDotsDrawable.getScales(drawable)[index] = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
