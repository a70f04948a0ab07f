/*
 * Applies each animated value as the uniform X and Y scale of one view. It then asks the AngleView
 * for a new layout pass on every frame.
 */
package fast.booster;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;
    final View view;

    ScaleUpdateListener(AngleView angleView, View view) {
        this.angleView = angleView;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Scale is a drawing property, so a value of 1 restores the view's normal size.
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
        this.angleView.requestLayout();
    }
}
