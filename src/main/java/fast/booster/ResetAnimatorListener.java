/*
 * Finishes a reset animation. It zeroes every item's translation, lets the AngleView rebuild them
 * through resetItems, and then sets resetDone.
 */
package fast.booster;

import android.animation.Animator;

import java.util.ArrayList;

class ResetAnimatorListener implements Animator.AnimatorListener {
    final AngleView angleView;
    final ArrayList items;

    ResetAnimatorListener(AngleView angleView, ArrayList items) {
        this.angleView = angleView;
        this.items = items;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        for (int i = 0; i < this.items.size(); i++) {
            ((ItemView) this.items.get(i)).setTranslationX(0.0f);
            ((ItemView) this.items.get(i)).setTranslationY(0.0f);
        }
        // Translations are cleared before resetItems runs, so the items are repositioned from
        // their laid-out spots rather than from an offset state.
        this.angleView.resetItems(this.items);
        this.angleView.resetDone = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
