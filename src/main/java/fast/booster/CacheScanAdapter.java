/*
 * Relays callbacks from the file junk-scan task into JunkScanner. It stores the APK, residual and
 * junk lists and marks the cache half done, so publishIfDone can emit a result once the app half
 * has finished as well.
 */
package fast.booster;

import java.util.ArrayList;

class CacheScanAdapter implements JunkScanner.CacheScanCallback {
    final JunkScanner scanner;

    CacheScanAdapter(JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onStart() {
        scanner.cacheDone = false;
    }

    @Override
    public void onItemFound(CacheGroup entry) {
        if (scanner.listener != null) {
            scanner.listener.onItemFound(entry);
        }
    }

    @Override
    public void onAllFound(ArrayList<CacheGroup> apkList, ArrayList<CacheGroup> residualList, ArrayList<CacheGroup> junkList) {
        scanner.cacheDone = true;
        scanner.apkList = apkList;
        scanner.residualList = residualList;
        scanner.junkList = junkList;
        // From this callback, publishIfDone is reached only when a listener is set; onFinish calls
        // it without that condition.
        if (scanner.listener != null) {
            scanner.listener.onAllFound(scanner.apkList, scanner.residualList, scanner.junkList);
            scanner.publishIfDone();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        scanner.cacheDone = true;
        scanner.publishIfDone();
    }
}
