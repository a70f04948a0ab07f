/*
 * Dismisses its LottieFloatingWindow when the Lottie animation ends; start, repeat and cancel
 * events do nothing, so a cancelled animation leaves the window showing.
 */
package fast.booster;

import android.animation.Animator;

class LottieAnimationListener implements Animator.AnimatorListener {

    final LottieFloatingWindow floatWindow;

    LottieAnimationListener(LottieFloatingWindow lottieFloatingWindow) {
        floatWindow = lottieFloatingWindow;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        floatWindow.dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }
}
