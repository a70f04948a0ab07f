/*
 * When an animation ends, and the bar still has a handler and isRunning is true, posts message 1
 * to that handler after 1.6 seconds; once isRunning is false nothing is scheduled.
 */
package fast.booster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DelayedRestartListener extends AnimatorListenerAdapter {
    final GradientProgressBar progressBar;

    DelayedRestartListener(GradientProgressBar gradientProgressBar) {
        this.progressBar = gradientProgressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.progressBar.handler != null && this.progressBar.isRunning) {
            this.progressBar.handler.sendEmptyMessageDelayed(1, 1600);
        }
    }
}
