package fast.booster;

class GradientProgressListener implements ProgressAnimator.AnimatorUpdateCallback {
    final GradientProgressBar progressBar;

    GradientProgressListener(GradientProgressBar gradientProgressBar) {
        this.progressBar = gradientProgressBar;
    }

    @Override
    public void onAnimationUpdate(ProgressAnimator progressAnimator) {
        // Frames that arrive while there is no gradient are skipped. The animated value is a boxed
        // Float.
        if (this.progressBar.gradient != null) {
            float floatValue = ((Float) progressAnimator.getAnimatedValue()).floatValue();
            this.progressBar.setGradientPositionByProgress(floatValue);
            this.progressBar.invalidate();
        }
    }
}
