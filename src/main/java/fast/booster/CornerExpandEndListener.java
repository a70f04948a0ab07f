package fast.booster;

import android.animation.Animator;

/**
 * Marks the corner visible only once its grow animation ends; a cancelled animation leaves it
 * unchanged.
 */
class CornerExpandEndListener implements Animator.AnimatorListener {
    final AngleMenuView owner;

    CornerExpandEndListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // The corner is now grown, so the next shrinkCorner runs.
        owner.cornerVisible = true;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
