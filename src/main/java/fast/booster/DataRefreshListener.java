/*
 * When its animation ends, it rebuilds the AngleView's item list as every data entry except the
 * selected one. It then computes a target offset for each remaining item and passes both lists to
 * applyOffsets.
 */
package fast.booster;

import android.animation.Animator;

import java.util.ArrayList;

class DataRefreshListener implements Animator.AnimatorListener {
    final AngleView angleView;

    DataRefreshListener(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.angleView.items.clear();
        this.angleView.items.addAll(this.angleView.getData());
        // remove(Object) takes out only the first matching entry and leaves the list unchanged if
        // selectedItem is absent.
        this.angleView.items.remove(this.angleView.selectedItem);
        ArrayList arrayList = this.angleView.items;
        if (arrayList != null) {
            // The offsets list is rebuilt from empty so that offset i lines up with item i, which
            // is how applyOffsets pairs them.
            this.angleView.offsets.clear();
            for (int i = 0; i < arrayList.size(); i++) {
                this.angleView.offsets.add(this.angleView.computeOffset(arrayList, i, this.angleView.getQuaIndex()));
            }
        }
        this.angleView.applyOffsets(this.angleView.offsets, this.angleView.items);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
