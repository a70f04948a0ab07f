/*
 * Once the corner target's shrink animation ends, reopens cornerReady so expandCorner can start
 * again, and has the corner view restore itself.
 */
package fast.booster;

import android.animation.Animator;

class CornerShrinkEndListener implements Animator.AnimatorListener {
    final AngleMenuView owner;

    CornerShrinkEndListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        owner.cornerReady = true;
        owner.cornerView.restore();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
