/*
 * Collapses a view by scaling it vertically, from its top edge, down to nothing over 400 ms. At
 * the same time it slides every child of a container up by the view's measured height over 600 ms.
 * Both animations drive their targets from update listeners through the two apply helpers. The
 * collapsed view keeps its layout space, because only scale and translation change.
 */
package fast.booster;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ViewCollapseAnimator {
    private static void applyScaleY(View view, ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleY(scale);
    }

    private static void applyTranslateY(ViewGroup containerView, ValueAnimator animation) {
        for (int i = 0; i < containerView.getChildCount(); i++) {
            View child = containerView.getChildAt(i);
            // Every child gets the same offset, the collapsing view included if it is a child of
            // the container.
            child.setTranslationY((Float) animation.getAnimatedValue());
        }
    }

    public static void collapseView(final ViewGroup containerView, final View collapseView) {
        if (collapseView == null) {
            return;
        }
        // A pivot at the top keeps the top edge fixed while the height shrinks.
        collapseView.setPivotY(0f);

        // Read before the animation starts. It is 0 for a view not yet measured, and then the
        // children do not move.
        int distance = collapseView.getMeasuredHeight();
        ValueAnimator viewAnimator = ValueAnimator.ofFloat(1, 0);
        viewAnimator.setDuration(400);
        viewAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        viewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyScaleY(collapseView, animation);
            }
        });
        viewAnimator.start();

        // The collapse above runs even when there is no container to slide.
        if (containerView == null || containerView.getChildCount() == 0) {
            return;
        }
        // For a 300 px view the children move from 0 to -300 px, finishing 200 ms after the scale
        // ends.
        ValueAnimator contentAnimator = ValueAnimator.ofFloat(0, -distance);
        contentAnimator.setDuration(600);
        contentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyTranslateY(containerView, animation);
            }
        });
        contentAnimator.start();
    }
}
