/*
 * Ad configuration that tries native ad adapters in list order. It listens to the active adapter,
 * and on each failure it reports the failure and loads the next one, until one loads or the list
 * runs out. The loaded adapter is kept as current, and success, clicks and final failure go to the
 * AdEventCallback.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.List;

/**
 * 按配置的广告id列表依次去尝试, 直到加载成功或所有广告都加载失败
 *
 */

public class TaskChain extends AdConfig implements NativeSourceListener {

    private AdEventCallback listener;
    private List<NativeAdAdapter> tasks;
    private NativeAdAdapter current = null;

    public TaskChain(long expireTime) {
        super(expireTime);
    }

    @Override public List<AdObject> getAds() {
        List<AdObject> ads = new ArrayList<AdObject>();
        // tasks must be set before this call, or addAll throws on null.
        ads.addAll(tasks);
        return ads;
    }

    @Override public void onLoaded(NativeAdAdapter adapter) {
        this.current = adapter;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override public void onFailed(NativeAdAdapter failedTask, int errorCode, String failedReason) {
        if (listener != null) {
            listener.onTaskFailed(failedTask.getNetworkName(), failedTask.getAdUnitId(),
                    errorCode, failedReason);
        }
        // indexOf returns the first equal entry.
        int index = tasks.indexOf(failedTask);
        // With three tasks, a failure at index 1 loads index 2; a failure at index 2 is the last,
        // so the whole chain reports failure.
        if (index < tasks.size() - 1) {
            try {
                // The chain attaches itself as listener before load, so that task's result comes
                // back here.
                tasks.get(index + 1).setListener(this);
                tasks.get(index + 1).load();
            } catch (AdException e) {
                // A load that throws is treated like a reported failure, recursing onward to try
                // the task after it.
                onFailed(tasks.get(index + 1), -1, e.getMessage());
            }
        } else {
            if (listener != null) {
                listener.onFailed(this);
            }
        }
    }

    @Override public void onImpression(NativeAdAdapter adapter) {
        /* just ignore */
    }

    @Override public void onClicked(NativeAdAdapter adapter) {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    public void setTasks(List<NativeAdAdapter> tasks) {
        this.tasks = tasks;
    }


    /**
     * Resets every adapter and clears current; if tasks was never set, nothing happens.
     */
    public void resetTasks() throws AdException {
        if (tasks == null) {
            return;
        }
        for (NativeAdAdapter adapter : tasks) {
            adapter.reset();
        }
        this.current = null;
    }
}
