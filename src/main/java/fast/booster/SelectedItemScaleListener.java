/*
 * Scales the AngleView's selectedItem by each animated value and requests a layout on every frame.
 */
package fast.booster;

import android.animation.ValueAnimator;

class SelectedItemScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;

    SelectedItemScaleListener(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // selectedItem is read on every frame, so if the selection changes mid-animation, the new
        // item is the one that gets scaled.
        this.angleView.selectedItem.setScaleX(scale);
        this.angleView.selectedItem.setScaleY(scale);
        this.angleView.requestLayout();
    }
}
