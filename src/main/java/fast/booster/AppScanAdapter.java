package fast.booster;

import java.util.ArrayList;

class AppScanAdapter implements JunkScanner.AppScanCallback {

    final JunkScanner context;
    AppScanAdapter(JunkScanner context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        context.appDone = false;
    }

    @Override public void onItemFound(CacheGroup entry) {
        if (context.listener != null) {
            context.listener.onAppCacheFound(entry);
        }
    }

    /**
     * The task's list becomes cacheList, which is JunkResult index 0, and the app side is marked
     * done.
     */
    @Override public void onItemsFound(ArrayList<CacheGroup> list) {
        context.appDone = true;
        context.cacheList = list;
        if (context.listener != null) {
            context.listener.onItemsFound(context.cacheList);
            context.publishIfDone();
        }
    }

    @Override public void onCancel() { }

    /**
     * Marks the app side done and publishes if the cache side has already finished.
     */
    @Override public void onFinish() {
        context.appDone = true;
        context.publishIfDone();
    }
}
