/*
 * Finishes a removal animation. It clears the items' translations, drops the selected item from
 * the view's data, and sets removeDone.
 */
package fast.booster;

import android.animation.Animator;

import java.util.ArrayList;

class RemoveAnimatorListener implements Animator.AnimatorListener {
    final AngleView angleView;
    final ArrayList items;

    RemoveAnimatorListener(AngleView angleView, ArrayList items) {
        this.angleView = angleView;
        this.items = items;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This zeroes the per-frame translations set by the translate listeners, so each item is
        // drawn back at its laid-out position.
        for (int i = 0; i < this.items.size(); i++) {
            ((ItemView) this.items.get(i)).setTranslationX(0.0f);
            ((ItemView) this.items.get(i)).setTranslationY(0.0f);
        }
        this.angleView.getData().remove(this.angleView.selectedItem);
        // initRects runs only when exactly one data entry is left after the removal.
        if (this.angleView.getData().size() == 1) {
            this.angleView.loadingView.initRects();
        }
        // The flag is set last, so anything that sees it also sees the updated data.
        this.angleView.removeDone = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
