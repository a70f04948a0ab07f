/*
 * Applies each animated value as both the X and Y scale of one view. Unlike ScaleUpdateListener,
 * it does not request a layout.
 */
package fast.booster;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleOnlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleEditView editView;
    final View view;

    ScaleOnlyUpdateListener(AngleEditView angleEditView, View view) {
        this.editView = angleEditView;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A value of 0.5 draws the view at half size around its pivot, which by default is the
        // view's centre.
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.setScaleX(scale);
        this.view.setScaleY(scale);
    }
}
