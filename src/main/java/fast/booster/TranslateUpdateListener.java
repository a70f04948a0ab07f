/*
 * Moves every item toward its own target offset by the animated fraction. Item i pairs with offset
 * i, so the offsets list must be at least as long as the items list.
 */
package fast.booster;

import android.animation.ValueAnimator;

import java.util.ArrayList;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;
    final ArrayList items;
    final ArrayList offsets;

    TranslateUpdateListener(AngleView angleView, ArrayList items, ArrayList offsets) {
        this.angleView = angleView;
        this.items = items;
        this.offsets = offsets;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // At a fraction of 0, every item sits at its laid-out place. At 1, each one is shifted by
        // the full difference between its target and getParentX/getParentY.
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        for (int i = 0; i < this.items.size(); i++) {
            double targetX = ((AngleView.PointOffset) this.offsets.get(i)).x;
            double parentX = ((ItemView) this.items.get(i)).getParentX();
            double dx = targetX - parentX;
            double targetY = ((AngleView.PointOffset) this.offsets.get(i)).y;
            double parentY = ((ItemView) this.items.get(i)).getParentY();
            double dy = targetY - parentY;
            ((ItemView) this.items.get(i)).setTranslationX((float) dx * fraction);
            ((ItemView) this.items.get(i)).setTranslationY((float) dy * fraction);
            // A layout is requested once per item on each frame.
            this.angleView.requestLayout();
        }
    }
}
