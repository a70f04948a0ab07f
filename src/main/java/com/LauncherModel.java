package com;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import fast.booster.HomeApp;
import fast.booster.HomeAppRegistry;
import fast.booster.IconCache;
import fast.booster.IconUtils;
import fast.booster.ItemsContract;
import fast.booster.SwipeResourceIds;
import fast.booster.SwipeItem;
import fast.booster.SwipeManager;
import fast.booster.SwipeTools;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Loads launcher items, shortcuts and installed apps from the items provider and the package
 * manager, and reports them through a weakly held LoadCallbacks.
 */
public class LauncherModel {
    private Context context;
    private Bitmap defaultIcon;
    private SwipeTools swipeTools;
    private IconCache iconSource;
    private WeakReference<LoadCallbacks> callbackRef;
    private HomeAppRegistry allAppsList;
    /** The load pass hands its results to the callbacks on the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The default icon bitmap is built once here; every fallback icon later comes from it through
     * copyDefaultIcon.
     */
    public LauncherModel(Context context, IconCache iconCache) {
        this.context = context;
        this.allAppsList = new HomeAppRegistry(iconCache);
        this.swipeTools = new SwipeTools(context);
        this.iconSource = iconCache;
        this.defaultIcon = IconUtils.drawableToIconBitmap(this.iconSource.getDefaultDrawable(), this.context);
    }

    public interface LoadCallbacks {
        void onLoadStarted();
        void onLoadFinished();
        void onItemsLoaded(ArrayList<HomeApp> items);
        void onAppsLoaded(ArrayList<HomeApp> apps);
        void onShortcutsLoaded(ArrayList<SwipeItem> shortcuts);
    }

    /**
     * Falls back to serviceInfo when activityInfo is null; results of queryIntentActivities always
     * take the activityInfo branch.
     */
    public static ComponentName toComponentName(ResolveInfo resolveInfo) {
        if (resolveInfo.activityInfo != null) {
            return new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        }
        return new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
    }

