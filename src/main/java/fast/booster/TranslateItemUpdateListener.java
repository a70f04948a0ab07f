/*
 * Moves a single item, picked by index, part of the way from its parent position to a target
 * offset. The animated value acts as the fraction of the distance covered.
 */
package fast.booster;

import android.animation.ValueAnimator;

import java.util.ArrayList;

class TranslateItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;
    final AngleView.PointOffset offset;
    final ArrayList items;
    final int index;

    TranslateItemUpdateListener(AngleView angleView, AngleView.PointOffset offset, ArrayList items, int index) {
        this.angleView = angleView;
        this.offset = offset;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        double targetX = this.offset.x;
        double parentX = ((ItemView) this.items.get(this.index)).getParentX();
        // The parent position is read again on each frame, so the path follows it if it changes
        // during the animation.
        double dx = targetX - parentX;
        double targetY = this.offset.y;
        double parentY = ((ItemView) this.items.get(this.index)).getParentY();
        double dy = targetY - parentY;
        ((ItemView) this.items.get(this.index)).setTranslationX((float) dx * fraction);
        ((ItemView) this.items.get(this.index)).setTranslationY((float) dy * fraction);
        this.angleView.requestLayout();
    }
}
