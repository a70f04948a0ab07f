package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerImpl;

import com.LauncherModel;
import com.SFProvider;
import com.SService;
import com.women.fast.booster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The edge-swipe launcher: service start, provider, load pass, fan opening, launch, edit, tools.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    private static final String MAIL = "com.example.mail";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a fresh manager (statics outlive a test), which the provider registers with
        ReflectionHelpers.setStaticField(SwipeManager.class, "instance", null);
        // Cleared for the same reason, so the flash state of one test never leaks into another.
        ReflectionHelpers.setStaticField(ToolActionHandler.class, "instance", null);
        // Registered under the app's own authority, the one ItemsContract builds every URI from.
        Robolectric.setupContentProvider(SFProvider.class, ItemsContract.Items.getAuthority(app));
        // Overlay permission is granted up front so the windows counted below can be added.
        ShadowSettings.setCanDrawOverlays(true);
        // Mail is the only launcher app, the top task and the only recent task; the tests use it
        // as the recent entry, the whitelist target and the edit dialog's pick.
        addLauncherApp(MAIL, MAIL + ".Inbox", "Mail");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(MAIL, MAIL + ".Inbox");
        shadowOf(am).setTasks(Collections.singletonList(top));
        ActivityManager.RecentTaskInfo recent = new ActivityManager.RecentTaskInfo();
        recent.baseIntent = new Intent().setComponent(new ComponentName(MAIL, MAIL + ".Inbox"));
        shadowOf(am).setRecentTasks(Collections.singletonList(recent));
    }

    /**
     * Installs the package and registers it for MAIN/LAUNCHER so it resolves as a launcher app;
     * the label is set on both the activity and the resolve info.
     */
    private void addLauncherApp(String pkg, String cls, String label) {
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = pkg;
        ActivityInfo info = new ActivityInfo();
        info.packageName = pkg;
        info.name = cls;
        info.applicationInfo = ai;
        info.nonLocalizedLabel = label;
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = ai;
        pi.activities = new ActivityInfo[]{info};
        shadowOf(app.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = info;
        ri.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> windows() {
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        // Every view added through the window manager; counting them by type shows which windows
        // are up.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static int count(Class<?> type) {
        int n = 0;
        for (View v : windows()) {
            n += type.isInstance(v) ? 1 : 0;
        }
        return n;
    }

    /** Starts the swipe SDK as the app does and creates the service it starts; waits for the load pass. */
    private SService startService() throws InterruptedException {
        ServiceController<SService> controller = Robolectric.buildService(SService.class);
        // This binder must be registered before start() binds, or the bind gets no service back.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SService.class),
                controller.get().onBind(null));
        SwipeManager.getInstance().start(app);
        SService service = controller.create().get();
        LauncherModel model = ReflectionHelpers.getField(service, "appModel");
        // Waits up to 5 s (250 rounds of 20 ms) for the loader to list Mail; a timeout is not an
        // error here, as the asserts that follow fail instead.
        for (int i = 0; i < 250 && !loaded(model); i++) {
            idle();
            Thread.sleep(20);
        }
        // Gives answers posted after the list filled time to land, then runs them.
        Thread.sleep(100);
        idle();
        return service;
    }

    private static boolean loaded(LauncherModel model) {
        try {
            // The list is copied because the loader thread may still be writing it; any runtime
            // exception while reading counts as not loaded yet.
            for (HomeApp a : new ArrayList<>(model.getAllAppsList().topApps)) {
                if (MAIL.equals(a.componentName.getPackageName())) {
                    return true;
                }
            }
        } catch (RuntimeException stillLoading) {
            // the loader thread is filling the list
        }
        return false;
    }

    private static PanelView panel(SService service) {
        return ReflectionHelpers.getField(service, "panel");
    }

    private int rows(String selection, String... args) {
        // A null selection counts every item row.
        Cursor c = app.getContentResolver().query(ItemsContract.Items.getItemsUri(app), null, selection, args, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void startRunsTheServiceWithEdgeWindowsAndLoadsTheItems() throws Exception {
        SService service = startService();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SService.class.getName(), started.getComponent().getClassName());
        assertTrue(SwipeManager.getInstance().isSwipeToggleOn());
        assertEquals(6, count(EdgeWindow.class));
        assertEquals(1, count(OpenToggle.class));
        // seeded once: the app itself as a favourite, six tools
        assertEquals(1, rows("item_type=?", "1"));
        assertEquals(6, rows("item_type=?", "2"));
        AngleView fan = panel(service).getAngleMenuView().getAngleView();
        // Each page holds one view more than its items: six tools give 7, one favourite gives 2.
        assertEquals(6 + 1, fan.getPage(AngleView.PAGE_TOOLS).size());
        assertEquals(1 + 1, fan.getPage(AngleView.PAGE_FAVORITES).size());
    }

    @Test
    public void providerSeedsTheWorkspaceOnlyOnce() {
        SFProvider provider = SwipeManager.getInstance().getProvider();
        provider.loadWorkspace(SwipeResourceIds.xml.default_workspace);
        provider.loadWorkspace(SwipeResourceIds.xml.default_workspace);
        // The second load adds nothing: 1 favourite + 6 tools = 7 rows.
        assertEquals(7, rows(null));

        ContentValues v = new ContentValues();
        v.put("item_intent", "intent:#Intent;component=a/.B;end");
        // Whitelist rows live under their own URI and are read back there, apart from the items.
        assertNotNull(app.getContentResolver().insert(ItemsContract.Items.getWhitelistUri(app), v));
        Cursor c = app.getContentResolver().query(ItemsContract.Items.getWhitelistUri(app), null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void stopStopsTheServiceAndTurnsTheToggleOff() throws Exception {
        startService();
        shadowOf(app).clearStartedServices();
        SwipeManager.getInstance().stop(app);
        SwipeManager.getInstance().setSwipeToggle(false);
        assertEquals(SService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(SwipeManager.getInstance().isSwipeToggleOn());
    }

    @Test
    public void panelStaysShutOverAWhitelistedApp() throws Exception {
        SService service = startService();
        assertTrue(service.canShowPanel());
        ContentValues v = new ContentValues();
        // Stored in toUri(0) form, with the same component as the top task set up in setUp.
        v.put("item_intent", new Intent().setComponent(new ComponentName(MAIL, MAIL + ".Inbox")).toUri(0));
        app.getContentResolver().insert(ItemsContract.Items.getWhitelistUri(app), v);
        assertFalse(service.canShowPanel());
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Swipes inward on the left narrow edge window, as far as the fan is wide. */
    private SService openFanBySwipe() throws Exception {
        SService service = startService();
        EdgeWindow edge = ReflectionHelpers.getField(service, "leftNarrowWindow");
        // Down at the very edge, a short move, then far inward at the same height; 2000 px goes
        // past the fan's width.
        edge.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 1500));
        edge.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 1500));
        edge.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 2000, 1500));
        edge.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 2000, 1500));
        idle();
        return service;
    }

    @Test
    public void edgeSwipeOpensTheFanWithRecentApps() throws Exception {
        SService service = openFanBySwipe();
        PanelView panel = panel(service);
        assertEquals(1, count(PanelView.class));
        assertTrue(panel.isExpanded());
        // The left edge opens the fan in the bottom-left corner.
        assertTrue(panel.getAngleMenuView().getAngleView().isBottomLeft());
        ArrayList<ItemView> recent = panel.getAngleMenuView().getAngleView().getPage(AngleView.PAGE_RECENT);
        assertEquals(1, recent.size());
        assertEquals("Mail", recent.get(0).getTitle());
    }

    @Test
    public void tappingARecentAppLaunchesItAndClosesThePanel() throws Exception {
        SService service = openFanBySwipe();
        AngleView fan = panel(service).getAngleMenuView().getAngleView();
        ItemView item = fan.getPage(AngleView.PAGE_RECENT).get(0);
        // A launch lookup for a package queries MAIN with the package set; the setUp entry has no
        // package, so this matching one is added.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_INFO).setPackage(MAIL),
                launcherInfo());
        // The centre of the item in the fan's own coordinates, since the events go straight to the
        // fan.
        float x = (item.getLeft() + item.getRight()) / 2f;
        float y = (item.getTop() + item.getBottom()) / 2f;
        fan.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        fan.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y));

        Intent launched = shadowOf(app).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals(MAIL, launched.getComponent().getPackageName());
        assertFalse(panel(service).isExpanded());
        assertEquals(0, count(PanelView.class));
    }

    private static ResolveInfo launcherInfo() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = MAIL;
        ri.activityInfo.name = MAIL + ".Inbox";
        return ri;
    }

    @Test
    public void editDialogAddsAndRemovesAFavourite() throws Exception {
        SService service = openFanBySwipe();
        PanelView panel = panel(service);
        // Dragging onto the favourites page opens the edit dialog for it.
        service.onItemDragged(AngleView.PAGE_FAVORITES);
        ItemEditLayout dialog = panel.getEditFavoriteLayout();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // offered: every launcher app; pick Mail
        for (ItemView v : dialog.getEditView().getItemViews()) {
            if ("Mail".equals(v.getTitle())) {
                v.performClick();
            }
        }
        dialog.okButton.performClick();
        assertEquals(2, rows("item_type=?", "1"));
        assertEquals(View.GONE, dialog.getVisibility());
        // Two favourites plus the page's extra view.
        assertEquals(2 + 1, panel.getAngleMenuView().getAngleView().getPage(AngleView.PAGE_FAVORITES).size());

        // A second click on Mail deselects it, so OK takes it out again, back to the one seeded
        // favourite.
        service.onItemDragged(AngleView.PAGE_FAVORITES);
        for (ItemView v : dialog.getEditView().getItemViews()) {
            if ("Mail".equals(v.getTitle())) {
                v.performClick();
            }
        }
        dialog.okButton.performClick();
        assertEquals(1, rows("item_type=?", "1"));
    }

    @Test
    public void wifiAndBluetoothToolsFlipTheirState() throws Exception {
        SService service = openFanBySwipe();
        AngleView fan = panel(service).getAngleMenuView().getAngleView();
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Both start off so that each accepted click must turn them on.
        wm.setWifiEnabled(false);
        android.bluetooth.BluetoothAdapter bt = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(false);
        ItemView wifi = tool(fan, "wifi");
        ItemView bluetooth = tool(fan, "bluetooth");
        service.onItemClick(wifi);
        assertTrue(wm.isWifiEnabled());
        // clicks closer than 600 ms apart are dropped
        service.onItemClick(bluetooth);
        assertFalse(bt.isEnabled());
        // 700 ms clears the 600 ms window, so this click counts.
        Thread.sleep(700);
        service.onItemClick(bluetooth);
        assertTrue(bt.isEnabled());
    }

    private static ItemView tool(AngleView fan, String action) {
        for (ItemView v : fan.getPage(AngleView.PAGE_TOOLS)) {
            if (v.getTag() instanceof SwipeItem && action.equals(((SwipeItem) v.getTag()).action)) {
                return v;
            }
        }
        // Returns null when no tool has the action.
        return null;
    }

    @Test
    public void flashlightToolLightsTheTorchOfACameraWithAFlash() throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        // The flashlight needs a camera that reports a flash; the stream map gives one 640×480
        // output at 33,333,333 ns per frame, about 30 fps.
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
                new StreamConfiguration[]{new StreamConfiguration(0x22, 640, 480, false)},
                new StreamConfigurationDuration[]{new StreamConfigurationDuration(0x22, 640, 480, 33333333L)},
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, false));
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
        SService service = openFanBySwipe();

        service.onItemClick(tool(panel(service).getAngleMenuView().getAngleView(), "flashlight"));
        // Runs whatever the click posted before the state is read.
        idle();
        assertEquals(FlashState.SWITCHED_ON, ToolActionHandler.getInstance().getFlashState());
    }

    @Test
    public void longPressDragsAFavouriteAndDroppingItOnTheCornerDeletesIt() throws Exception {
        SService service = openFanBySwipe();
        PanelView panel = panel(service);
        AngleView fan = panel.getAngleMenuView().getAngleView();
        fan.setViewsIndex(AngleView.PAGE_FAVORITES);
        // Lets the switch to the favourites page settle before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ItemView favourite = fan.getPage(AngleView.PAGE_FAVORITES).get(0);
        // Panel coordinates: the fan's offset plus the item's centre within the fan, because these
        // events go to the panel.
        float x = fan.getLeft() + (favourite.getLeft() + favourite.getRight()) / 2f;
        float y = fan.getTop() + (favourite.getTop() + favourite.getBottom()) / 2f;

        panel.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        // Holding 1 s without moving makes it a long press, which puts the menu in edit state 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, panel.getAngleMenuView().getEditState());
        // the dragged item's centre over the corner
        int bottom = panel.getHeight();
        // Moves in two steps to 20 px from the left and bottom edges.
        panel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, bottom - 60));
        panel.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, bottom - 20));
        panel.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 20, bottom - 20));
        idle();

        // The only favourite was dropped on the corner, so none is left.
        assertEquals(0, rows("item_type=?", "1"));
    }

    @Test
    public void appStartStartsTheServiceOnlyWithTheSwipeSettingOn() {
        FastApplication fast = (FastApplication) RuntimeEnvironment.getApplication();
        // The default start runs no service, as the swipe setting is off.
        assertNull(shadowOf(fast).getNextStartedService());
        fast.getAdController().getSettings().setSwipeEnabled(true);
        // onCreate is run again by hand to start the app with the setting now on.
        fast.onCreate();
        assertEquals(SService.class.getName(), shadowOf(fast).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void swipeSwitchTurnsTheServiceOnAndOff() {
        FastApplication fast = (FastApplication) RuntimeEnvironment.getApplication();
        NavSettingsFastActivity activity = Robolectric.buildActivity(NavSettingsFastActivity.class,
                new Intent(fast, NavSettingsFastActivity.class).putExtra("flag", 3)).setup().get();
        View toggle = activity.findViewById(R.id.lu);
        ServiceController<SService> service = Robolectric.buildService(SService.class);
        // Same binding as startService(), registered before the toggle starts the swipe SDK.
        shadowOf(fast).setComponentNameAndServiceForBindService(new ComponentName(fast, SService.class),
                service.get().onBind(null));

        toggle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(fast.getAdController().getSettings().isSwipeEnabled());
        assertTrue(SwipeManager.getInstance().isSwipeToggleOn());
        assertEquals(SService.class.getName(), shadowOf(fast).getNextStartedService().getComponent().getClassName());
        // Robolectric does not create a started service by itself, so it is created here to get
        // its windows.
        service.create();
        assertEquals(1, count(OpenToggle.class));

        toggle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(fast.getAdController().getSettings().isSwipeEnabled());
        assertFalse(SwipeManager.getInstance().isSwipeToggleOn());
        assertEquals(SService.class.getName(), shadowOf(fast).getNextStoppedService().getComponent().getClassName());
        // the system destroys the stopped service: none of its windows stays
        service.destroy();
        assertEquals(0, count(EdgeWindow.class) + count(OpenToggle.class) + count(PanelView.class));
    }
}
