/*
 * On click, forwards the edit view and the clicked view to the static
 * AngleEditView.toggleSelection.
 */
package fast.booster;

import android.view.View;

class SwipeEditClickListener implements View.OnClickListener {
    final AngleEditView editView;

    SwipeEditClickListener(AngleEditView angleEditView) {
        this.editView = angleEditView;
    }

    @Override
    public void onClick(View view) {
        AngleEditView.toggleSelection(this.editView, view);
    }
}
