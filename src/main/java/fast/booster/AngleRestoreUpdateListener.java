/*
 * Moves the floating copy on each frame of a restore by blending the start and end points with the
 * animated ratio.
 */
package fast.booster;

import android.animation.ValueAnimator;

class AngleRestoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleMenuView owner;
    final float startX;
    final float endX;
    final float startY;
    final float endY;
    AngleRestoreUpdateListener(AngleMenuView owner, float startX, float endX, float startY, float endY) {
        this.owner = owner;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }
    public void onAnimationUpdate(ValueAnimator animation) {
        float ratio = ((Float) animation.getAnimatedValue()).floatValue();
        // The ratio runs from 1 to 0, so the position goes from start to end; startX 500, endX 300
        // and ratio 0.25 give 350.
        owner.moveBy((startX - endX) * ratio + endX, (startY - endY) * ratio + endY, false);
    }
}
