package fast.booster;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SettingsPage page;

    BackClickListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.getHostActivity().finish();
    }
}
