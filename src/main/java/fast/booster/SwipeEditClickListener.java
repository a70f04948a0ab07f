package fast.booster;

import android.view.View;

class SwipeEditClickListener implements View.OnClickListener {
    final AngleEditView editView;

    SwipeEditClickListener(AngleEditView angleEditView) {
        this.editView = angleEditView;
    }

    @Override
    public void onClick(View view) {
        // Passes the click and the clicked view on to AngleEditView.access$4000.
        AngleEditView.access$4000(this.editView, view);
    }
}
