package fast.booster;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After an animation completes, copies targetProgress into startProgress so the next animated
 * setProgress begins where the ring stopped.
 */
class ProgressEndListener extends AnimatorListenerAdapter {
    final CircleProgressView view;

    ProgressEndListener(CircleProgressView circleProgressView) {
        view = circleProgressView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        view.startProgress = view.targetProgress;
    }
}
