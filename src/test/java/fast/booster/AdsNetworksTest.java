package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appnext.nativeads.NativeAd;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.appnext.sdk.adapters.mopub.nativeads.native_ads2.AppnextMoPubCustomEventNative;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.CustomEventNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.StaticNativeAd;
import com.women.fast.booster.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The MoPub, Appnext and Fluct sources, the rewarded video, the app-install and app-uninstall
 * cards and the outer ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNetworksTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        MoPub.failLoads = false;
        NativeAd.failLoads = false;
        MobileAds.failLoads = false;
        AudienceNetworkAds.failLoads = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records what the Appnext adapter hands to MoPub. */
    private static class MoPubSide implements CustomEventNative.CustomEventNativeListener {
        BaseNativeAd loaded;
        NativeErrorCode failed;

        @Override
        public void onNativeAdLoaded(BaseNativeAd nativeAd) {
            loaded = nativeAd;
        }

        @Override
        public void onNativeAdFailed(NativeErrorCode errorCode) {
            failed = errorCode;
        }
    }

    private MoPubSide loadAppnext(Map<String, String> serverExtras) {
        MoPubSide side = new MoPubSide();
        new AppnextMoPubCustomEventNative().loadNativeAd(app, side, new HashMap<String, Object>(), serverExtras);
        idle();
        return side;
    }

    @Test
    public void appnextAdReachesMoPubWithTheRequestedVideoLengths() {
        Map<String, String> extras = new HashMap<>();
        extras.put("AppnextPlacementId", "placement");
        extras.put("AppnextMinVideoLen", "5");
        extras.put("AppnextMaxVideoLen", "30");

        MoPubSide side = loadAppnext(extras);

        assertNull(side.failed);
        assertEquals("Ad", ((StaticNativeAd) side.loaded).getTitle());
        assertEquals("Install", ((StaticNativeAd) side.loaded).getCallToAction());
        assertEquals(5, NativeAd.lastRequest.getMinVideoLength());
        assertEquals(30, NativeAd.lastRequest.getMaxVideoLength());
    }

    @Test
    public void appnextNoFillAndMissingPlacementMapToMoPubCodes() {
        assertEquals(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR,
                loadAppnext(new HashMap<String, String>()).failed);

        NativeAd.failLoads = true;
        Map<String, String> extras = new HashMap<>();
        extras.put("AppnextPlacementId", "placement");
        assertEquals(NativeErrorCode.NETWORK_NO_FILL, loadAppnext(extras).failed);
    }

    @Test
    public void fluctRewardWithoutItsSdkFailsWithAdException() {
        FluctRewardAdapter fluct = new FluctRewardAdapter("group", "unit");
        try {
            fluct.load(Robolectric.buildActivity(android.app.Activity.class).setup().get());
            throw new AssertionError("no AdException");
        } catch (AdException e) {
            assertEquals("flt", e.getNetworkName());
        }
    }

    private void installPackage(String name, String label, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk == null ? null : apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent broadcast(String action, String packageName) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installedPackageOpensInstallCardWithNameAndSize() throws Exception {
        File apk = tmp.newFile("game.apk");
        RandomAccessFile file = new RandomAccessFile(apk, "rw");
        file.setLength(10L * 1024 * 1024);
        file.close();
        installPackage("com.example.game", "Game", apk);

        Intent card = broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");

        assertEquals(AppInstallFastActivity.class.getName(), card.getComponent().getClassName());
        AppInstallFastActivity activity = Robolectric.buildActivity(AppInstallFastActivity.class, card).setup().get();
        assertEquals("Game", ((TextView) activity.findViewById(R.id.ec)).getText().toString());
        assertEquals(activity.getString(R.string.bp, Formatter.formatFileSize(activity, apk.length())),
                ((TextView) activity.findViewById(R.id.b9)).getText().toString());
        // 10 MB is between 8 and 20 MB: the middle text.
        assertEquals(activity.getString(R.string.bt), ((TextView) activity.findViewById(R.id.b8)).getText().toString());

        activity.findViewById(R.id.c6).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installCardHidesSizeLineWhenSizeIsUnknown() {
        installPackage("com.example.nosize", "No size", null);

        Intent card = broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.nosize");

        AppInstallFastActivity activity = Robolectric.buildActivity(AppInstallFastActivity.class, card).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.b9).getVisibility());
        assertEquals(activity.getString(R.string.bo), ((TextView) activity.findViewById(R.id.b8)).getText().toString());
    }

    @Test
    public void removedPackageOpensUninstallCardButUpdateDoesNot() {
        Intent update = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"));
        update.putExtra(Intent.EXTRA_REPLACING, true);
        app.sendBroadcast(update);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent card = broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game");

        assertEquals(AppUninstallFastActivity.class.getName(), card.getComponent().getClassName());
        AppUninstallFastActivity activity = Robolectric.buildActivity(AppUninstallFastActivity.class, card).setup().get();
        assertEquals(activity.getString(R.string.bu), ((TextView) activity.findViewById(R.id.po)).getText().toString());
        activity.findViewById(R.id.c6).performClick();
        assertTrue(activity.isFinishing());
    }
    /** The config request runs on a background thread; its answer comes on the main looper. */
    static void waitForConfig() throws InterruptedException {
        for (int i = 0; i < 500 && !AdSdkInitializer.getInstance().isLoaded(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    @Test
    public void appCardsShowTheAdTheirReceiverLoadedAndOpenWithoutOneWhenNothingFills() throws Exception {
        waitForConfig();
        installPackage("com.example.game", "Game", tmp.newFile("game.apk"));

        Intent card = broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        AppInstallFastActivity install = Robolectric.buildActivity(AppInstallFastActivity.class, card).setup().get();
        assertTrue(((ViewGroup) install.findViewById(R.id.a6)).getChildAt(0) instanceof NativeAdCard);

        MobileAds.failLoads = true;
        AudienceNetworkAds.failLoads = true;
        card = broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game");
        AppUninstallFastActivity uninstall = Robolectric.buildActivity(AppUninstallFastActivity.class, card).setup().get();
        assertFalse(((ViewGroup) uninstall.findViewById(R.id.a6)).getChildAt(0) instanceof NativeAdCard);
    }

    @Test
    public void deferredAdShowsOverItsHostFiveSecondsAfterTheCardClosesEachTime() throws Exception {
        waitForConfig();
        installPackage("com.example.game", "Game", tmp.newFile("game.apk"));
        for (int i = 0; i < 2; i++) {
            Intent card = broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
            Robolectric.buildActivity(AppInstallFastActivity.class, card).setup().pause().stop().destroy();
            idle();
            assertNull(shadowOf(app).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            Intent host = shadowOf(app).getNextStartedActivity();
            assertEquals(BoosterFastActivity.class.getName(), host.getComponent().getClassName());
            BoosterFastActivity booster = Robolectric.buildActivity(BoosterFastActivity.class, host).setup().get();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertTrue(((ContextWrapper) ad.getContext()).getBaseContext() == booster);
            // the host closes itself after 10 s
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
            assertTrue(booster.isFinishing());
        }
    }

    /** Puts one group with these sources, in this order, in the ad config. */
    private static void configure(AdPlacement placement, AdObject... sources) {
        idle();
        WeightedAdGroup group = new WeightedAdGroup(placement.getId(), placement.getName(), Long.MAX_VALUE);
        group.addList(100, Arrays.asList(sources));
        AdSdkInitializer.getInstance().setConfig(Arrays.<AdConfig>asList(group));
    }

    private BaseAdController controller(AdPlacement placement) {
        return ((FastApplication) app).getAdModule().getAdStatusModule().getAdController(placement);
    }

    @Test
    public void moPubNativeLoadsThroughMpNativeAdAndShowsItsCard() {
        configure(AdPlacement.MEMORY_SCANNED, new MpNativeAd("mp-unit"));
        BaseAdController controller = controller(AdPlacement.MEMORY_SCANNED);

        assertTrue(controller.load(true));
        idle();

        View view = controller.getView();
        assertTrue(view instanceof MpNativeView);
        assertEquals("Ad", ((TextView) view.findViewById(R.id.adv_sdk_title)).getText().toString());
    }

    @Test
    public void moPubInterstitialLoadsThroughItsAdapterAndShows() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AdSdkInitializer.getInstance().registerKeeper(host);
        MoPubInterstitialAdapter interstitial = new MoPubInterstitialAdapter("mp-interstitial");
        configure(AdPlacement.BACK_MAIN, interstitial);
        BaseAdController controller = controller(AdPlacement.BACK_MAIN);

        assertTrue(controller.load(true));
        idle();

        assertTrue(controller.getCurrentAd() == interstitial);
        assertTrue(controller.showLoadedAd());
        assertEquals(MoPubActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moPubNoFillMovesTheWaterfallToTheNextSource() {
        MoPub.failLoads = true;
        MpBannerAd banner = new MpBannerAd("mp-banner");
        RewardedVideoAd video = new RewardedVideoAd("am-reward");
        configure(AdPlacement.JUNK_SCANNED, banner, video);
        BaseAdController controller = controller(AdPlacement.JUNK_SCANNED);

        controller.load(true);
        idle();

        assertEquals(9003, banner.getStatus());
        assertTrue(controller.getCurrentAd() == video);
    }

    @Test
    public void rewardedVideoRewardReachesTheController() {
        // the reflective and the direct AdMob rewarded video, each with its own listener
        for (AdObject source : new AdObject[]{new RewardedVideoAd("am-reward"), new AmRewardAd("am-reward")}) {
            configure(AdPlacement.TRIGGER, source);
            final List<String> events = new ArrayList<>();
            MixedAdController controller = new MixedAdController((BaseBoostApplication) app, AdPlacement.TRIGGER) {
                @Override
                protected void onAdOpened(AdType adType) {
                    events.add("opened");
                }

                @Override
                protected void onVideoStarted() {
                    events.add("started");
                }

                @Override
                protected void onVideoCompleted() {
                    events.add("rewarded");
                }

                @Override
                protected void onAdDismissed(AdType adType) {
                    events.add("dismissed");
                }
            };

            controller.load(true);
            idle();

            assertEquals(Arrays.asList("opened", "started", "rewarded", "dismissed"), events);
        }
    }

    @Test
    public void outerAdOpensItsHostScreenAndTheBannerScreen() {
        configure(AdPlacement.APP_OUTER_AD, new MpBannerAd("mp-banner"));

        controller(AdPlacement.APP_OUTER_AD).load(true);
        idle();

        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(BoosterFastActivity.class.getName(), host.getComponent().getClassName());
        // the banner shows once its host is up
        Robolectric.buildActivity(BoosterFastActivity.class, host).setup();
        Intent banner = shadowOf(app).getNextStartedActivity();
        assertEquals(FastBannerView2.class.getName(), banner.getComponent().getClassName());
        FastBannerView2 screen = Robolectric.buildActivity(FastBannerView2.class, banner).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void boosterScreenClosesAfterTenSeconds() {
        Intent intent = new Intent(app, BoosterFastActivity.class).putExtra("entrance_name", AdPlacement.APP_OUTER_AD.getName());
        BoosterFastActivity activity = Robolectric.buildActivity(BoosterFastActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
