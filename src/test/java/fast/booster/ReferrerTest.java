package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import servers.ReportServer;

/**
 * The install-referrer report against the report stand-in, and the UTM and answer rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {

    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and requests are pointed at it.
        server = new ReportServer().start();
        ReferrerRequestBuilder.baseUrl = server.getBaseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FastApplication app() {
        return (FastApplication) RuntimeEnvironment.getApplication();
    }

    private void sendReferrer(String referrer) {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.putExtra("referrer", referrer);
        app().sendBroadcast(intent);
        // Runs the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String channel() {
        // Mode 0 is MODE_PRIVATE. Null means no channel was saved.
        return app().getSharedPreferences("hm_ads_sdk_pref", 0).getString("ref_chl", null);
    }

    @Test
    public void referrerWithUtmSavesChannelAndReportsOnce() throws Exception {
        ComponentState state = app().getServiceFactory().getComponentStore().getState();
        // Status starts at -1, so a later 0 shows the answer was handled.
        state.setStatus(-1);
        sendReferrer("utm_source=Google-Play&utm_medium=organic&utm_campaign=Spring");
        // Waits up to 200 x 25 ms = 5 s while the call stays registered, idling so main-thread
        // callbacks run.
        for (int i = 0; i < 200 && ServiceCall.isRegistered(state); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The source is lowercased before it is saved.
        assertEquals("google-play", channel());
        assertEquals(1, server.getReports().size());
        ReportServer.Report report = server.getReports().get(0);
        assertEquals(1, report.result);
        assertTrue(report.referrer.length() > 0);
        // The stand-in answered {"result":1}, which the handler records as status 0.
        assertEquals(0, state.getStatus());
    }

    @Test
    public void referrerWithoutUtmSavesNoChannelAndSendsNothing() throws Exception {
        sendReferrer("gclid=abc&x=1");
        // Gives a background report time to arrive, so an empty list means none was sent.
        Thread.sleep(200);

        assertNull(channel());
        assertTrue(server.getReports().isEmpty());
    }

    @Test
    public void utmParsingLowercasesAndDropsMalformedPairs() {
        // Keys match regardless of case and values are lowercased. "utm_campaign=a=b" has two '='
        // and "flag" has none, so both are dropped.
        Map<String, String> query = UtmParamParser.parseQuery("market://details?id=x&UTM_Source=AdNet&utm_campaign=a=b&flag");
        assertEquals("adnet", UtmParamParser.getUtmSource(query));
        assertNull(UtmParamParser.getUtmCampaign(query));
        assertEquals("x", query.get("id"));
    }

    @Test
    public void resultAnswerCountsOnlyResultOne() throws Exception {
        // getResult returns the parsed field, so 0 stays 0 and 1 stays 1.
        ResultResponse failed = new ResultResponse();
        failed.parse("{\"result\":0}".getBytes("utf-8"));
        assertEquals(0, failed.getResult());
        ResultResponse ok = new ResultResponse();
        ok.parse("{\"result\":1}".getBytes("utf-8"));
        assertEquals(1, ok.getResult());
    }
}
