package fast.booster;

import java.util.ArrayList;

class CacheScanAdapter implements JunkScanner.CacheScanCallback {
    final JunkScanner context;

    CacheScanAdapter(JunkScanner context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        context.cacheDone = false;
    }

    @Override
    public void onItemFound(CacheGroup entry) {
        if (context.listener != null) {
            context.listener.onItemFound(entry);
        }
    }

    /**
     * Replaces the scanner's apk, residual and junk lists with the task's own and marks the cache
     * side done.
     */
    @Override
    public void onAllFound(ArrayList<CacheGroup> apkList, ArrayList<CacheGroup> residualList, ArrayList<CacheGroup> junkList) {
        context.cacheDone = true;
        context.apkList = apkList;
        context.residualList = residualList;
        context.junkList = junkList;
        if (context.listener != null) {
            context.listener.onAllFound(context.apkList, context.residualList, context.junkList);
            context.publishIfDone();
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Marks the cache side done and publishes if the app side has already finished.
     */
    @Override
    public void onFinish() {
        context.cacheDone = true;
        context.publishIfDone();
    }
}
