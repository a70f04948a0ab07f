package fast.booster;

import android.animation.ValueAnimator;

/**
 * Stores each animated value in animatedProgress, which onDraw uses as the arc fraction, then
 * schedules a redraw with postInvalidate.
 */
class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView view;

    ProgressUpdateListener(CircleProgressView circleProgressView) {
        view = circleProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.animatedProgress = (float) valueAnimator.getAnimatedValue();
        view.postInvalidate();
    }
}
