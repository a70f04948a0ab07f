/*
 * Scales the corner target evenly on each frame of the reversed shrink animation started by
 * shrinkCorner.
 */
package fast.booster;

import android.animation.ValueAnimator;

class CornerShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleMenuView owner;

    CornerShrinkUpdateListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = ((Float) animation.getAnimatedValue()).floatValue();
        owner.cornerView.setScaleX(scale);
        owner.cornerView.setScaleY(scale);
    }
}
