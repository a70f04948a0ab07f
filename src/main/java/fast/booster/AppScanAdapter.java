/*
 * Forwards events from the app-cache size task into the shared JunkScanner. It records when that
 * half of the scan is done and calls publishIfDone, so a result goes out once the cache half is
 * done too.
 */
package fast.booster;

import java.util.ArrayList;

class AppScanAdapter implements JunkScanner.AppScanCallback {

    final JunkScanner scanner;
    AppScanAdapter(JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onStart() {
        scanner.appDone = false;
    }

    @Override public void onItemFound(CacheGroup entry) {
        if (scanner.listener != null) {
            scanner.listener.onAppCacheFound(entry);
        }
    }

    @Override public void onItemsFound(ArrayList<CacheGroup> list) {
        scanner.appDone = true;
        scanner.cacheList = list;
        if (scanner.listener != null) {
            scanner.listener.onItemsFound(scanner.cacheList);
            scanner.publishIfDone();
        }
    }

    /**
     * Cancel does nothing here, so appDone keeps the false value set in onStart and nothing is
     * published from this path.
     */
    @Override public void onCancel() { }

    @Override public void onFinish() {
        scanner.appDone = true;
        scanner.publishIfDone();
    }
}
