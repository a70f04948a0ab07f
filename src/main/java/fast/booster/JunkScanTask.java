package fast.booster;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks external storage for junk files: .apk files, temp and log files, and the Android/data
 * folders of packages that are no longer installed. Each find is reported as it is found; the
 * three lists (one parent group each, the files as its children) are reported at the end.
 */
public class JunkScanTask extends AsyncTask<Void, CacheGroup, Void> {

    private final JunkScanner.CacheScanCallback callback;
    private final PackageManager packageManager;

    /**
     * Each group's size is the sum of its children's sizes, added as finds arrive.
     */
    private final CacheGroup apkGroup = new CacheGroup();
    private final CacheGroup residualGroup = new CacheGroup();
    private final CacheGroup junkGroup = new CacheGroup();

    public JunkScanTask(JunkScanner.CacheScanCallback callback) {
        this.callback = callback;
        // Taken from the application, so the task needs no Context from its caller.
        this.packageManager = BaseBoostApplication.getInstance().getPackageManager();
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        File root = Environment.getExternalStorageDirectory();
        File dataDir = new File(root, "Android/data");
        // All of external storage is walked first, except Android/data. Each folder under
        // Android/data is checked afterwards.
        scanDir(root, dataDir);
        File[] dirs = dataDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // Cancel is checked once per folder; a folder's size is still summed in full.
                if (isCancelled()) {
                    return null;
                }
                // A folder named after no installed package counts as residual, with its whole
                // size.
                if (dir.isDirectory() && !isInstalled(dir.getName())) {
                    publish(residualGroup, dir, sizeOf(dir));
                }
            }
        }
        return null;
    }

    /**
     * Android/data is left to the residual check, so no file is counted twice.
     */
    private void scanDir(File dir, File dataDir) {
        File[] files = dir.listFiles();
        // listFiles gives null for unreadable paths, which are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (isCancelled()) {
                return;
            }
            if (file.isDirectory()) {
                // File.equals compares paths, so dataDir must be built on the same root as dir.
                if (!file.equals(dataDir)) {
                    scanDir(file, dataDir);
                }
            } else if (ThumbnailLoader.isApk(file)) {
                publish(apkGroup, file, file.length());
            } else if (ThumbnailLoader.isTempFile(file) || ThumbnailLoader.isLogFile(file)) {
                publish(junkGroup, file, file.length());
            }
        }
    }

    /**
     * The label holds the absolute path: the list shows the file's icon from it and the clean step
     * deletes it. Every find starts checked.
     */
    private void publish(CacheGroup parent, File file, long size) {
        CacheGroup item = new CacheGroup()
                .setName(file.getName())
                .setPath(file.getAbsolutePath())
                .setLabel(file.getAbsolutePath())
                .setSize(size);
        item.setSystem(true);
        parent.getChildren().add(item);
        // Sizes grow on the worker thread; the final lists are read in onPostExecute.
        parent.setSize(parent.getSize() + size);
        publishProgress(item);
    }

    private boolean isInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Recursive; an unreadable folder adds 0.
     */
    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static ArrayList<CacheGroup> listOf(CacheGroup group) {
        ArrayList<CacheGroup> list = new ArrayList<>();
        // An empty group is left out, so each list holds one group or none.
        if (!group.getChildren().isEmpty()) {
            list.add(group);
        }
        return list;
    }

    @Override
    protected void onProgressUpdate(CacheGroup... values) {
        // Each publishProgress call carries one find, so only the first value is read.
        callback.onItemFound(values[0]);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        callback.onAllFound(listOf(apkGroup), listOf(residualGroup), listOf(junkGroup));
    }

    @Override
    protected void onCancelled() {
        // After a cancel onAllFound is not called, and the finds so far are not reported as lists.
        callback.onCancel();
    }
}
