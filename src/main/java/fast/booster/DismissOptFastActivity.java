package fast.booster;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Opened when the charging screen closes over a secure lock screen: asks the system to bring up
 * the unlock prompt, then closes.
 */
public class DismissOptFastActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestDismissKeyguard exists from API 26; earlier versions use the window flag. In both
        // cases finish runs at once, without waiting for the unlock.
        if (Build.VERSION.SDK_INT >= 26) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        finish();
    }
}
