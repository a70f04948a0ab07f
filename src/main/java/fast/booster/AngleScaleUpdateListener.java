/*
 * Applies each frame of a switch animation, reporting the scale to onOffListener before setting it
 * on the whole menu view.
 */
package fast.booster;

import android.animation.ValueAnimator;

class AngleScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleMenuView owner;

    AngleScaleUpdateListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = ((Float) animation.getAnimatedValue()).floatValue();
        owner.onOffListener.onScaleChanged(scale);
        owner.setAngleLayoutScale(scale);
    }
}
