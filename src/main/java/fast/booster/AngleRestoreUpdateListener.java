package fast.booster;

import android.animation.ValueAnimator;

/**
 * fromX and fromY hold the start and end x; toX and toY the start and end y.
 */
class AngleRestoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleMenuView owner;
    final float fromX;
    final float fromY;
    final float toX;
    final float toY;
    AngleRestoreUpdateListener(AngleMenuView owner, float f, float f2, float f3, float f4) {
        this.owner = owner;
        fromX = f;
        fromY = f2;
        toX = f3;
        toY = f4;
    }
    public void onAnimationUpdate(ValueAnimator animation) {
        // Ratio runs from 1 to 0, moving from the first value of each pair to the second.
        float ratio = ((Float) animation.getAnimatedValue()).floatValue();
        owner.moveBy((fromX - fromY) * ratio + fromY, (toX - toY) * ratio + toY, false);
    }
}
