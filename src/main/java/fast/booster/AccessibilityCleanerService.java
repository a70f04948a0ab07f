package fast.booster;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility service the junk screen checks for before it opens the app-details screens
 * of the apps whose caches were found (JunkPresenter, R.id.hg). While that walk runs (the
 * junk-scanning flag), it presses the clear-cache control of each app-details window of the
 * settings app, through the app's storage page where the details screen shows none, and goes
 * back. Declared in the manifest with res/xml/accessibility_cleaner.xml.
 */
public class AccessibilityCleanerService extends AccessibilityService {
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    /**
     * Labels are matched literally in English, so a settings app in another language is not
     * matched.
     */
    private static final String CLEAR_CACHE = "Clear cache";
    private static final String STORAGE = "Storage";

    /**
     * Set when the storage page was opened, so that two backs lead out of it and the details.
     */
    private boolean onStoragePage;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only window changes of the settings app act, and only while the junk walk runs; every
        // other event is left alone.
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || !SETTINGS_PACKAGE.contentEquals(String.valueOf(event.getPackageName()))
                || !FastApplication.getInstance().getSettings().isJunkScanning()) {
            return;
        }
        AccessibilityNodeInfo window = getRootInActiveWindow();
        AccessibilityNodeInfo clearCache = findByText(window, CLEAR_CACHE);
        // Clear cache found: press it, then go back once to leave the details screen, or twice
        // when the storage page was opened first.
        if (clearCache != null) {
            click(clearCache);
            performGlobalAction(GLOBAL_ACTION_BACK);
            if (onStoragePage) {
                performGlobalAction(GLOBAL_ACTION_BACK);
            }
            onStoragePage = false;
        } else {
            // No clear-cache control here: open the storage page if there is one. A failed click
            // records false, so the next window gets no extra back.
            onStoragePage = click(findByText(window, STORAGE));
        }
    }

    private static AccessibilityNodeInfo findByText(AccessibilityNodeInfo node, String text) {
        if (node == null) {
            return null;
        }
        // Matching is case-insensitive on the whole text, so the label must be exactly this text.
        // The search is depth-first and the first hit wins.
        if (node.getText() != null && text.equalsIgnoreCase(node.getText().toString())) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findByText(node.getChild(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the node, or the row that holds it when the text itself takes no clicks.
     */
    private static boolean click(AccessibilityNodeInfo node) {
        // Climbs to the nearest clickable ancestor; if there is none, or it is disabled, the
        // result is false.
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        return node != null && node.isEnabled() && node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Override
    public void onInterrupt() {
    }
}
