/*
 * Two calls an implementor must provide: close itself, and start an intent for a result.
 */
package fast.booster;

import android.content.Intent;

public interface IntentLauncher {

    void dismiss();

    void launchForResult(Intent intent, int requestCode);
}
