/*
 * Finishes a restore started by animateRestore: it hides the floating copy, shows the original
 * item again, clears currentItem and reopens restoreIdle.
 */
package fast.booster;

import android.animation.Animator;
import android.view.View;

class AngleRestoreEndListener implements Animator.AnimatorListener {
    final AngleMenuView owner;

    AngleRestoreEndListener(AngleMenuView owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        owner.itemInfoView.setVisibility(View.GONE);
        if (owner.currentItem != null) {
            owner.currentItem.setVisibility(View.VISIBLE);
        }
        owner.currentItem = null;
        owner.restoreIdle = true;
        owner.angleView.setIsRestoreFinish(true);
        // Reports the fan's current index last, after every flag has been reset.
        owner.dragItemListener.onItemDragged(owner.angleView.getViewsIndex());
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
