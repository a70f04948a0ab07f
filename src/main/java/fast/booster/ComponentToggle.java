/*
 * Flips an app component between disabled and its manifest default through PackageManager.
 */
package fast.booster;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentToggle {


    public static void toggleComponent(Context context, String packageName, String className) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(packageName, className);
        int state = pm.getComponentEnabledSetting(componentName);
        // DEFAULT counts as enabled, so a component that was never changed is disabled; any other
        // state, including DISABLED, returns to DEFAULT rather than being forced to ENABLED.
        boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;

        int nextState = enabled ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        // DONT_KILL_APP leaves the app's process running after the change.
        pm.setComponentEnabledSetting(componentName, nextState, PackageManager.DONT_KILL_APP);
    }


}
