package fast.booster;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service the junk screen checks for before it opens the app-details screens
 * of the apps whose caches were found (JunkPresenter, R.id.hg). Declared in the manifest with
 * res/xml/accessibility_cleaner.xml.
 */
public class AccessibilityCleanerService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
