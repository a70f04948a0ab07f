/*
 * Runs a junk scan as two concurrent tasks, a file scan and an app-cache size scan. Each task
 * reports through an adapter that writes the package-private fields here. Partial results go
 * straight to the listener. Once both done flags are true, publishIfDone flattens the four group
 * lists into CacheItem lists and hands a single JunkResult to the listener.
 */
package fast.booster;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JunkScanner {

    /**
     * One result object is reused across scans; each publish overwrites its four lists.
     */
    private JunkResult result;
    private Context context;

    private DataModule module;


    /**
     * Set by the adapters on start and on finish; both must be true before anything is published.
     */
    boolean cacheDone;
    boolean appDone;


    /**
     * Start out empty, so buildItems has lists to iterate even if an adapter never replaces them.
     */
    ArrayList<CacheGroup> cacheList;
    ArrayList<CacheGroup> apkList;
    ArrayList<CacheGroup> residualList;
    ArrayList<CacheGroup> junkList;


    private JunkScanTask cacheTask;
    private CacheSizeTask appTask;
    Listener listener;

    public JunkScanner(BaseBoostApplication application, DataModule module) {
        this.context = application;
        this.module = module;
        cacheList = new ArrayList<>();
        apkList = new ArrayList<>();
        residualList = new ArrayList<>();
        junkList = new ArrayList<>();
        result = new JunkResult();
    }

    /**
     * Every call made once both flags are true rebuilds the lists and calls onResult again, so a
     * second adapter callback publishes a second time. A listener must be set by then, because
     * onResult is called directly.
     */
    final void publishIfDone() {
        if (cacheDone
                && appDone) {
            result.setCacheList(buildItems(cacheList, 0))
                    .setApkList(buildItems(apkList, 1))
                    .setJunkList(buildItems(junkList, 2))
                    .setResidualList(buildItems(residualList, 3));
            listener.onResult(result);
        }
    }

    /**
     * Only each group's children become items; the top-level groups themselves are not added, and
     * children flagged as system start checked. Example: groups with 2 and 0 children give 2
     * items, both tagged with type.
     */
    private ArrayList<CacheItem> buildItems(ArrayList<CacheGroup> groupList, int type) {
        ArrayList<CacheItem> items = new ArrayList<>();
        for (CacheGroup g : groupList) {
            for (int j = 0; j < g.getChildren().size(); j++) {
                CacheGroup item = g.getChildren().get(j);
                CacheItem cacheItem = new CacheItem(item, type);
                if (item.isSystem()) {
                    cacheItem.setChecked(true);
                }
                items.add(cacheItem);
            }
        }
        return items;
    }


    /**
     * Each call creates and starts two new tasks; the earlier tasks are replaced in the fields
     * without being cancelled here.
     */
    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        cacheTask = new JunkScanTask(new CacheScanAdapter(this));
        cacheTask.execute();

        appTask = new CacheSizeTask(new AppScanAdapter(this));
        appTask.execute();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes the clean-check request from RecordCache and sends it, with the selected items,
     * through DataRequester.
     */
    public void report(BoostHost host, List<Selectable> items) {
        RecordCache cache = module.getRecordCache();
        CleanCheckRequest request = cache.getCleanCheck();
        module.getSender().requestCleanCheck(host, request, items);
    }

    public void cancel() {
        if (cacheTask != null) {
            cacheTask.cancel(true);
        }
        if (appTask != null) {
            appTask.cancel(true);
        }
    }


    public interface Listener {
        void onStart();

        void onResult(JunkResult result);

        void onItemFound(CacheGroup entry);

        void onItemsFound(ArrayList<CacheGroup> list);

        void onAllFound(ArrayList<CacheGroup> apkList,
                        ArrayList<CacheGroup> residualList,
                        ArrayList<CacheGroup> junkList);

        void onAppCacheFound(CacheGroup entry);
    }

    public interface CacheScanCallback {
        void onStart();

        void onItemFound(CacheGroup entry);

        void onAllFound(ArrayList<CacheGroup> apkList,
                        ArrayList<CacheGroup> residualList,
                        ArrayList<CacheGroup> junkList);

        void onCancel();

        void onFinish();
    }

    public interface AppScanCallback {
        void onStart();

        void onItemFound(CacheGroup entry);

        void onItemsFound(ArrayList<CacheGroup> list);

        void onCancel();

        void onFinish();
    }
}
