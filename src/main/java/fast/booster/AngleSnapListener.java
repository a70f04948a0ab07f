/*
 * Runs after an AngleView animation ends. It works out which 90-degree quarter the angle has
 * landed in and passes that quarter to the handler for the view's current position.
 */
package fast.booster;

import android.animation.Animator;

class AngleSnapListener implements Animator.AnimatorListener {
    final AngleView angleView;

    AngleSnapListener(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The quarter is found by truncating toward zero, so an angle of 275 gives 3 and an angle
        // of -100 gives -1.
        int quarter = (int) (this.angleView.angle / 90.0f);
        if (this.angleView.isFirstPosition()) {
            this.angleView.handleFirstPosition(quarter);
        } else if (this.angleView.isSecondPosition()) {
            this.angleView.handleSecondPosition(quarter);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
