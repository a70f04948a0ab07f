package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.women.fast.booster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Memory boost, auto clean, CPU cooler and battery saver, run through their activities with
 * running processes and packages set on the Robolectric shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryCoolBatteryTest.ProcessShadow.class)
public class MemoryCoolBatteryTest {

    /**
     * Gives each pid a private dirty size and records every kill; each kill frees 10 MB.
     */
    @Implements(ActivityManager.class)
    public static class ProcessShadow extends ShadowActivityManager {
        /**
         * These are static because Robolectric creates the shadow instances itself. setUp clears
         * them before every test.
         */
        static final Map<Integer, Integer> privateDirtyKb = new HashMap<>();
        static final List<String> killed = new ArrayList<>();
        static long availMem;

        /**
         * Answers only pids[0] and returns one entry, so sizes must be asked for one pid per call.
         * A pid with no size counts as 0 KB.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            Integer kb = privateDirtyKb.get(pids[0]);
            info.dalvikPrivateDirty = kb == null ? 0 : kb;
            return new Debug.MemoryInfo[]{info};
        }

        /**
         * Records every kill in order, duplicates included, and raises free memory by 10 MB. This
         * lets freed memory be counted per kill.
         */
        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            availMem += 10L << 20;
        }

        /**
         * Only availMem is filled. Other fields keep what the caller passed in.
         */
        @Implementation
        @Override
        protected void getMemoryInfo(ActivityManager.MemoryInfo outInfo) {
            outInfo.availMem = availMem;
        }
    }

    private Application app;
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs Lottie's loading tasks on the calling thread, so animations are ready within the
        // same test step.
        LottieTask.EXECUTOR = Runnable::run;
        app = RuntimeEnvironment.getApplication();
        ProcessShadow.privateDirtyKb.clear();
        ProcessShadow.killed.clear();
        // 100 MB free before any kill.
        ProcessShadow.availMem = 100L << 20;
        processes.clear();
    }

    /** Installs a third-party package and runs it as a process of the given pid and memory. */
    private void runApp(String packageName, int uid, int pid, int megabytes) {
        install(packageName, uid);
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(packageName, pid, new String[]{packageName});
        process.uid = uid;
        processes.add(process);
        ProcessShadow.privateDirtyKb.put(pid, megabytes * 1024);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    private void install(String packageName, int uid) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.processName = packageName;
        info.uid = uid;
        info.enabled = true;
        info.nonLocalizedLabel = "Label " + packageName;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
    }

    /**
     * Three apps of 2, 3 and 5 MB, 10 MB together, with uids in ascending order.
     */
    private void runThreeApps() {
        runApp("com.example.a", 10001, 101, 2);
        runApp("com.example.b", 10002, 102, 3);
        runApp("com.example.c", 10003, 103, 5);
    }

    /** Plays the screen's animation to its end and runs what is posted after it. */
    private static void playAnimation() {
        // Two seconds must cover each screen's animation and the work it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return show(create(type, intent));
    }

    /**
     * Kept apart from show so tests can check what onCreate stores before the screen runs.
     */
    private static <T extends Activity> ActivityController<T> create(Class<T> type, Intent intent) {
        return (intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent)).create();
    }

    /** Brings a created activity on screen and plays its animation. */
    private static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.start().postCreate(null).resume().visible().get();
        playAnimation();
        return activity;
    }

    private static HashSet<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent chooseSet(Class<?> type, HashSet<String> names) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("SELECT_MEMORY_CHOOSE_SET", names);
        return intent;
    }

    @Test
    public void memoryScanListsRunningAppsAndPassesTheChosenOnes() {
        runThreeApps();
        RAMBoostFastActivity activity = start(RAMBoostFastActivity.class, null);

        RecyclerView list = activity.findViewById(R.id.ge);
        // Three app rows plus two further items.
        assertEquals(3 + 2, list.getAdapter().getItemCount());
        // The total is 2 + 3 + 5 MB.
        assertEquals("10.0", text(activity, R.id.op));
        // Unselect the first row (rows sort by uid): the rest stays chosen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.l1).performClick();
        // Dropping the 2 MB app leaves 3 + 5 = 8.0MB chosen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8.0MB", text(activity, R.id.p0));

        activity.findViewById(R.id.bq).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RAMBoostOverFastActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(set("com.example.b", "com.example.c"), next.getSerializableExtra("SELECT_MEMORY_CHOOSE_SET"));
        assertEquals("8.0MB", next.getStringExtra("SELECT_MEMORY_SIZE"));
    }

    @Test
    public void memoryCleanKillsTheChosenAppsAndShowsTheSize() {
        runThreeApps();
        Intent intent = chooseSet(RAMBoostOverFastActivity.class, set("com.example.b", "com.example.c"));
        intent.putExtra("SELECT_MEMORY_SIZE", "8.0MB");
        ActivityController<RAMBoostOverFastActivity> controller = create(RAMBoostOverFastActivity.class, intent);
        // onCreate starts the memory booster interval before the clean runs.
        assertTrue(Prefs.getInstance().getBoolean("MEMORY_BOOSTER_INTERVAL"));
        RAMBoostOverFastActivity activity = show(controller);

        assertEquals(set("com.example.b", "com.example.c"), new HashSet<>(ProcessShadow.killed));
        // Each chosen app is killed exactly once.
        assertEquals(2, ProcessShadow.killed.size());
        assertEquals("8.0MB", text(activity, R.id.oy));
    }

    @Test
    public void memoryScanWithNothingRunningGoesToTheEmptyResult() {
        // Only this app's own process runs, and the scan leaves it out, so nothing is listed.
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[0]));
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
        RAMBoostFastActivity scan = start(RAMBoostFastActivity.class, null);

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(RAMBoostOverFastActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((HashSet<?>) next.getSerializableExtra("SELECT_MEMORY_CHOOSE_SET")).isEmpty());
        // During the interval the main screen opens the result with no extras at all.
        start(RAMBoostOverFastActivity.class, null);
        // Without a chosen set, nothing is killed.
        assertTrue(ProcessShadow.killed.isEmpty());
    }

    @Test
    public void autoCleanKillsEveryRunningAppAndShowsTheTotal() {
        runThreeApps();
        AutoCleanFastActivity activity = start(AutoCleanFastActivity.class, null);

        assertEquals(set("com.example.a", "com.example.b", "com.example.c"), new HashSet<>(ProcessShadow.killed));
        // The total of all three apps, 10.0MB, after the fixed prefix text.
        assertEquals(activity.getString(R.string.fa) + "10.0MB", text(activity, R.id.be));
    }

    @Test
    public void cpuScanShowsTheBatteryTemperatureAndAllAppsChosen() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // 415 tenths shows as "41.5".
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 415);
        app.sendStickyBroadcast(battery);
        runThreeApps();
        CoolDownFastActivity activity = start(CoolDownFastActivity.class, null);

        assertEquals("41.5", text(activity, R.id.o8));
        RecyclerView list = activity.findViewById(R.id.ge);
        assertEquals(3 + 2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.cd).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoolDownOverFastActivity.class.getName(), next.getComponent().getClassName());
        // Every listed app starts chosen.
        assertEquals(set("com.example.a", "com.example.b", "com.example.c"), next.getSerializableExtra("SELECT_MEMORY_CHOOSE_SET"));
    }

    @Test
    public void cpuCoolStopsTheChosenAppsThenOffersTheBatterySaver() {
        runThreeApps();
        ActivityController<CoolDownOverFastActivity> controller = create(CoolDownOverFastActivity.class,
                chooseSet(CoolDownOverFastActivity.class, set("com.example.a")));
        // onCreate starts the cooler interval.
        assertTrue(Prefs.getInstance().getBoolean("CPU_COOLER_INTERVAL"));
        CoolDownOverFastActivity activity = show(controller);

        assertEquals(Arrays.asList("com.example.a"), ProcessShadow.killed);
        activity.findViewById(R.id.o2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerBatteryFastActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void duringTheIntervalTheCoolerOpensItsResultDirectly() {
        runThreeApps();
        // Only created, because it serves as the context that starts the next screen.
        PowerBatteryFastActivity host = Robolectric.buildActivity(PowerBatteryFastActivity.class).create().get();
        Prefs.getInstance().putBoolean("CPU_COOLER_INTERVAL", true);

        FastActivityNavigator.openCoolDown(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CoolDownOverFastActivity.class.getName(), next.getComponent().getClassName());
        // The result opened during the interval kills nothing.
        start(CoolDownOverFastActivity.class, next);
        assertTrue(ProcessShadow.killed.isEmpty());
    }

    @Test
    public void batteryScanListsTheAppsAndPassesTheChosenOnes() {
        runThreeApps();
        PowerBatteryFastActivity activity = start(PowerBatteryFastActivity.class, null);

        // The count of running apps.
        assertEquals("3", text(activity, R.id.o8));
        activity.findViewById(R.id.bj).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PowerBatteryFastOverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(set("com.example.a", "com.example.b", "com.example.c"), next.getSerializableExtra("SELECT_MEMORY_CHOOSE_SET"));
    }

    @Test
    public void batteryResultStopsTheChosenAppsAndOpensTheStorePage() {
        runThreeApps();
        // With the store app installed, the rate button targets it by package.
        install("com.android.vending", 10100);
        ActivityController<PowerBatteryFastOverActivity> controller = create(PowerBatteryFastOverActivity.class,
                chooseSet(PowerBatteryFastOverActivity.class, set("com.example.c")));
        assertTrue(Prefs.getInstance().getBoolean("BATTERY_SAVER_INTERVAL"));
        PowerBatteryFastOverActivity activity = show(controller);

        assertEquals(Arrays.asList("com.example.c"), ProcessShadow.killed);
        activity.findViewById(R.id.kk).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));
    }

    @Test
    public void processesSharingAUidMergeEvenForUidZero() {
        // uid 0 still groups processes. a and b merge into one entry of 2 + 3 = 5 MB, and c stays
        // at 5 MB.
        runApp("com.example.a", 0, 101, 2);
        runApp("com.example.b", 0, 102, 3);
        runApp("com.example.c", 10003, 103, 5);

        List<AppProcessInfo> list = ProcessCleaner.getRunningProcesses(app);
        assertEquals(2, list.size());
        assertEquals(5L << 20, list.get(0).getMemory());
        assertEquals(5L << 20, list.get(1).getMemory());
    }

    @Test
    public void withNoProcessTheInstalledAppsStandIn() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(processes);
        // No process and no installed package give an empty list.
        assertTrue(ProcessCleaner.findCleanableProcesses(app).getProcesses().isEmpty());

        // With no process running, installed apps are listed instead, named by their label.
        install("com.example.a", 10001);
        ProcessSummary summary = ProcessCleaner.findCleanableProcesses(app);
        assertEquals(1, summary.getProcesses().size());
        assertEquals("com.example.a", summary.getProcesses().get(0).getProcessName());
        assertEquals("Label com.example.a", summary.getProcesses().get(0).getAppName());
    }

    @Test
    public void freedMemoryIsMeasuredAroundEachKill() {
        // Free memory is read around each kill, so two kills of 10 MB each give 20 MB. The
        // ":remote" suffix is cut, so the package itself is killed.
        assertEquals(20L << 20, ProcessCleaner.sumMemoryFreed(app, set("com.example.a", "com.example.b:remote")));
        assertEquals(set("com.example.a", "com.example.b"), new HashSet<>(ProcessShadow.killed));
        assertFalse(ProcessShadow.killed.contains("com.example.b:remote"));
    }
}
