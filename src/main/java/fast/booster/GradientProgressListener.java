/*
 * Passes each animated float to the bar's setGradientPositionByProgress and redraws, but only once
 * the bar's gradient exists, so earlier frames are skipped.
 */
package fast.booster;

import android.animation.ValueAnimator;

class GradientProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final GradientProgressBar progressBar;

    GradientProgressListener(GradientProgressBar gradientProgressBar) {
        this.progressBar = gradientProgressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (this.progressBar.gradient != null) {
            // Unboxing as Float requires the animator to produce float values.
            float progress = ((Float) animation.getAnimatedValue()).floatValue();
            this.progressBar.setGradientPositionByProgress(progress);
            this.progressBar.invalidate();
        }
    }
}
