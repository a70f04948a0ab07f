package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.women.fast.booster.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

/**
 * The main screen: gauges fed from the memory, storage and battery shadows, interval flags, the
 * exit and rate dialogs, feedback, settings switches and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each test gets a fresh folder that is removed afterwards, so thermal files written in one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    /**
     * Every test starts from 60% RAM used, 25% storage used and a battery at 41.5 degrees and
     * level 80 of 100.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        setMemory(4000, 1600);
        // 1000 blocks, 750 free: 25% used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 750, 750);
        // Battery temperature is in tenths of a degree, so 415 reads as 41.5. The broadcast is
        // sticky, so registering a receiver for it returns this intent at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 415)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Takes megabytes and shifts them by 20 into bytes. Used RAM is (total - avail) / total, so
     * 4000 and 1600 give 60%.
     */
    private void setMemory(long totalMb, long availMb) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = totalMb << 20;
        mi.availMem = availMb << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
    }

    /**
     * Runs only what is already due on the main looper. Delayed tasks need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives the activity from create through visible. The idle afterwards lets posted
     * work fill the gauges before any assertion.
     */
    private static MainFastActivity startMain() {
        MainFastActivity activity = Robolectric.buildActivity(MainFastActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the gauge text through reflection. Renaming "view", the gauge fields or "title" breaks
     * these tests without a compile error.
     */
    private static String gauge(MainFastActivity activity, String name) {
        Object view = ReflectionHelpers.getField(activity.view, name);
        return ReflectionHelpers.getField(view, "title");
    }

    @Test
    public void gaugesShowDeviceNumbers() {
        MainFastActivity activity = startMain();
        assertEquals("60%", gauge(activity, "ramItem"));
        assertEquals("25%", gauge(activity, "romItem"));
        assertTrue(gauge(activity, "cpuItem").endsWith("℃"));
    }

    @Test
    public void pollingRunsOnlyWhileVisible() {
        ActivityController<MainFastActivity> controller =
                Robolectric.buildActivity(MainFastActivity.class).setup();
        idle();
        // While paused, memory moves to 50% used and 10 seconds pass. The gauge must keep 60%, so
        // no polling happens while paused.
        controller.pause();
        setMemory(4000, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("60%", gauge(controller.get(), "ramItem"));
        // After resume the new reading shows after a plain idle, without waiting for a polling
        // delay.
        controller.resume();
        idle();
        assertEquals("50%", gauge(controller.get(), "ramItem"));
    }

    @Test
    public void gaugePagesAreReleasedAndADefaultGaugeDraws() {
        MainFastActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.pw);
        // Removing the adapter must release every page and leave the pager empty.
        pager.setAdapter(null);
        assertEquals(0, pager.getChildCount());
        // A gauge built with its defaults must draw on a 300x300 canvas without throwing.
        CircleProgressView gauge = new CircleProgressView(activity);
        gauge.layout(0, 0, 300, 300);
        gauge.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void recentBoostShowsLowerRam() {
        // With the memory boost interval set, the 60% reading from setUp shows as 54%.
        Prefs.getInstance().putBoolean("MEMORY_BOOSTER_INTERVAL", true);
        assertEquals("54%", gauge(startMain(), "ramItem"));
    }

    @Test
    public void cpuTemperatureFromThermalZoneElseBattery() throws Exception {
        File dir = tmp.newFolder();
        DataModuleConfig config = new DataModuleConfig();
        // An empty thermal directory has no zones, so the reading falls back to the battery's
        // 41.5.
        config.setThermalDir(dir);
        DataModuleProvider provider = new DataModuleProvider((BaseBoostApplication) app, config);
        assertEquals(41.5, provider.readCpu().getTemp(), 0.01);
        File zone = new File(dir, "thermal_zone0");
        zone.mkdir();
        FileWriter writer = new FileWriter(new File(zone, "temp"));
        // Zone files hold millidegrees, so 47000 reads as 47.0. The trailing newline must be
        // tolerated.
        writer.write("47000\n");
        writer.close();
        assertEquals(47.0, provider.readCpu().getTemp(), 0.01);
    }

    @Test
    public void emptyStorageGivesZeroPercent() {
        // Zero total blocks must give 0 rather than a division by zero.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 0, 0, 0);
        DataModuleProvider provider = new DataModuleProvider((BaseBoostApplication) app, new DataModuleConfig());
        assertEquals(0, provider.readStorage().getUsedRatio());
    }

    @Test
    public void intervalFlagOpensResultScreenUntilCleared() {
        MainFastActivity activity = startMain();
        // The flag is set after start, so it is the click that sees the interval.
        Prefs.getInstance().putBoolean("MEMORY_BOOSTER_INTERVAL", true);
        activity.findViewById(R.id.oo).performClick();
        assertEquals(RAMBoostOverFastActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the app clears the flag 5 minutes later
        ((BaseBoostApplication) app).sendDelayed(Message.obtain(null, R.id.hp, "MEMORY_BOOSTER_INTERVAL"), 300000L);
        // Exactly 300000 ms pass, so the message is due and runs. A shorter idle would leave the
        // flag set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(Prefs.getInstance().isInInterval("MEMORY_BOOSTER_INTERVAL"));
        // With the flag cleared, the same button opens the scan instead of the result.
        activity.findViewById(R.id.oo).performClick();
        assertEquals(RAMBoostFastActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogOffersFirstTaskNotDone() {
        MainFastActivity activity = startMain();
        Prefs.getInstance().putBoolean("MEMORY_BOOSTER_INTERVAL", true);
        ((MainFragment) activity.view).showExitDialog();
        // Memory boost is in its interval, so the dialog offers storage and shows the 25% from
        // setUp.
        ButtonDialog dialog = (ButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage used: 25%", ((TextView) dialog.findViewById(R.id.di)).getText().toString());
        dialog.findViewById(R.id.df).performClick();
        assertEquals(JunkClearFastActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogNegativeButtonExits() {
        MainFastActivity activity = startMain();
        ((MainFragment) activity.view).showExitDialog();
        ButtonDialog dialog = (ButtonDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.de).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lowRatingIsLogged() {
        MainFastActivity activity = startMain();
        activity.findViewById(R.id.jc).performClick();
        // Lets the dialog fragment transaction commit, so findFragmentByTag can return it.
        idle();
        RateDialog rate = (RateDialog) activity.getSupportFragmentManager().findFragmentByTag("rate_dialog");
        rate.getRatingView().setRateNumber(2);
        ((AlertDialog) rate.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rating is logged only after posted work runs.
        idle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("event")) {
            // Any "event" entry may carry the rating, so every entry is checked.
            logged |= item.msg.contains("star : 2");
        }
        assertTrue(logged);
    }

    @Test
    public void feedbackSendsMail() {
        MainFastActivity activity = startMain();
        activity.findViewById(R.id.ja).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void aboutPageOpensTermsAndCountsDevTaps() {
        MainFastActivity main = startMain();
        main.findViewById(R.id.j6).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutUsFastActivity.class.getName(), about.getComponent().getClassName());
        AboutUsFastActivity activity = Robolectric.buildActivity(AboutUsFastActivity.class, about).setup().get();
        // Ten taps on this view turn on the stored DEV flag.
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.e1).performClick();
        }
        assertTrue(Prefs.getInstance().getBoolean("DEV"));
        activity.findViewById(R.id.n2).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        HelpMeFastActivity help = Robolectric.buildActivity(HelpMeFastActivity.class, web).setup().get();
        WebView webView = help.findViewById(R.id.q0);
        // The help screen must load exactly the URL passed in the HTML_URL extra.
        assertEquals(web.getStringExtra("HTML_URL"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backPressWithoutExitAdCloses() {
        MainFastActivity activity = startMain();
        // With no exit ad loaded, back finishes the activity at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The flag picks the settings page. As the tests below use it, 1 is smart clean, 2 is charging
     * and 3 is swipe.
     */
    private static NavSettingsFastActivity startSettings(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavSettingsFastActivity.class)
                .putExtra("flag", flag);
        return Robolectric.buildActivity(NavSettingsFastActivity.class, intent).setup().get();
    }

    @Test
    public void drawerEntriesOpenSettingsWithTheirFlag() {
        MainFastActivity activity = startMain();
        activity.findViewById(R.id.j9).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavSettingsFastActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("flag", 0));
    }

    @Test
    public void chargingSwitchIsStored() {
        FastApplication fast = (FastApplication) app;
        NavSettingsFastActivity activity = startSettings(2);
        SwitchCompat toggle = activity.findViewById(R.id.lu);
        // The switch starts from the stored setting, and a click writes its new state back.
        assertEquals(fast.getAdController().getSettings().isBatteryEnabled(), toggle.isChecked());
        toggle.performClick();
        assertEquals(toggle.isChecked(), fast.getAdController().getSettings().isBatteryEnabled());
    }

    @Test
    public void smartCleanSwitchIsStored() {
        FastApplication fast = (FastApplication) app;
        NavSettingsFastActivity activity = startSettings(1);
        SwitchCompat toggle = activity.findViewById(R.id.lu);
        toggle.performClick();
        assertTrue(fast.getAdModule().getAdOptions().isEnabled());
        // A freshly started settings screen must read the checked state back from storage.
        assertTrue(startSettings(1).<SwitchCompat>findViewById(R.id.lu).isChecked());
    }

    @Test
    public void swipeSwitchAsksThenFlips() {
        FastApplication fast = (FastApplication) app;
        // turning swipe on binds its service
        com.SService service = Robolectric.buildService(com.SService.class).get();
        // Registers the service's binder, so bindService delivers a connection in the test.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, com.SService.class), service.new LocalBinder());
        NavSettingsFastActivity activity = startSettings(3);
        // A click does not flip the switch directly. It first asks, and only the positive answer
        // turns swipe on.
        activity.<SwitchCompat>findViewById(R.id.lu).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted bind and the switch update.
        idle();
        assertTrue(fast.getAdController().getSettings().isSwipeEnabled());
        assertTrue(activity.<SwitchCompat>findViewById(R.id.lu).isChecked());
    }

    @Test
    public void giftScreenStopsShakingAfterWait() {
        MainFastActivity main = startMain();
        main.findViewById(R.id.nh).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        GiftSurpriseFastActivity activity = Robolectric.buildActivity(GiftSurpriseFastActivity.class, intent).setup().get();
        // Hidden at first. It must become visible once 9 seconds have passed.
        assertEquals(View.GONE, activity.findViewById(R.id.ep).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ep).getVisibility());
    }

    @Test
    public void startWithoutInterstitialAsksOnlyWhenOnline() {
        Intent intent = new Intent(app, MainFastActivity.class).putExtra("With_Interstitial", false);
        Robolectric.buildActivity(MainFastActivity.class, intent).setup();
        // The default shadow reports an active network, so a dialog is shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Clears the last dialog, so the next check sees only the second launch.
        ShadowDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second launch must show no dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainFastActivity.class, intent).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
