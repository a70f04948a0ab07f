package fast.booster;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityChecker {

    public static boolean isAccessibilityServiceEnabled(String serviceName) {
        AccessibilityManager am = (AccessibilityManager) FastApplication.getInstance().getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> services = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo service : services) {
            if (service.getId().contains(serviceName)) {
                return true;
            }
        }
        return false;
    }

}
