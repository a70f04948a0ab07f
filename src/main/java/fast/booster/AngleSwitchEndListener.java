/*
 * Ends a switch animation by reopening switchIdle; after a switch-out (switchType 1) it also
 * reports the stored position to onOffListener.
 */
package fast.booster;

import android.animation.Animator;

class AngleSwitchEndListener implements Animator.AnimatorListener {
    final AngleMenuView owner;
    final int position;

    AngleSwitchEndListener(AngleMenuView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        owner.switchIdle = true;
        if (owner.switchType == 1) {
            owner.onOffListener.onPositionChanged(position);
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
