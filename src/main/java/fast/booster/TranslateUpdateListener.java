package fast.booster;

import android.animation.ValueAnimator;

import java.util.ArrayList;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;
    final ArrayList items;
    final ArrayList offsets;

    TranslateUpdateListener(AngleView angleView, ArrayList arrayList, ArrayList arrayList2) {
        this.angleView = angleView;
        this.items = arrayList;
        this.offsets = arrayList2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each item moves a fraction of the way from its parent position to its target. For
        // example, target x 150, parentX 100 and fraction 0.5 give translationX 25.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        for (int i = 0; i < this.items.size(); i++) {
            // offsets must hold at least items.size() entries, in the same order as items.
            double d = ((AngleView.PointOffset) this.offsets.get(i)).x;
            double parentX = ((ItemView) this.items.get(i)).getParentX();
            Double.isNaN(d);
            double d2 = d - parentX;
            double d3 = ((AngleView.PointOffset) this.offsets.get(i)).y;
            double parentY = ((ItemView) this.items.get(i)).getParentY();
            Double.isNaN(d3);
            double d4 = d3 - parentY;
            ((ItemView) this.items.get(i)).setTranslationX((float) d2 * floatValue);
            ((ItemView) this.items.get(i)).setTranslationY((float) d4 * floatValue);
            // Runs once per item on each frame.
            this.angleView.requestLayout();
        }
    }
}
