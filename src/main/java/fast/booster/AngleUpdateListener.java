/*
 * Copies each animated value into AngleView.angle, wraps it, and asks the view to redraw at the
 * new angle.
 */
package fast.booster;

import android.animation.ValueAnimator;

class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;

    AngleUpdateListener(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.angleView.angle = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Java's % keeps the sign, so 1170 becomes 90 and -1170 becomes -90. The magnitude always
        // stays below 1080.
        this.angleView.angle = this.angleView.angle % 1080.0f;
        this.angleView.refreshAngle();
    }
}
