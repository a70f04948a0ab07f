/*
 * Runs as a long-lived service that shows a swipe-out launcher panel over other apps, opened from
 * six invisible edge windows or a floating toggle. Initialization is delayed until a permission
 * check passes, then builds the app model, the edge windows, the toggle and the panel, and
 * registers broadcast receivers and settings observers that redraw the panel's angle view. Edge
 * slides, toggle clicks and item events arrive through the implemented listener interfaces and all
 * go through canShowPanel before the panel expands. The LauncherModel loads apps asynchronously
 * and pushes results back through the load callbacks, which fill the panel. Clients in the same
 * process reach the running instance through the LocalBinder.
 */
package com;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import fast.booster.AngleMenuView;
import fast.booster.AngleView;
import fast.booster.AppIconView;
import fast.booster.BluetoothHelper;
import fast.booster.EdgeWindow;
import fast.booster.HomeApp;
import fast.booster.IconCache;
import fast.booster.OpenToggle;
import fast.booster.PanelView;
import fast.booster.PermissionUtil;
import fast.booster.SwipeResourceIds;
import fast.booster.SwipeEditLayout;
import fast.booster.SwipeManager;
import fast.booster.ToolActionHandler;
import fast.booster.SwipeItem;
import fast.booster.WifiStateHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class SService extends Service implements
        LauncherModel.LoadCallbacks,
        EdgeWindow.OnEdgeSlidingListener,
        AngleMenuView.OnDragItemListener,
        AngleView.OnAngleClickListener,
        SwipeEditLayout.OnDialogListener,
        OpenToggle.OnOpenClickListener {
    /**
     * Set from getApplication() during initialize; stays null until the permission check lets
     * initialize run.
     */
    Context application;
    private PanelView panel;
    // 左右两侧共6个边缘区域
    private EdgeWindow leftNarrowWindow;
    private EdgeWindow leftWideWindow;
    private EdgeWindow leftBroadWindow;
    private EdgeWindow rightNarrowWindow;
    private EdgeWindow rightWideWindow;
    private EdgeWindow rightBroadWindow;
    /**
     * Base pixel sizes read from dimension resources; setEdgeWindowScale grows each of them by the
     * sensitivity factor to size the edge windows.
     */
    private int catchViewWidth;
    private int catchViewHeight;
    private int catchViewBroadSize;
    private OpenToggle openToggle;
    /**
     * Time of the last accepted tool click, in milliseconds; starting at 0 lets the first click
     * always pass shouldHandleClick.
     */
    private long lastClickTime = 0;
    /**
     * Created during construction, so it is bound to the thread that builds the service; the
     * settings observer posts its changes through it.
     */
    private Handler handler = new Handler();
    private SystemDialogReceiver dialogReceiver = new SystemDialogReceiver();
    LauncherModel appModel;
    private ConnectivityReceiver connectivityReceiver;
    private SettingsObserver settingsObserver;
    /**
     * Guards against running initialize twice: onCreate clears it and initialize sets it as its
     * last step, so onStartCommand only retries while setup has not completed.
     */
    private boolean initialized;

    /**
     * State 1 expands to the left and 2 to the right, matching the side codes of the edge windows;
     * any other value returns before SwipeManager is notified.
     */
    private void applyPanelState(int state) {
        int type;
        switch (state) {
            case 1:
                panel.expandLeft();
                type = 1;
                break;
            case 2:
                panel.expandRight();
                type = 2;
                break;
            default:
                return;
        }
        SwipeManager.getInstance().notifyStart(type);
    }

    /**
     * The order of steps matters: the base sizes must be read before setEdgeWindowScale uses them,
     * the edge windows and toggle must exist before applyEdgeMode and syncPanelMode touch them,
     * and the panel is built before any receiver or observer that redraws it is registered. App
     * loading starts last, after the panel exists, because onLoadFinished and the other load
     * callbacks write into the panel.
     */
    private void initialize() {
        Resources resources = getResources();

        catchViewWidth = resources.getDimensionPixelSize(SwipeResourceIds.Dimen.catch_view_width);
        catchViewHeight = resources.getDimensionPixelSize(SwipeResourceIds.Dimen.catch_view_height);
        catchViewBroadSize = resources.getDimensionPixelSize(SwipeResourceIds.Dimen.catch_view_broad_size_base);

        application = getApplication();
        IconCache iconCache = new IconCache(getApplicationContext());

        appModel = new LauncherModel(getApplicationContext(), iconCache);
        appModel.setCallback(this);

        // The stored area scale is divided by ten, so a stored value of 5 gives 0.5 and the edge
        // windows become one and a half times their base size.
        float sensitivity = SwipeManager.getInstance().getAreaScale() / 10.0F;

        leftNarrowWindow = new EdgeWindow(getBaseContext());
        leftNarrowWindow.setOnEdgeSlidingListener(this);
        leftWideWindow = new EdgeWindow(getBaseContext());
        leftWideWindow.setOnEdgeSlidingListener(this);
        leftBroadWindow = new EdgeWindow(getBaseContext());
        leftBroadWindow.setOnEdgeSlidingListener(this);

        rightNarrowWindow = new EdgeWindow(getBaseContext());
        rightNarrowWindow.setOnEdgeSlidingListener(this);
        rightWideWindow = new EdgeWindow(getBaseContext());
        rightWideWindow.setOnEdgeSlidingListener(this);
        rightBroadWindow = new EdgeWindow(getBaseContext());
        rightBroadWindow.setOnEdgeSlidingListener(this);

        openToggle = new OpenToggle(this);
        openToggle.setOnOpenClickListener(this);

        setEdgeWindowScale(sensitivity);
        applyEdgeMode(SwipeManager.getInstance().getArea());

        panel = new PanelView(getApplicationContext());
        panel.getAngleMenuView().getAngleView().setOnAngleClickListener(this);
        panel.getEditFavoriteLayout().setOnDialogListener(this);
        panel.getEditToolsLayout().setOnDialogListener(this);
        panel.getAngleMenuView().setOnDragItemListener(this);

        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        connectivityFilter.addAction("android.net.wifi.STATE_CHANGE");
        connectivityFilter.addAction("android.media.RINGER_MODE_CHANGED");
        connectivityFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        registerReceiver(connectivityReceiver, connectivityFilter);

        settingsObserver = new SettingsObserver(this, handler);
        getContentResolver().registerContentObserver(
                Settings.Global.getUriFor("mobile_data"),
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), 
                false, settingsObserver);
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE), 
                false, settingsObserver);

        // Closing system dialogs (home, recents, lock, assistant) lets the panel reset itself
        // through SystemDialogReceiver.
        IntentFilter dialogFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(dialogReceiver, dialogFilter);

        syncPanelMode();

        appModel.startLoading();
        initialized = true;
    }

    /**
     * Compares the package and class of the foreground activity with the launch component of each
     * loaded top app. An empty task list or a null component throws; canShowPanel catches that and
     * treats it as "do not show".
     */
    private boolean isTopAppInAllApps() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        String topPackage = runningTaskInfo.topActivity.getPackageName();
        String topClass = runningTaskInfo.topActivity.getClassName();
        for (int i = 0; i < appModel.getAllAppsList().topApps.size(); i++) {
            HomeApp iconInfo = appModel.getAllAppsList().topApps.get(i);
            String itemPackage = iconInfo.intent.getComponent().getPackageName();
            String itemClass = iconInfo.intent.getComponent().getClassName();
            if (topPackage.equals(itemPackage) && topClass.equals(itemClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the foreground activity in the same way against the whitelist loaded from the model;
     * the whitelist is loaded again for the size check and for each element read.
     */
    private boolean isTopAppInWhitelist() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        String topPackage = runningTaskInfo.topActivity.getPackageName();
        String topClass = runningTaskInfo.topActivity.getClassName();
        for (int i = 0; i < appModel.loadWhitelist(this).size(); i++) {
            HomeApp iconInfo = appModel.loadWhitelist(this).get(i);
            String itemPackage = iconInfo.intent.getComponent().getPackageName();
            String itemClass = iconInfo.intent.getComponent().getClassName();
            if (topPackage.equals(itemPackage) && topClass.equals(itemClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLoadStarted() {
    }

    /**
     * Each size is base × (1 + scale) with the fraction dropped. The broad windows are cast before
     * they are doubled or quadrupled: with a base of 20 px and scale 0.5, the size is 30, so the
     * window is 60 px wide and 120 px tall. The first argument, 1 or 2, is the side that
     * onEdgeSlide reads back through getSide.
     */
    public void setEdgeWindowScale(float scale) {
        leftNarrowWindow.setGeometry(1, 0, 0,
                (int) (catchViewBroadSize + catchViewBroadSize * scale),
                (int) (catchViewHeight + catchViewHeight * scale));
        leftNarrowWindow.apply();
        leftWideWindow.setGeometry(1, 0, 0,
                (int) (catchViewWidth + catchViewWidth * scale),
                (int) (catchViewBroadSize + catchViewBroadSize * scale));
        leftWideWindow.apply();
        leftBroadWindow.setGeometry(1, 0, 0,
                (int) (catchViewBroadSize + catchViewBroadSize * scale) * 2,
                (int) (catchViewBroadSize + catchViewBroadSize * scale) * 4);
        leftBroadWindow.apply();

        rightNarrowWindow.setGeometry(2, 0, 0,
                (int) (catchViewBroadSize + catchViewBroadSize * scale),
                (int) (catchViewHeight + catchViewHeight * scale));
        rightNarrowWindow.apply();
        rightWideWindow.setGeometry(2, 0, 0,
                (int) (catchViewWidth + catchViewWidth * scale),
                (int) (catchViewBroadSize + catchViewBroadSize * scale));
        rightWideWindow.apply();
        rightBroadWindow.setGeometry(2, 0, 0,
                (int) (catchViewBroadSize + catchViewBroadSize * scale) * 2,
                (int) (catchViewBroadSize + catchViewBroadSize * scale) * 4);
        rightBroadWindow.apply();
    }

    /**
     * Only deactivates windows: mode 0 hides all six, 1 hides the left three, 2 hides the right
     * three, and any other value changes nothing. Showing them again goes through showEdgeWindows.
     */
    public void applyEdgeMode(int mode) {
        if (mode == 0) {
            leftNarrowWindow.deactivate();
            leftWideWindow.deactivate();
            leftBroadWindow.deactivate();
            rightNarrowWindow.deactivate();
            rightWideWindow.deactivate();
            rightBroadWindow.deactivate();
        } else if (mode == 1) {
            leftNarrowWindow.deactivate();
            leftWideWindow.deactivate();
            leftBroadWindow.deactivate();
        } else if (mode == 2) {
            rightNarrowWindow.deactivate();
            rightWideWindow.deactivate();
            rightBroadWindow.deactivate();
        }
    }

    public void addPanelView(View view) {
        panel.addPanelView(view);
    }

    // Opens or springs back the panel depending on the current layout scale
    @Override
    public void onEdgeSlide(View view, boolean completelyOpened) {
        // The panel opens only when the side's touch flag from SwipeManager is false. A partial
        // slide picks its animation by the current scale: 0.05 animates the menu back out, 0.3
        // expands the panel and animates it in. A NaN scale fails both tests and does neither. The
        // app list is refreshed in every case that gets past the touch check.
        if (canShowPanel() && panel.isEnabled()) {
            EdgeWindow edgeWindow = (EdgeWindow) view;
            int side = edgeWindow.getSide();

            if (!SwipeManager.getInstance().isTouchAllowed(side)) {
                if (completelyOpened) {
                    applyPanelState(side);
                    panel.getAngleMenuView().resetScale();
                }
                else {
                    float now = panel.getAngleMenuView().getAngleLayoutScale();
                    if (now < 0.1) {
                        panel.getAngleMenuView().animateSwitchOut(now, 1);
                    }
                    else if (now >= 0.1){
                        applyPanelState(side);
                        panel.getAngleMenuView().animateSwitchIn(now);
                    }
                }
                refreshAppList();
            }
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<HomeApp> appsList) {
    }

    @Override
    public void onLoadFinished() {
        panel.getAngleMenuView().getAngleView().refreshItems();
    }

    @Override
    public void onSwipeScaleChanged(float scale) {
        // The same scale drives both the menu layout size and the background alpha. Updates are
        // dropped until the panel layout is ready and enabled.
        if (panel.isLayoutReady() && panel.isEnabled()) {
            panel.getAngleMenuView().setAngleLayoutScale(scale);
            panel.setSwipeBackgroundViewAlpha(scale);
        }
    }

    /**
     * Type 1 opens the tools editor and type 2 the favorites editor. Each gets the full list
     * loaded from the model plus the items the angle view shows now, so the editor can mark the
     * ones already chosen.
     */
    @Override
    public void onItemDragged(int itemType) {
        if (itemType == 1) {
            ArrayList<SwipeItem> itemTools = panel.getAngleMenuView().getAngleView().getToolsArrayList();
            panel.getEditToolsLayout().show(this, appModel.loadShortcuts(this), itemTools);
        }
        else if (itemType == 2) {
            ArrayList<HomeApp> homeApps = panel.getAngleMenuView().getAngleView().getItemApplications();
            panel.getEditFavoriteLayout().show(this, appModel.loadAppItems(this), homeApps);
        }
    }

    /**
     * Views that are not AppIconView are ignored, even if they carry a tag.
     */
    @Override
    public void onItemClick(View view) {
        Object item = view.getTag();
        AppIconView icon = view instanceof AppIconView ? (AppIconView) view : null;
        if (icon == null) {
            return;
        }
        // For a recent task, the launch intent is found from the package of the icon's own item
        // rather than from the tag. The panel collapses only when the package manager returns an
        // intent.
        if (item instanceof ActivityManager.RecentTaskInfo) {
            String packageName = icon.item.intent.getComponent().getPackageName();
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                panel.collapse();
            }
        } else if (item instanceof HomeApp) {
            HomeApp homeApp = (HomeApp) item;
            // Type 3 items are not launched as activities. They are passed by id to the
            // SwipeManager config's onAction, and the panel collapses even when no config is set.
            if (homeApp.type != 3) {
                try {
                    startActivity(((HomeApp) view.getTag()).intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    panel.collapse();
                } catch (Exception ex) {
                    if (homeApp.removeFrom(this) > 0) {
                        panel.getAngleMenuView().getAngleView().reloadItems();
                    }
                }
            } else {
                if (SwipeManager.getInstance().getConfig() != null) {
                    SwipeManager.getInstance().getConfig().onAction(homeApp.getItemId());
                }
                panel.collapse();
            }
        } else if ((item instanceof SwipeItem) && shouldHandleClick()) {
            SwipeItem toolItem = (SwipeItem) view.getTag();
            ToolActionHandler.getInstance().handleAction(this, icon, toolItem, panel);
            panel.getAngleMenuView().getAngleView().refreshLayout();
            panel.getAngleMenuView().getAngleView().requestLayout();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<HomeApp> appItems) {
        panel.getAngleMenuView().getAngleView().setFavorites(appItems);
    }

    /**
     * A long press deletes the tagged favorite or tool. The returned count decides whether the
     * angle view reloads, so zero deletions leave the view as it is.
     */
    @Override
    public void onItemLongClick(View view) {
        Object item = view.getTag();
        boolean shouldReload = false;
        if (item instanceof HomeApp) {
            shouldReload = ((HomeApp) item).removeFrom(this) > 0;
        } else if (item instanceof SwipeItem) {
            shouldReload = ((SwipeItem) item).deleteByAction(this) > 0;
        }
        if (shouldReload) {
            panel.getAngleMenuView().getAngleView().reloadItems();
        }
    }

    @Override
    public void onShortcutsLoaded(ArrayList<SwipeItem> shortcuts) {
        panel.getAngleMenuView().getAngleView().setTools(shortcuts);
    }

    public boolean isPanelExpanded() {
        return panel.isExpanded();
    }

    public void refreshPanel() {
        panel.getAngleMenuView().restoreAngle();
    }

    /**
     * The edit layout is closed first in every matched case. When nothing changed, the method
     * returns early, skipping refreshItems and the reset to edit state 0. Views other than the two
     * edit layouts are ignored.
     */
    @Override
    public void onConfirm(View view) {
        if (view == panel.getEditFavoriteLayout()) {
            panel.closeEditFavorite();
            if (panel.getEditFavoriteLayout().isChanged()){
                panel.getAngleMenuView().getAngleView().setFavorites(appModel.loadAppItems(this));
            } else {
                return;
            }
        } else if (view == panel.getEditToolsLayout()) {
            panel.closeEditTools();
            if (panel.getEditToolsLayout().isChanged()) {
                panel.getAngleMenuView().getAngleView().setTools(appModel.loadShortcuts(this));
            } else {
                return;
            }
        } else {
            return;
        }

        panel.getAngleMenuView().getAngleView().refreshItems();
        panel.getAngleMenuView().setEditState(0);
    }

    public void hideEdgeWindows() {
        leftNarrowWindow.deactivate();
        leftWideWindow.deactivate();
        leftBroadWindow.deactivate();
        rightNarrowWindow.deactivate();
        rightWideWindow.deactivate();
        rightBroadWindow.deactivate();
    }

    /**
     * Closes the matching editor without reloading anything, so edits made in it are not applied
     * to the angle view.
     */
    @Override
    public void onCancel(View dialogView) {
        if (dialogView == panel.getEditFavoriteLayout()) {
            panel.closeEditFavorite();
        } else if (dialogView == panel.getEditToolsLayout()) {
            panel.closeEditTools();
        }
    }

    public void showEdgeWindows() {
        leftNarrowWindow.activate();
        leftWideWindow.activate();
        leftBroadWindow.activate();
        rightNarrowWindow.activate();
        rightWideWindow.activate();
        rightBroadWindow.activate();
    }

    /**
     * Unlike applyPanelState, these swipe handlers expand the panel without calling
     * SwipeManager.notifyStart and without refreshing the app list.
     */
    @Override
    public void onSwipeLeft() {
        if (canShowPanel()) {
            if (!SwipeManager.getInstance().isTouchAllowed(1)) {
                panel.expandLeft();
            }
        }
    }

    @Override
    public void onSwipeRight() {
        if (canShowPanel()) {
            if (!SwipeManager.getInstance().isTouchAllowed(2)) {
                panel.expandRight();
            }
        }
    }

    /**
     * Fills the panel with the model's recent tasks and its loaded top apps; edge slides and
     * toggle clicks call it each time the panel opens.
     */
    public void refreshAppList() {
        panel.getAngleMenuView().getAngleView().setApps(
                appModel.getRecentTasks(this), appModel.getAllAppsList().topApps);
    }

    /**
     * The toggle's side picks both the touch flag that is checked (1 for left, 2 for right) and
     * the direction the panel expands.
     */
    @Override
    public void onToggleClick() {
        if (canShowPanel()) {
            if (!SwipeManager.getInstance().isTouchAllowed(
                    openToggle.isLeft() ? 1 : 2)) {
                if (openToggle.isLeft()) {
                    panel.expandLeft();
                } else {
                    panel.expandRight();
                }
                panel.toggleOpen();
                refreshAppList();
            }
        }
    }

    /**
     * Accepts a click only if more than 600 ms have passed since the last accepted one. Rejected
     * clicks do not move the window: with a last click at 1000, a click at 1500 (500 ms) is
     * refused and one at 1700 (700 ms) passes.
     */
    public boolean shouldHandleClick() {
        long timeNow = Calendar.getInstance().getTimeInMillis();
        if (timeNow - lastClickTime > 600) {
            lastClickTime = timeNow;
            return true;
        }
        return false;
    }

    /**
     * Needs the swipe toggle on and portrait orientation. In environment 0 the foreground activity
     * must be a loaded top app and not whitelisted; in any other environment it only needs to be
     * outside the whitelist. Any exception while reading tasks or components gives false.
     */
    public boolean canShowPanel() {
        if (!SwipeManager.getInstance().isSwipeToggleOn()) {
            return false;
        }
        int ori = getResources().getConfiguration().orientation;
        boolean isVertical = (ori == Configuration.ORIENTATION_PORTRAIT);
        if (!isVertical) {
            return false;
        }
        else {
            try {
                if (SwipeManager.getInstance().getEnvironment() == 0) {
                    if (isTopAppInAllApps() && !isTopAppInWhitelist()) {
                        return true;
                    }
                } else {
                    return !isTopAppInWhitelist();
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Open type 1 shows the toggle and all edge windows, and 0 hides both; any other type leaves
     * the toggle and the windows in their current state.
     */
    public void syncPanelMode() {
        int type = SwipeManager.getInstance().getOpenType();
        if (type == 1) {
            openToggle.activate();
        } else if (type == 0) {
            openToggle.deactivate();
        }
        syncEdgeWindows();
    }

    public void syncEdgeWindows() {
        int type = SwipeManager.getInstance().getOpenType();
        if (type == 1) {
            showEdgeWindows();
        } else if (type == 0) {
            hideEdgeWindows();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the LocalBinder created with the service, so callers in the same process can
        // cast it and call getService.
        return binder;
    }

    /**
     * Passes the broadcast to the BReceiver base class first, then resets the panel's menu when
     * the system closed dialogs because of the home key, recents, lock or assistant.
     */
    class SystemDialogReceiver extends BReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason) || "recentapps".equals(reason)
                        || "lock".equals(reason) || "assist".equals(reason)) {
                    panel.getAngleMenuView().resetState();
                }
            }
        }
    }

    /**
     * Registered for mobile data, auto-rotate, brightness and brightness mode. A change to any of
     * them rebuilds and re-lays out the angle view so its tool icons can show the new state.
     */
    class SettingsObserver extends ContentObserver {
        private Context context;

        public SettingsObserver(Context c, Handler handler) {
            super(handler);
            this.context = c;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            panel.getAngleMenuView().getAngleView().refreshLayout();
            panel.getAngleMenuView().getAngleView().requestLayout();
        }
    }

    /**
     * Wi-Fi state changes also refresh WifiStateHelper, and Bluetooth state changes refresh the
     * BluetoothHelper singleton, before the angle view redraws.
     */
    class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                panel.getAngleMenuView().getAngleView().refreshLayout();
                panel.getAngleMenuView().getAngleView().requestLayout();
                WifiStateHelper.refreshWifi(context);
            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                panel.getAngleMenuView().getAngleView().refreshLayout();
                panel.getAngleMenuView().getAngleView().requestLayout();
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                panel.getAngleMenuView().getAngleView().refreshLayout();
                panel.getAngleMenuView().getAngleView().requestLayout();
                BluetoothHelper.getInstance().refresh();
            }
        }
    }
    public class LocalBinder extends Binder {
        public SService getService() {
            return SService.this;
        }
    }

    IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        initialized = false;
        // On Android O and later, a background service must go to the foreground, so it creates a
        // minimum-importance channel named after the app label and shows notification id 2.
        // Failures are printed and startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel("0", getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_MIN));
                startForeground(2, new Notification.Builder(getApplicationContext(), "0")
                        .setSmallIcon(android.R.drawable.sym_def_app_icon)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without the permission nothing is built, and onStartCommand tries again on each later
        // start.
        boolean result = PermissionUtil.hasPermission(getApplicationContext());
        if (result) {
            initialize();
        }
    }

    @Override
    public void onDestroy() {
        // All teardown runs in one try block. If initialize never ran, the window fields are null
        // and the first call throws, so the catch absorbs it and every later step is skipped,
        // including the receiver unregistration.
        super.onDestroy();
        try {
            leftNarrowWindow.deactivate();
            leftWideWindow.deactivate();
            leftBroadWindow.deactivate();
            rightNarrowWindow.deactivate();
            rightWideWindow.deactivate();
            rightBroadWindow.deactivate();
            openToggle.deactivate();
            unregisterReceiver(connectivityReceiver);
            getContentResolver().unregisterContentObserver(settingsObserver);
            unregisterReceiver(dialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so the service finishes setup the first time it is started
        // after the permission has been granted.
        boolean result = PermissionUtil.hasPermission(getApplicationContext());
        if (result && !initialized) {
            initialize();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
