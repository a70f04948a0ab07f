package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Junk clean (files made in Robolectric's external storage, app caches from the storage-stats
 * shadow) and the charging screen (battery and power broadcasts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkChargeTest.WallpaperShadow.class)
public class JunkChargeTest {

    /**
     * Robolectric's own wallpaper shadow does not load on SDK 35; this one answers the wallpaper.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static because Robolectric creates the shadow instances; setUp resets it so no test sees
         * another's wallpaper.
         */
        static Drawable wallpaper;

        @Implementation
        protected Drawable getDrawable() {
            return wallpaper;
        }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask and Lottie work runs on the calling thread, so results exist by the time the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LottieTask.EXECUTOR = Runnable::run;
        WallpaperShadow.wallpaper = null;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ChargingManager is a process-wide singleton, but each test has a new application.
        Field instance = ChargingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Re-created with the new application so it does not keep one from an earlier test.
        ChargingManager.init(FastApplication.getInstance());
    }

    /**
     * The file holds that many zero bytes, so its length equals the sizes asserted later.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Registers an installed package and reports its cache under the default volume for the
     * current user.
     */
    private void installWithCache(String packageName, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JunkCleanerView junkView(ActivityController<JunkClearFastActivity> controller) {
        return (JunkCleanerView) controller.get().view;
    }

    /**
     * Matches on the absolute path shown as the label; null when no item has it.
     */
    private static CacheItem find(JunkType group, File file) {
        for (CacheItem item : group.getItems()) {
            if (item.getItem().getLabel().equals(file.getAbsolutePath())) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void unlockWithSmartCleanOnOpensAutoCleanWithItsAd() throws Exception {
        AdsNetworksTest.waitForConfig();
        FastApplication.getInstance().getAdModule().getAdOptions().setEnabled(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCleanFastActivity.class.getName(), opened.getComponent().getClassName());
        AutoCleanFastActivity screen = Robolectric.buildActivity(AutoCleanFastActivity.class, opened).setup().get();
        // The ad card has to be the first child of the a6 container.
        assertTrue(((ViewGroup) screen.findViewById(R.id.a6)).getChildAt(0) instanceof NativeAdCard);
    }

    @Test
    public void scanFindsEachKindAndCleanDeletesOnlyTheCheckedFiles() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File apk = write(new File(root, "Download/old.apk"), 3000);
        File log = write(new File(root, "logs/app.log"), 2000);
        File tmp = write(new File(root, "x.tmp"), 1000);
        // No package com.gone.app is installed, so its data folder counts as residual;
        // com.kept.app is installed and its folder stays.
        File leftover = new File(root, "Android/data/com.gone.app");
        write(new File(leftover, "files/a.bin"), 500);
        File kept = write(new File(root, "Android/data/com.kept.app/files/b.bin"), 500);
        File photo = write(new File(root, "photo.jpg"), 100);
        installWithCache("com.kept.app", 4096);

        ActivityController<JunkClearFastActivity> controller = Robolectric.buildActivity(JunkClearFastActivity.class).setup();
        idle();
        JunkExpandableAdapter adapter = junkView(controller).getJunkAdapter();

        // Groups come in a fixed order: app caches, APKs, junk files (the log and the tmp),
        // residual folders.
        JunkType cache = adapter.getGroupItem(0);
        JunkType apks = adapter.getGroupItem(1);
        JunkType junk = adapter.getGroupItem(2);
        JunkType residual = adapter.getGroupItem(3);
        assertEquals(1, cache.getItems().size());
        assertEquals("com.kept.app", cache.getItem(0).getItem().getPath());
        assertEquals(1, apks.getItems().size());
        assertEquals(2, junk.getItems().size());
        assertEquals(1, residual.getItems().size());
        assertEquals(leftover.getAbsolutePath(), residual.getItem(0).getItem().getLabel());
        assertEquals(FileSizeFormatter.format(3000).toString(), apks.getTotalSize());
        // 3000 + 2000 + 1000 + 500 + 4096 = 10596. The photo and the installed app's folder are
        // not counted.
        assertEquals(3000 + 2000 + 1000 + 500 + 4096, adapter.getTotalSize());
        TextView size = controller.get().findViewById(R.id.p1);
        assertEquals(FileSizeFormatter.format(adapter.getTotalSize()).toString(), size.getText().toString());

        // Unchecked before the clean button is pressed, so this file must survive.
        find(junk, tmp).setChecked(false);
        controller.get().findViewById(R.id.os).performClick();
        idle();

        assertFalse(apk.exists());
        assertFalse(log.exists());
        // The whole leftover folder goes, not only the file in it.
        assertFalse(leftover.exists());
        assertTrue(tmp.exists());
        assertTrue(kept.exists());
        assertTrue(photo.exists());
        // the accessibility service is off: no app-details screen for the cache
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next == null || !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction()));

        // Two seconds let the result state appear; the text only starts with e6 because more
        // follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView result = controller.get().findViewById(R.id.o6);
        assertTrue(result.getText().toString().startsWith(app.getString(R.string.e6)));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.g3).getVisibility());
    }

    @Test
    public void apkIconThatIsNoBitmapIsDrawnForThatApk() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // No archive info is registered for this one, so it gets no package icon.
        File broken = write(new File(root, "Download/broken.apk"), 100);
        File vector = write(new File(root, "Download/vector.apk"), 100);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.vector";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.vector";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(vector.getAbsolutePath(), info);
        // A ShapeDrawable is no BitmapDrawable, so the loader has to draw it at its 30 by 30
        // intrinsic size.
        ShapeDrawable icon = new ShapeDrawable();
        icon.setIntrinsicWidth(30);
        icon.setIntrinsicHeight(30);
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.vector", icon);
        Robolectric.buildActivity(JunkClearFastActivity.class).setup();
        idle();

        // not the launcher icon left by the broken archive before it
        ThumbnailLoader.loadApkIcon(broken);
        assertEquals(30, ThumbnailLoader.loadApkIcon(vector).getWidth());
        // below API 26 the same icon is drawn too
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertEquals(30, ThumbnailLoader.loadApkIcon(vector).getWidth());
        } finally {
            // Restored in finally, since the static field would stay 25 for every later test in
            // this process.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void listingAMissingDirectoryGivesNoEntries() {
        // A missing folder gives an empty list, not null.
        assertTrue(DeviceQuery.listDirectory(new File(Environment.getExternalStorageDirectory(), "none").getPath()).isEmpty());
    }

    @Test
    public void scanThatFindsNothingShowsTheCleanState() {
        ActivityController<JunkClearFastActivity> controller = Robolectric.buildActivity(JunkClearFastActivity.class).setup();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TextView result = controller.get().findViewById(R.id.o6);
        assertEquals(app.getString(R.string.e5), result.getText().toString());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.g3).getVisibility());
    }

    @Test
    public void cleanSkipsUncheckedItemsAndOtherAppsCaches() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File checked = write(new File(root, "a.log"), 10);
        File unchecked = write(new File(root, "b.log"), 10);
        JunkType junk = new JunkType();
        // Only the checked log file may be deleted.
        junk.add(new CacheItem(new CacheGroup().setLabel(checked.getAbsolutePath()), 2).setChecked(true));
        junk.add(new CacheItem(new CacheGroup().setLabel(unchecked.getAbsolutePath()), 2).setChecked(false));
        JunkType cache = new JunkType();
        // A cache item of another app, labelled with the storage root: the clean must not delete
        // that folder.
        cache.add(new CacheItem(new CacheGroup().setLabel(root.getAbsolutePath()).setPath("com.other"), 0).setChecked(true));
        CleanCheckRequest request = new CleanCheckRequest();
        request.setItems(java.util.Arrays.<Selectable>asList(cache, junk));

        // Runs on this thread because setUp routed AsyncTask work to the caller.
        request.execute();

        assertFalse(checked.exists());
        assertTrue(unchecked.exists());
        assertTrue(root.exists());
    }

    /**
     * Enabled so the service finds the node usable; children are attached through the shadow.
     */
    private static AccessibilityNodeInfo node(String text, boolean clickable, AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        node.setClickable(clickable);
        node.setEnabled(true);
        for (AccessibilityNodeInfo child : children) {
            shadowOf(node).addChild(child);
        }
        return node;
    }

    /**
     * The service reacts to a window state change coming from the settings package.
     */
    private static void showSettingsWindow(AccessibilityCleanerService service, AccessibilityNodeInfo window) {
        shadowOf(service).setRootInActiveWindow(window);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        service.onAccessibilityEvent(event);
    }

    @Test
    public void cleanOpensTheChosenCachesAppDetailsAndTheServiceClearsEach() {
        installWithCache("com.cache.a", 4096);
        installWithCache("com.cache.b", 8192);
        ComponentName cleaner = new ComponentName(app, AccessibilityCleanerService.class);
        // The service is switched on both in the secure setting and in the accessibility manager's
        // list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, cleaner.flattenToString());
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        // setComponentName is called by reflection, as the test cannot call it directly.
        ReflectionHelpers.callInstanceMethod(enabled, "setComponentName", ReflectionHelpers.ClassParameter.from(ComponentName.class, cleaner));
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(enabled));
        AccessibilityCleanerService service = Robolectric.setupService(AccessibilityCleanerService.class);
        AccessibilityNodeInfo clearCache = node("Clear cache", true);
        // before the walk the service leaves settings alone
        showSettingsWindow(service, node(null, false, clearCache));
        assertTrue(shadowOf(clearCache).getPerformedActions().isEmpty());

        ActivityController<JunkClearFastActivity> controller = Robolectric.buildActivity(JunkClearFastActivity.class).setup();
        idle();
        controller.get().findViewById(R.id.os).performClick();
        idle();
        Set<String> opened = new HashSet<>();
        Intent details;
        // Drains every started activity and keeps the package names from the package: URIs of
        // app-details screens.
        while ((details = shadowOf(app).getNextStartedActivity()) != null) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(details.getAction())) {
                opened.add(details.getData().getSchemeSpecificPart());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("com.cache.a", "com.cache.b")), opened);

        // a details screen with the control: click, back
        showSettingsWindow(service, node(null, false, clearCache));
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(clearCache).getPerformedActions());
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        // one without: through the storage row (its label takes no clicks), then back out of both
        AccessibilityNodeInfo storageRow = node(null, true, node("Storage", false));
        showSettingsWindow(service, node(null, false, storageRow));
        assertEquals(Arrays.asList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(storageRow).getPerformedActions());
        showSettingsWindow(service, node(null, false, node("Clear cache", true)));
        // One back from the first details screen, two from the second: out of the storage screen,
        // then out of details.
        assertEquals(3, shadowOf(service).getGlobalActionsPerformed().size());
    }

    /**
     * A scale of 100 makes the level a percentage.
     */
    private static Intent battery(int level, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        return intent;
    }

    /**
     * The started activity of the given class, or null; skips any other started activity.
     */
    private Intent started(Class<?> activityClass) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activityClass.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void powerConnectedWhileTheSettingIsOnOpensTheChargingScreen() {
        // Sticky, so receivers registered after it still get this battery state.
        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();

        Intent intent = started(ChargeDisplayFastActivity.class);
        // dsrf is 0 when opened for power connected and 1 when opened for screen off.
        assertEquals(0, intent.getIntExtra("dsrf", -1));
    }

    @Test
    public void screenOffWhileChargingOpensItWithoutTurningTheScreenOn() {
        app.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING));
        // Idled between the two broadcasts so the charging state is taken in before the screen
        // goes off.
        idle();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();

        assertEquals(1, started(ChargeDisplayFastActivity.class).getIntExtra("dsrf", -1));
    }

    @Test
    public void withTheSettingOffNothingOpens() {
        FastApplication.getInstance().getSettings().setChargingScreenEnabled(false);
        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Neither power connected nor screen on may open the screen while the setting is off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();

        assertNull(started(ChargeDisplayFastActivity.class));
    }

    @Test
    public void chargingScreenShowsTheLevelAndPollsOnlyWhileShown() {
        // A ColorDrawable is no bitmap, so the background asserted below is the dark fallback.
        WallpaperShadow.wallpaper = new ColorDrawable(Color.RED);
        app.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_CHARGING));
        idle();
        ActivityController<ChargeDisplayFastActivity> controller = Robolectric.buildActivity(ChargeDisplayFastActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        DonutProgress ring = (DonutProgress) ((ViewGroup) controller.get().findViewById(R.id.bi)).getChildAt(0);
        assertEquals(80, ring.getProgress());
        // in a scrolling parent the ring keeps its 100dp minimum
        ring.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(ContextUtils.dpToPx(app, 100f), ring.getMeasuredWidth());
        // A wallpaper that is no bitmap gets the dark fallback.
        assertEquals(Color.argb(112, 0, 0, 0), ((ColorDrawable) controller.get().findViewById(R.id.l6).getBackground()).getColor());
        // The hi message is queued while the screen is shown; pausing removes both hi and hj.
        assertTrue(controller.get().handler.hasMessages(R.id.hi));

        controller.pause();
        assertFalse(controller.get().handler.hasMessages(R.id.hi));
        assertFalse(controller.get().handler.hasMessages(R.id.hj));
    }

    @Test
    public void swipeFinishesTheChargingScreen() {
        ActivityController<ChargeDisplayFastActivity> controller = Robolectric.buildActivity(ChargeDisplayFastActivity.class).setup();
        idle();
        SlidingLayout sliding = (SlidingLayout) ((ViewGroup) controller.get().findViewById(R.id.l6)).getChildAt(0);
        // The move goes 60% of the width to the right.
        float x = sliding.getWidth() * 0.6f;

        // Arguments: down time, event time, action, x, y, meta state.
        sliding.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        sliding.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        sliding.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll is driven by hand, twice, after a second of looper time.
        sliding.computeScroll();
        sliding.computeScroll();

        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void menuTurnsTheSettingOff() {
        ActivityController<ChargeDisplayFastActivity> controller = Robolectric.buildActivity(ChargeDisplayFastActivity.class).setup();
        controller.get().findViewById(R.id.nm).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gr).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the one that turns smart charge off and closes the screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertFalse(FastApplication.getInstance().getSettings().isSmartChargeEnabled());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closingOverASecureLockScreenAsksForTheUnlock() {
        // With a secure lock screen, destroying the charging screen starts DismissOptFastActivity.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        ActivityController<ChargeDisplayFastActivity> controller = Robolectric.buildActivity(ChargeDisplayFastActivity.class).setup();
        controller.pause().stop().destroy();

        assertTrue(started(DismissOptFastActivity.class) != null);
    }

    @Test
    public void adMessagesOfOtherPlacementsAreNotMarkedHandled() {
        ActivityController<ChargeDisplayFastActivity> controller = Robolectric.buildActivity(ChargeDisplayFastActivity.class).setup();
        Message msg = Message.obtain();
        msg.what = R.id.h4;
        // The key of another placement: the presenter must leave arg1 at 0.
        msg.obj = AdPlacement.JUNK_SCANNED.getKey();

        controller.get().presenter.onHandleMessage(msg);

        assertEquals(0, msg.arg1);
    }
}
