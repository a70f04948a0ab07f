/*
 * Scales the corner target evenly on each frame of the expand animation started by expandCorner.
 */
package fast.booster;

import android.animation.ValueAnimator;

class CornerScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleMenuView owner;

    CornerScaleUpdateListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = ((Float) animation.getAnimatedValue()).floatValue();
        owner.cornerView.setScaleX(scale);
        owner.cornerView.setScaleY(scale);
    }
}
