/*
 * Receives a broadcast and, for every intent regardless of its contents, reports shortcut success
 * to the AdSdkInitializer singleton.
 */
package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastHandler extends BroadcastReceiver {

    public BroadcastHandler() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
       AdSdkInitializer.getInstance().notifyShortcutSuccess();
    }

}
