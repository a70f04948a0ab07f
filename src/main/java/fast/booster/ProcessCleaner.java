package fast.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ProcessCleaner {


    /**
     * The skip system apps.
     */
    private static boolean skipSystemApps = true;

    /**
     * Kills the process and measures the memory freed.
     *
     * @param context     the context
     * @param processName the process name
     * @return the long
     */
    private static long measureMemoryFreed(Context context, String processName) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The reading is system-wide, so the difference includes changes from any other process,
        // not just this one.
        activityManager.getMemoryInfo(memoryInfo);
        long before = memoryInfo.availMem;
        try {
            ProcessCleaner.killProcess(activityManager, processName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activityManager.getMemoryInfo(memoryInfo);
        // A drop in available memory counts as nothing freed.
        long freed = Math.max(0, memoryInfo.availMem - before);

        return freed;
    }

    /**
     * Sum total freed memory.
     *
     * @param packageNames the package names
     * @return the long
     */
    public static long sumMemoryFreed(Context context, Set<String> packageNames) {
        long freed = 0;
        for (String processName : packageNames) {
            // Each name is killed and measured in turn, and the deltas are summed.
            freed += measureMemoryFreed(context, processName);
        }
        return freed;
    }

    /**
     * Find an app that matches the process name.
     *
     * @param processName the process name
     * @return the application info
     */
    private static ApplicationInfo findAppByProcessName(PackageManager pm, String processName) {
        if (processName == null) {
            return null;
        }
        // Scans every installed app, including uninstalled ones that kept data, on each lookup.
        for (ApplicationInfo app : pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) {
            if (processName.equals(app.processName)) {
                return app;
            }
        }
        return null;
    }

    /**
     * Summarizes the running {@link AppProcessInfo} list and the memory it uses, in MB.
     */
    public static ProcessSummary findCleanableProcesses(Context context) {
        List<AppProcessInfo> processes = getRunningProcesses(context);


        long freed = 0;
        if (processes.size() > 0) {
            for (int i = 0; i < processes.size(); i++) {
                freed += processes.get(i).getMemory();

            }
            // Bytes become MB rounded half-up to two places: 1,572,864 bytes gives 1.50, and
            // 157,286,400 gives 150.00.
            BigDecimal freedMb = new BigDecimal((double) freed / (1024.0 * 1024.0));
            double size = freedMb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            return new ProcessSummary(processes, size);
        }
        // if there are no processes to clear, then fake it with the installed apps
        List<AppInfo> apps = getInstalledApps(context);
        if (apps.isEmpty()) {
            return new ProcessSummary(new ArrayList<AppProcessInfo>(), 0);
        }

        ArrayList<AppInfo> cleaned = new ArrayList<>();
        HashSet<Integer> randomPicks = new HashSet<>();
        Random random = new Random();

        // Makes 3 to 8 draws. Repeated indices collapse in the set, so fewer apps may be picked.
        int drawCount = random.nextInt(6) + 3;
        for (int ii = 0; ii < drawCount; ii++) {
            randomPicks.add(random.nextInt(apps.size()));
        }
        for (Integer pick : randomPicks) {
            // The APK file length is summed as if it were memory.
            freed += apps.get(pick).getSize();
            cleaned.add(apps.get(pick));
        }

        processes = toProcessInfos(cleaned);


        BigDecimal freedMb = new BigDecimal((double) freed / (1024.0 * 1024.0));
        double size = freedMb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return new ProcessSummary(processes, size);

    }

    /**
     * Load application name.
     *
     * @param context     the context
     * @param processName the process name
     * @return the string
     */
    private static String loadAppLabel(Context context, ApplicationInfo appInfo) {

        return appInfo.loadLabel(context.getApplicationContext().getPackageManager())
                .toString();
    }

    /**
     * Transform {@link AppInfo} items to {@link AppProcessInfo} instances.
     *
     * @param cleaned the cleaned
     * @return the list
     */
    private static List<AppProcessInfo> toProcessInfos(ArrayList<AppInfo> cleaned) {
        List<AppProcessInfo> clearedProcesses = new ArrayList<AppProcessInfo>();
        AppProcessInfo p = null;
        for (AppInfo appInfo : cleaned) {
            p = new AppProcessInfo();
            p.setIcon(appInfo.getIcon());
            p.setSelected(appInfo.isSelected());
            p.setSystem(appInfo.isSystem());
            // Memory is set to the APK size in bytes.
            p.setMemory(appInfo.getSize());
            p.setAppName(appInfo.getName());
            p.setProcessName(appInfo.getPackageName());
            clearedProcesses.add(p);
        }
        return clearedProcesses;
    }

    /**
     * Kill process.
     *
     * @param activityManager the activity manager
     * @param processName     the process name
     */
    private static void killProcess(ActivityManager activityManager, String processName) {
        try {
            // a process named "package:suffix" belongs to "package"
            if (processName.contains(":")) {
                // killBackgroundProcesses takes a package name, so the ":suffix" part is dropped.
                processName = processName.split(":")[0];
            }
            activityManager.killBackgroundProcesses(processName);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isSystemApp(ApplicationInfo app) {
        // Updated system apps count as system too, and a null app is never system.
        return (app != null) && ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }

    private static long getApkLastModified(ApplicationInfo app) {
        try {
            String sourceDir = app.sourceDir;
            File sourceFile = new File(sourceDir);
            // A missing file gives 0. A null sourceDir throws, is caught, and also gives 0.
            return sourceFile.lastModified();
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    /**
     * Gets the installed apps, sorted.
     *
     * @param context the context
     * @return the installed apps
     */
    public static List<AppInfo> getInstalledApps(Context context) {

        List<PackageInfo> ps = getInstalledPackages(context);

        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        for (PackageInfo pi : ps) {
            AppInfo app = new AppInfo();
            ApplicationInfo applicationInfo = pi.applicationInfo;

            if (skipSystemApps) { // if exclude system apps
                // Skips system apps, this app's own package and disabled packages.
                if (isSystemApp(applicationInfo) || pi.packageName.equals(AppInstallUtil.getPackageName())
                        || isDisabled(context, pi.packageName)) {
                    continue;
                }
                app.setPackageInfo(pi).setPackageName(pi.packageName).setName(loadAppLabel(context, applicationInfo))
                        .setIcon(loadIcon(context, pi.packageName)).setSystem(false).setSize(getApkSize(applicationInfo))
                        .setInstallTime(getApkLastModified(applicationInfo));
            } else {

                app.setPackageInfo(pi).setPackageName(pi.packageName).setName(loadAppLabel(context, applicationInfo))
                        .setIcon(loadIcon(context, pi.packageName)).setSystem(isSystemApp(applicationInfo))
                        .setSize(getApkSize(applicationInfo)).setInstallTime(getApkLastModified(applicationInfo));
            }
            apps.add(app);
        }
        // Sorted by AppInfo's natural order.
        Collections.sort(apps);

        return apps;
    }

    private static boolean isDisabled(Context context, String packageName) {
        // Starts true, so a package whose lookup fails counts as disabled and is skipped.
        boolean disabled = true;
        ApplicationInfo ai;
        try {
            ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            disabled = !ai.enabled;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return disabled;
    }

    private static long getApkSize(ApplicationInfo app) {
        try {
            String sourceDir = app.publicSourceDir;
            File sourceFile = new File(sourceDir);
            // A missing file has length 0.
            return sourceFile.length();
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }

    /**
     * Load icon.
     *
     * @param context     the context
     * @param packageName the package name
     * @return the drawable
     */
    private static Drawable loadIcon(Context context, String packageName) {
        Drawable icon = null;

        if (packageName != null) {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            try {
                // An unknown package leaves the icon null.
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;

                icon = applicationInfo.loadIcon(pm);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return icon;
    }

    /**
     * Gets the running processes.
     *
     * @param context the context
     * @return the running processes
     */
    @NonNull
    public static ArrayList<AppProcessInfo> getRunningProcesses(Context context) {

        List<AppProcessInfo> processes = new ArrayList<AppProcessInfo>();
        ArrayList<AppProcessInfo> tasks = new ArrayList<AppProcessInfo>();
        List<ActivityManager.RunningAppProcessInfo> runningApps = RunningProcesses
                .getRunningAppProcesses(context);

        for (ActivityManager.RunningAppProcessInfo app : runningApps) {

            // Only the exact own process name is excluded. Its ":suffix" processes still pass.
            if (!app.processName.equals(AppInstallUtil.getPackageName())) {
                AppProcessInfo process = new AppProcessInfo(app.processName, app.pid, app.uid);


                PackageManager pm = context.getPackageManager();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                try {
                    // A name of the form "package:suffix" is not a package, so it throws
                    // NameNotFoundException and is handled in the catch.
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(app.processName, 0);


                    Drawable appIcon = null;
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        process.setSystem(true);
                    } else {
                        process.setSystem(false);
                    }

                    // Falls back to the launcher drawable when the app has no icon.
                    if (applicationInfo.loadIcon(pm) == null) {
                        appIcon = ActivityCompat.getDrawable(context, AppResources.DrawableIds.ic_launcher);

                    } else {
                        appIcon = applicationInfo.loadIcon(pm);
                    }

                    String appName = applicationInfo.loadLabel(pm).toString();
                    process.setIcon(appIcon);
                    process.setAppName(appName);
                } catch (PackageManager.NameNotFoundException e) {


                    if (app.processName.contains(":")) {
                        String refProcessName = app.processName.split(":")[0];
                        // The icon comes from the app whose process name matches the part before
                        // the colon.
                        ApplicationInfo appProcess = findAppByProcessName(pm, refProcessName);

                        process.setIcon(appProcess != null ? appProcess.loadIcon(pm) : context
                                .getResources().getDrawable(
                                        AppResources.DrawableIds.ic_launcher));
                        process.setSystem(appProcess == null || isSystemApp(appProcess));
                    }


                    // Any other process without a matching package is marked system, so the filter
                    // below leaves it out; a ":suffix" process of a user app stays.
                    process.setSystem(process.isSystem() || !app.processName.contains(":"));
                    process.setAppName(app.processName);
                }

                // private dirty memory of the process, from KB to bytes
                android.os.Debug.MemoryInfo[] memInfo = activityManager.getProcessMemoryInfo(new int[]{app.pid});
                // Private dirty memory is in KB; the product is taken in long.
                int privateDirtyKb = memInfo == null ? 0 : memInfo[0].getTotalPrivateDirty();
                process.setMemory(privateDirtyKb * 1024L);

                // system processes are left out
                if (!process.isSystem()) {
                    processes.add(process);
                }
            }

        }

        // The merge below only joins neighbours with equal uid. Processes sharing a uid merge only
        // when this ordering places them together.
        Collections.sort(processes, new ItemComparator());

        // processes sharing a uid are merged into one entry, their memory summed
        int index = -1;
        int last = -1;
        tasks.clear();
        for (AppProcessInfo p : processes) {
            if (last == p.getUid()) {
                AppProcessInfo lastProcess = tasks.get(index);
                long size = p.getMemory() + lastProcess.getMemory();
                // The merged entry keeps the first process's name, pid and icon.
                tasks.get(index).setMemory(size);
            } else {
                last = p.getUid();
                index++;
                tasks.add(p);
            }
        }
        return tasks;
    }


    /**
     * Gets the installed packages.
     *
     * @param context the context
     * @return the application info
     */
    private static List<PackageInfo> getInstalledPackages(Context context) {

        PackageManager pm = context.getApplicationContext().getPackageManager();

        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        try {
            // On failure an empty list is returned.
            packages = pm.getInstalledPackages(0);

        }

        catch (Exception e) {
            e.printStackTrace();
        }

        return packages;
    }

}