    /**
     * Any exception, including a null blob, yields null so callers can fall back to another icon
     * source.
     */
    public Bitmap loadBitmapFromCursor(Cursor c, int iconIndex, Context context) {
        byte[] data = c.getBlob(iconIndex);
        try {
            Bitmap loadedIcon = BitmapFactory.decodeByteArray(data, 0, data.length);
            return IconUtils.cropToIcon(loadedIcon, context);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs on the caller's thread and returns the rows directly. An empty cursor gives an empty
     * list because isAfterLast is already true after moveToFirst.
     */
    public ArrayList<HomeApp> loadAppItems(Context context) {
        Cursor c = context.getContentResolver().query(ItemsContract.Items.getItemsUri(context), null, "item_type=?", new String[]{String.valueOf(1)}, null);
        ArrayList<HomeApp> infoList = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Bitmap icon = null;
            int type = c.getInt(c.getColumnIndexOrThrow("item_type"));
            String title = c.getString(c.getColumnIndexOrThrow("item_title"));
            String uri = c.getString(c.getColumnIndexOrThrow("item_intent"));
            int iconType = c.getInt(c.getColumnIndexOrThrow("icon_type"));
            int pkgIndex = c.getColumnIndexOrThrow("icon_package");
            int resIndex = c.getColumnIndexOrThrow("icon_resource");
            int iconIndex = c.getColumnIndexOrThrow("icon_bitmap");
            Intent intent = null;
            try {
                // An unparseable URI leaves intent null; the item is still added.
                intent = Intent.parseUri(uri, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            HomeApp info = new HomeApp();
            info.itemType = type;
            info.title = title;
            info.intent = intent;
            // icon_type 0: resource from another package, 1: bitmap stored in the row
            switch (iconType) {
                case 1:
                    icon = loadBitmapFromCursor(c, iconIndex, context);
                    if (icon == null) {
                        icon = copyDefaultIcon();
                        info.hasIconBitmap = false;
                        info.usesDefaultIcon = true;
                        break;
                    }
                    info.hasIconBitmap = true;
                    break;
                case 0:
                    String pkgName = c.getString(pkgIndex);
                    String resName = c.getString(resIndex);
                    PackageManager pm = context.getPackageManager();
                    try {
                        Resources res = pm.getResourcesForApplication(pkgName);
                        if (res != null) {
                            // With null type and package, resName must be fully qualified, such as
                            // "pkg:drawable/name"; otherwise getIdentifier returns 0.
                            icon = IconUtils.drawableToIconBitmap(iconSource.getDensityIcon(res, res.getIdentifier(resName, null, null)), context);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A missing package or resource falls back to the stored bitmap, then to the
                    // default icon. This branch never sets hasIconBitmap.
                    if (icon == null) {
                        icon = loadBitmapFromCursor(c, iconIndex, context);
                    }
                    if (icon == null) {
                        icon = copyDefaultIcon();
                        info.usesDefaultIcon = true;
                        break;
                    }
                    break;
                default:
                    icon = copyDefaultIcon();
                    info.usesDefaultIcon = true;
                    info.hasIconBitmap = false;
                    break;
            }
            info.icon = icon;
            infoList.add(info);
            c.moveToNext();
        }
        c.close();
        return infoList;
    }

    /**
     * A single load pass. Every notify step dereferences callbackRef, so setCallback must be
     * called before startLoading, and the listener must stay strongly referenced elsewhere until
     * the pass ends. All callbacks run on the main thread.
     */
    class LoaderTask implements Runnable {
        /**
         * Filled by LabelComparator during the sort and reused by the HomeApp constructor, so each
         * label is loaded at most once per pass.
         */
        private HashMap<Object, CharSequence> labelCache;
        private Context context;

        public LoaderTask(Context context) {
            this.context = context;
            this.labelCache = new HashMap();
        }

        private void loadDefaultWorkspace() {
            // Skipped when no provider is registered.
            if (SwipeManager.getInstance().getProvider() != null) {
                SwipeManager.getInstance().getProvider().loadWorkspace(SwipeResourceIds.xml.default_workspace);
            }
        }

        private void loadLauncherApps() {
            try {
                Intent launcherIntent = new Intent("android.intent.action.MAIN", null);
                launcherIntent.addCategory("android.intent.category.LAUNCHER");
                PackageManager packageManager = this.context.getPackageManager();
                List<ResolveInfo> apps = packageManager.queryIntentActivities(launcherIntent, 0);
                if (apps == null) {
                    return;
                }
                // Sorts by locale-aware label order.
                Collections.sort(apps, new LabelComparator(packageManager, this.labelCache));
                // Cleared first so that repeated passes do not append duplicates; a pass holds the
                // registry so that two loader threads do not fill it at once.
                synchronized (LauncherModel.this.allAppsList) {
                if (LauncherModel.this.allAppsList.topApps.size() > 0) {
                    LauncherModel.this.allAppsList.topApps.clear();
                }
                for (int i = 0; i < apps.size(); i++) {
                    LauncherModel.this.allAppsList.topApps.add(new HomeApp(packageManager, apps.get(i),
                            LauncherModel.this.iconSource, this.labelCache));
                }
                // The callback receives its own list rather than the registry's topApps.
                ArrayList<HomeApp> appsCopy = new ArrayList();
                appsCopy.addAll(LauncherModel.this.allAppsList.topApps);
                mainHandler.post(() -> LauncherModel.this.callbackRef.get().onAppsLoaded(appsCopy));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void refreshAllApps() {
            LauncherModel.this.allAppsList.loadHomeApps(this.context);
        }

        private void loadShortcutItems() {
            Cursor c = context.getContentResolver().query(ItemsContract.Items.getItemsUri(context), null, "item_type=?", new String[]{String.valueOf(2)}, null);
            ArrayList<SwipeItem> infoList = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int type = c.getInt(c.getColumnIndexOrThrow("item_type"));
                String title = c.getString(c.getColumnIndexOrThrow("item_title"));
                String action = c.getString(c.getColumnIndexOrThrow("item_action"));
                SwipeItem shortcut = new SwipeItem();
                shortcut.itemType = type;
                shortcut.title = title;
                shortcut.action = action;
                shortcut.title = title;
                infoList.add(shortcut);
                c.moveToNext();
            }
            c.close();
            mainHandler.post(() -> LauncherModel.this.callbackRef.get().onShortcutsLoaded(infoList));
        }

        private void notifyLoadStarted() {
            mainHandler.post(() -> LauncherModel.this.callbackRef.get().onLoadStarted());
        }

        private void notifyLoadFinished() {
            mainHandler.post(() -> LauncherModel.this.callbackRef.get().onLoadFinished());
        }

        public void loadItemsFromDb() {
            // The same row mapping as loadAppItems, but the result is delivered through
            // onItemsLoaded instead of being returned.
            Cursor c = context.getContentResolver().query(ItemsContract.Items.getItemsUri(context), null, "item_type=?", new String[]{String.valueOf(1)}, null);
            ArrayList<HomeApp> infoList = new ArrayList<>();
            c.moveToFirst();
            while (!c.isAfterLast()) {
                int type = c.getInt(c.getColumnIndexOrThrow("item_type"));
                String title = c.getString(c.getColumnIndexOrThrow("item_title"));
                String uri = c.getString(c.getColumnIndexOrThrow("item_intent"));
                int iconType = c.getInt(c.getColumnIndexOrThrow("icon_type"));
                int pkgIndex = c.getColumnIndexOrThrow("icon_package");
                int resIndex = c.getColumnIndexOrThrow("icon_resource");
                int iconIndex = c.getColumnIndexOrThrow("icon_bitmap");
                Intent intent = null;
                Bitmap icon = null;
                try {
                    intent = Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                }
                HomeApp info = new HomeApp();
                info.itemType = type;
                info.title = title;
                info.intent = intent;
                switch (iconType) {
                    case 1:
                        icon = LauncherModel.this.loadBitmapFromCursor(c, iconIndex, this.context);
                        if (icon == null) {
                            icon = LauncherModel.this.copyDefaultIcon();
                            info.hasIconBitmap = false;
                            info.usesDefaultIcon = true;
                            break;
                        }
                        info.hasIconBitmap = true;
                        break;
                    case 0:
                        String pkgName = c.getString(pkgIndex);
                        String resName = c.getString(resIndex);
                        PackageManager pm = this.context.getPackageManager();
                        try {
                            Resources res = pm.getResourcesForApplication(pkgName);
                            if (res != null) {
                                icon = IconUtils.drawableToIconBitmap(LauncherModel.this.iconSource.getDensityIcon(res, res.getIdentifier(resName, null, null)), this.context);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (icon == null) {
                            icon = LauncherModel.this.loadBitmapFromCursor(c, iconIndex, this.context);
                        }
                        if (icon == null) {
                            icon = LauncherModel.this.copyDefaultIcon();
                            info.usesDefaultIcon = true;
                            break;
                        }
                        break;
                    default:
                        icon = LauncherModel.this.copyDefaultIcon();
                        info.usesDefaultIcon = true;
                        info.hasIconBitmap = false;
                        break;
                }
                info.icon = icon;
                infoList.add(info);
                c.moveToNext();
            }
            c.close();
            mainHandler.post(() -> LauncherModel.this.callbackRef.get().onItemsLoaded(infoList));
        }

        @Override
        public void run() {
            notifyLoadStarted();
            loadDefaultWorkspace();
            loadItemsFromDb();
            loadShortcutItems();
            notifyLoadFinished();
            loadLauncherApps();
            refreshAllApps();
        }
    }

    /**
     * Each call starts another thread; a running pass is not stopped, and loaderTask only points
     * to the newest one.
     */
    public void startLoading() {
        this.loaderTask = new LoaderTask(this.context);
        new Thread(this.loaderTask).start();
    }

    public LoaderTask loaderTask;

    /**
     * Only a weak reference is held, so the model does not keep the listener alive.
     */
    public void setCallback(LoadCallbacks callbacks) {
        this.callbackRef = new WeakReference<>(callbacks);
    }

    public Bitmap copyDefaultIcon() {
        return Bitmap.createBitmap(this.defaultIcon);
    }

    /**
     * Synchronous counterpart of the loader's shortcut pass, reading rows with item_type 2.
     */
    public ArrayList<SwipeItem> loadShortcuts(Context context) {
        Cursor c = context.getContentResolver().query(ItemsContract.Items.getItemsUri(context), null, "item_type=?", new String[]{String.valueOf(2)}, null);
        ArrayList<SwipeItem> infoList = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            int type = c.getInt(c.getColumnIndexOrThrow("item_type"));
            String title = c.getString(c.getColumnIndexOrThrow("item_title"));
            String action = c.getString(c.getColumnIndexOrThrow("item_action"));
            SwipeItem shortcut = new SwipeItem();
            shortcut.itemType = type;
            shortcut.title = title;
            shortcut.action = action;
            shortcut.title = title;
            infoList.add(shortcut);
            c.moveToNext();
        }
        c.close();
        return infoList;
    }

    /**
     * Labels are cached by ComponentName because a sort compares each entry many times, and
     * loadLabel is comparatively slow.
     */
    public static class LabelComparator implements Comparator<ResolveInfo> {
        private Collator collator = Collator.getInstance();
        private HashMap<Object, CharSequence> labelCache;
        private PackageManager packageManager;

        LabelComparator(PackageManager packageManager, HashMap<Object, CharSequence> labelCache) {
            this.packageManager = packageManager;
            this.labelCache = labelCache;
        }

        public final int compareLabels(ResolveInfo lhs, ResolveInfo rhs) {
            CharSequence labelA;
            CharSequence labelB;
            ComponentName keyA = LauncherModel.toComponentName(lhs);
            ComponentName keyB = LauncherModel.toComponentName(rhs);
            if (this.labelCache.containsKey(keyA)) {
                labelA = this.labelCache.get(keyA);
            } else {
                labelA = lhs.loadLabel(this.packageManager).toString();
                this.labelCache.put(keyA, labelA);
            }
            if (this.labelCache.containsKey(keyB)) {
                labelB = this.labelCache.get(keyB);
            } else {
                labelB = rhs.loadLabel(this.packageManager).toString();
                this.labelCache.put(keyB, labelB);
            }
            return this.collator.compare(labelA, labelB);
        }

        @Override
        public int compare(ResolveInfo lhs, ResolveInfo rhs) {
            return compareLabels(lhs, rhs);
        }
    }

    public List<ActivityManager.RecentTaskInfo> getRecentTasks(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        // Returns at most 16 entries.
        return am.getRecentTasks(16, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
    }

    @Keep
    public HomeAppRegistry getAllAppsList() {
        return this.allAppsList;
    }

    @Keep
    public ArrayList<HomeApp> loadWhitelist(Context context) {
        // Only item_intent is read. All other HomeApp fields keep their defaults, and rows with
        // unparseable URIs yield entries whose intent is null.
        Cursor c = context.getContentResolver().query(ItemsContract.Items.getWhitelistUri(context), null, null, null, null);
        ArrayList<HomeApp> infoList = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String uri = c.getString(c.getColumnIndexOrThrow("item_intent"));
            Intent intent = null;
            try {
                intent = Intent.parseUri(uri, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            HomeApp info = new HomeApp();
            info.intent = intent;
            infoList.add(info);
            c.moveToNext();
        }
        c.close();
        return infoList;
    }
}
