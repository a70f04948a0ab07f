package fast.booster;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the cache size of every installed package (StorageStatsManager, API 26 and up). Each
 * package with a cache becomes one group holding one item whose path is the package name.
 */
public class CacheSizeTask extends AsyncTask<Void, CacheGroup, ArrayList<CacheGroup>> {

    private final JunkScanner.AppScanCallback callback;
    private final Context context;

    public CacheSizeTask(JunkScanner.AppScanCallback callback) {
        this.callback = callback;
        this.context = BaseBoostApplication.getInstance();
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the scan starts.
        callback.onStart();
    }

    @Override
    protected ArrayList<CacheGroup> doInBackground(Void... voids) {
        ArrayList<CacheGroup> list = new ArrayList<>();
        // Below API 26 StorageStatsManager does not exist, so the callback gets an empty list.
        if (Build.VERSION.SDK_INT < 26) {
            return list;
        }
        PackageManager packageManager = context.getPackageManager();
        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            // Cancelling stops between packages; a cancelled task then gets onCancelled, not
            // onPostExecute.
            if (isCancelled()) {
                break;
            }
            long cacheBytes;
            try {
                StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
                cacheBytes = stats.getCacheBytes();
            } catch (Exception e) {
                continue;
            }
            // A package with no cache gets no group.
            if (cacheBytes <= 0) {
                continue;
            }
            // Without applicationInfo the package name is used as the label.
            String name = info.applicationInfo != null ? info.applicationInfo.loadLabel(packageManager).toString() : info.packageName;
            CacheGroup item = new CacheGroup().setName(name).setPath(info.packageName).setLabel(name).setSize(cacheBytes);
            item.setSystem(true);
            ArrayList<CacheGroup> children = new ArrayList<>();
            children.add(item);
            // The group repeats its only child's name, path and size.
            list.add(new CacheGroup().setName(name).setPath(info.packageName).setSize(cacheBytes).setChildren(children));
            // Only the item is published; the groups reach the callback at the end.
            publishProgress(item);
        }
        // Order follows CacheGroup's compareTo.
        Collections.sort(list);
        return list;
    }

    @Override
    protected void onProgressUpdate(CacheGroup... values) {
        callback.onItemFound(values[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<CacheGroup> list) {
        callback.onItemsFound(list);
    }

    @Override
    protected void onCancelled() {
        callback.onCancel();
    }
}
