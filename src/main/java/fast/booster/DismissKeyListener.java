/*
 * Closes the owner ad on every key event it receives, key-down and key-up alike. It returns true,
 * so the key is consumed and goes no further.
 */
package fast.booster;

import android.view.KeyEvent;
import android.view.View;

class DismissKeyListener implements View.OnKeyListener {

    final DirectInterstitialAd owner;

    DismissKeyListener(DirectInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        owner.close();
        return true;
    }
}
