/*
 * Closes its FloatingAnimWindow when the image animation ends; start and repeat events are
 * ignored.
 */
package fast.booster;

import android.view.animation.Animation;

class FloatingAnimationListener implements Animation.AnimationListener {
    final FloatingAnimWindow floatWindow;

    FloatingAnimationListener(FloatingAnimWindow floatingAnimWindow) {
        floatWindow = floatingAnimWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        floatWindow.dismiss();
    }
}
