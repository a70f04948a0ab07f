package fast.booster;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Moves just the item at index toward one target offset.
 */
class TranslateItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;
    final AngleView.PointOffset offset;
    final ArrayList items;
    final int index;

    TranslateItemUpdateListener(AngleView angleView, AngleView.PointOffset pointOffset, ArrayList arrayList, int i) {
        this.angleView = angleView;
        this.offset = pointOffset;
        this.items = arrayList;
        this.index = i;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // translation = (target - parent position) * fraction. For example, offset.y 80, parentY
        // 20 and fraction 0.25 give translationY 15.
        double d = this.offset.x;
        double parentX = ((ItemView) this.items.get(this.index)).getParentX();
        Double.isNaN(d);
        double d2 = d - parentX;
        double d3 = this.offset.y;
        double parentY = ((ItemView) this.items.get(this.index)).getParentY();
        Double.isNaN(d3);
        double d4 = d3 - parentY;
        ((ItemView) this.items.get(this.index)).setTranslationX((float) d2 * floatValue);
        ((ItemView) this.items.get(this.index)).setTranslationY((float) d4 * floatValue);
        this.angleView.requestLayout();
    }
}
