package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.women.fast.booster.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own ad core: config loading, placements and their controllers, the waterfall, the
 * caps, the ad messages and the splash, gift and result-screen flows, on the Google and Facebook
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {
    private FastApplication app;
    private final List<Message> messages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (FastApplication) RuntimeEnvironment.getApplication();
        app.registerModule(new HandlerModule(app, "test_listener") {
            @Override
            protected void onMessage(Message message) {
                messages.add(Message.obtain(message));
            }

            @Override
            public void onRelease() {
            }

            @Override
            protected void onPreInit() {
            }

            @Override
            protected void onCreate() {
            }

            @Override
            protected void onPostInit() {
            }
        });
        waitForConfig();
    }

    @After
    public void tearDown() {
        MobileAds.failLoads = false;
        AudienceNetworkAds.failLoads = false;
    }

    /** The config request runs on a background thread; its answer comes on the main looper. */
    private static void waitForConfig() throws InterruptedException {
        for (int i = 0; i < 500 && !AdSdkInitializer.getInstance().isLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdkInitializer.getInstance().isLoaded());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean received(int what, String key) {
        for (Message message : messages) {
            if (message.what == what && key.equals(message.obj)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void configFromAssetGivesEachPlacementItsSourcesInOrder() {
        WeightedAdGroup splash = AdSdkInitializer.getInstance().getAdById(AdPlacement.SPLASH.getId());
        assertEquals(2, splash.getAds().size());
        assertTrue(splash.getAds().get(0) instanceof InterstitialAdWrapper);
        assertTrue(splash.getAds().get(1) instanceof AmNewInterstitialAd);
    }

    @Test
    public void savedEncryptedPayloadWinsOverAsset() throws Exception {
        ConfigStore store = new ConfigStore(app);
        String json = "{\"primary\":{\"direct_exit\":true},\"placements\":[{\"id\":4,\"name\":\"trigger\","
                + "\"groups\":[{\"weight\":1,\"ads\":[{\"type\":\"fb_native\",\"unit\":\"x\"}]}]}]}";
        store.getPreferences().save(StringCipher.encrypt(json, SignatureHelper.getSha1(app)));
        JsonConfigDecoder decoder = new JsonConfigDecoder();
        List<AdConfig> items = new RemoteConfigLoader(decoder, app, store).getConfig();
        assertEquals(1, items.size());
        assertTrue(((WeightedAdGroup) items.get(0)).getAds().get(0) instanceof FbNativeAd);
        assertTrue(decoder.parsePrimary().getBoolean("direct_exit", false));
    }

    @Test
    public void cipherRoundTrip() throws Exception {
        String sealed = StringCipher.encrypt("payload text", "key");
        assertFalse(sealed.contains("payload"));
        assertEquals("payload text", StringCipher.decrypt(sealed, "key"));
    }

    @Test
    public void eachPlacementGetsItsController() {
        AdStatusModule module = app.getAdModule().getAdStatusModule();
        assertTrue(module.getAdController(AdPlacement.SPLASH) instanceof InterstitialMessageController);
        assertTrue(module.getAdController(AdPlacement.MEMORY_COMPLETED) instanceof AdMessageController);
        assertTrue(module.getAdController(AdPlacement.APP_INSTALL_DEFER) instanceof DelayedShowController);
        assertTrue(module.getAdController(AdPlacement.FUNCTION_CHARGING) instanceof NoOpAdController);
        assertEquals(module.getAdController(AdPlacement.SPLASH), AdPlacement.SPLASH.getAd());
        assertEquals(AdPlacement.TRIGGER, AdPlacement.fromName("trigger"));
    }

    @Test
    public void interstitialLoadSendsLoadedMessageAndShowOpensTheAd() {
        assertTrue(app.getAdManager().loadAd(AdPlacement.BACK_MAIN));
        idle();
        assertTrue(received(R.id.h9, AdPlacement.BACK_MAIN.getKey()));
        assertTrue(AdPlacement.BACK_MAIN.getAd().isReady());

        assertTrue(AdPlacement.BACK_MAIN.getAd().show());
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse(AdPlacement.BACK_MAIN.getAd().isReady());

        // Closing the ad screen reports closed and drops the shown ad.
        org.robolectric.android.controller.ActivityController<AdActivity> screen =
                Robolectric.buildActivity(AdActivity.class).setup();
        screen.get().finish();
        screen.pause().stop().destroy();
        idle();
        assertTrue(received(R.id.h7, AdPlacement.BACK_MAIN.getKey()));
        assertNull(app.getAdModule().getAdStatusModule().getAdController(AdPlacement.BACK_MAIN).getCurrentAd());
    }

    @Test
    public void waterfallTriesTheNextSourceWhenOneHasNoFill() {
        MobileAds.failLoads = true;
        assertTrue(app.getAdModule().getAdLoader().load(AdPlacement.EXIT_APP));
        idle();
        BaseAdController controller = app.getAdModule().getAdStatusModule().getAdController(AdPlacement.EXIT_APP);
        assertTrue(controller.getCurrentAd() instanceof FbNativeAd);
        assertTrue(received(R.id.h4, AdPlacement.EXIT_APP.getKey()));
        View card = AdPlacement.EXIT_APP.getConfig().getContentView();
        assertEquals("Ad", ((TextView) card.findViewById(R.id.adv_sdk_title)).getText().toString());
    }

    @Test
    public void allSourcesWithoutFillSendFailedMessage() {
        MobileAds.failLoads = true;
        assertTrue(app.getAdManager().loadAd(AdPlacement.TRIGGER));
        idle();
        assertTrue(received(R.id.h8, AdPlacement.TRIGGER.getKey()));
        assertNull(app.getAdModule().getAdStatusModule().getAdController(AdPlacement.TRIGGER).getCurrentAd());
    }

    @Test
    public void audienceNetworkInitRetriedFromItsFailureCallbackGetsTheNextResult() {
        AudienceNetworkAds.failLoads = true;
        final List<String> results = new ArrayList<>();
        AudienceNetworkInitializer.getInstance().initialize(app, "id", new AudienceNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFailure(String message) {
                results.add("failed");
                AudienceNetworkAds.failLoads = false;
                AudienceNetworkInitializer.getInstance().initialize(app, "id", this);
            }
        });
        idle();
        assertEquals(Arrays.asList("failed", "ok"), results);
    }

    @Test
    public void capsStopLoadsUntilForced() {
        WeightedAdGroup group = AdSdkInitializer.getInstance().getAdById(AdPlacement.JUNK_COMPLETED.getId());
        group.setMaxShows(1);
        try {
            WeightedAdStatus state = app.getAdModule().getAdStatusModule().getPlacementState(AdPlacement.JUNK_COMPLETED);
            assertTrue(state.canLoad(group));
            app.getAdManager().markShown(AdPlacement.JUNK_COMPLETED);
            assertFalse(state.canLoad(group));
            PlacementAd ad = AdPlacement.JUNK_COMPLETED.getAd();
            assertFalse(ad.load(false));
            assertTrue(ad.load(true));
            app.getAdManager().clearShown(AdPlacement.JUNK_COMPLETED);
            assertTrue(state.canLoad(group));
        } finally {
            group.setMaxShows(0);
        }
    }

    @Test
    public void readyOnlyWithinRefreshHoursAndIntervalBetweenShows() {
        WeightedAdGroup group = new WeightedAdGroup(99, "test", 0);
        WeightedAdStatus state = new WeightedAdStatus(app, AdPlacement.WEATHER);
        assertFalse(state.isReadyFor(group));
        state.markLoaded();
        group.setRefreshHours(1);
        assertTrue(state.canShowFor(group));
        group.setInterval(60000L);
        state.markShown();
        assertFalse(state.isReadyFor(group));
        assertFalse(state.canLoad(group));
        group.setDisabled(true);
        state.markLoaded();
        assertFalse(state.isReadyFor(group));
    }

    @Test
    public void weightPicksTheListOfTheWaterfall() throws Exception {
        WeightedAdGroup group = new WeightedAdGroup(98, "test", 0);
        List<AdObject> never = new ArrayList<>();
        never.add(new FbNativeAd("never"));
        List<AdObject> always = new ArrayList<>();
        always.add(new FbNativeAd("always"));
        group.addList(0, never);
        group.addList(5, always);
        for (int i = 0; i < 5; i++) {
            group.refresh();
            assertEquals("always", group.getAds().get(0).getAdUnitId());
        }
        assertEquals(2, group.getAdapters().size());
    }

    @Test
    public void resultScreenBannerComesFromTheStandIn() {
        app.getAdModule().getAdLoader().load(AdPlacement.MEMORY_COMPLETED);
        idle();
        assertTrue(received(R.id.h4, AdPlacement.MEMORY_COMPLETED.getKey()));
        View banner = app.getAdModule().getAdLoader().getAdView(AdPlacement.MEMORY_COMPLETED);
        assertNotNull(banner);
        View placeholder = ((ViewGroup) banner).getChildAt(0);
        assertEquals("Ad", ((TextView) placeholder).getText().toString());
    }

    @Test
    public void giftScreenShowsTheTriggerAdAndCloses() {
        Activity gift = Robolectric.buildActivity(GiftSurpriseFastActivity.class).setup().get();
        idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(gift.isFinishing());
    }

    @Test
    public void splashWaitsForItsAdThenOpensMain() {
        Activity splash = Robolectric.buildActivity(SplashFastActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainFastActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("With_Interstitial", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        AdSdkInitializer.getInstance().registerKeeper(splash);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), shown.getComponent().getClassName());
    }

    @Test
    public void splashGoesOnWithoutAdWhenNothingFills() {
        MobileAds.failLoads = true;
        Activity splash = Robolectric.buildActivity(SplashFastActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainFastActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("With_Interstitial", true));
    }
}
