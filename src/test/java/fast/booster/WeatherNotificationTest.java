package fast.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.women.fast.booster.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Set;

import servers.WeatherServer;

/**
 * The scheduled jobs (device notification, shortcut check) and the weather fetch, screen and
 * notification, against the weather stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {

    private WeatherServer server;

    @After
    public void tearDown() {
        // A test that stops the server itself sets it null, so it is not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    private FastApplication app() {
        return (FastApplication) RuntimeEnvironment.getApplication();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs the scheduled request of the tag the way android-job's job service does. */
    private Job.Result runScheduled(String tag) {
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
        // Exactly one request must be scheduled for the tag.
        assertEquals(1, requests.size());
        PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
        // Does what the platform job service does: take the pending request by id and run it on
        // this thread.
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("test"), requests.iterator().next().getJobId());
        JobRequest request = common.getPendingRequest(true, true);
        Job.Result result = common.executeJobRequest(request, null);
        // Runs what the job posted to the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Lets the background loads finish and their answers run on the main looper. */
    private void waitFor(Condition condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms real time and 100 ms looper time; on timeout it returns
        // quietly and the caller's asserts fail.
        for (int i = 0; i < 200 && !condition.met(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    interface Condition {
        boolean met();
    }

    @Test
    public void notificationJobPostsLowBatteryNotificationThatOpensBatterySaver() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // 15 of 100 is 15 %; temperature is in tenths of a degree, so 300 is 30.0 °C.
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 15);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        // Sticky, so a later read of the battery state still gets this intent.
        app().sendStickyBroadcast(battery);

        assertEquals(Job.Result.SUCCESS, runScheduled("notification_job_tag"));

        Notification posted = shadowOf(notifications()).getNotification(NotificationDispatcher.NOTIFICATION_ID);
        assertNotNull(posted);
        posted.contentIntent.send();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(PowerBatteryFastActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("NOTIFICATION_TYPE", 0));
    }

    @Test
    public void dispatcherPicksMemoryNotificationForHighUsage() {
        DataModule module = (DataModule) app().getModule("data_module");
        DeviceInfo info = module.getDeviceInfo();
        MemoryInfo memory = new MemoryInfo();
        // 85 % of memory in use.
        memory.setUsedRatio(85);
        info.setMemory(memory);
        // Fed straight to the dispatcher as if a memory load had finished, without running a job.
        module.getNotificationDispatcher().onDataLoaded(new MemoryRequest(), null, null);

        Notification posted = shadowOf(notifications()).getNotification(NotificationDispatcher.NOTIFICATION_ID);
        assertNotNull(posted);
        // The intent is read without sending the pending intent.
        Intent saved = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(RAMBoostFastActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals(6, saved.getIntExtra("NOTIFICATION_TYPE", 0));
    }

    @Test
    public void shortcutJobAsksTheLauncherToPinTheApp() {
        ShortcutManager shortcuts = app().getSystemService(ShortcutManager.class);
        ShortcutJob.schedule(0);

        assertEquals(Job.Result.SUCCESS, runScheduled("shortcut_job_tag"));
        // The pin request's answer runs on the main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        assertEquals(SplashFastActivity.class.getName(),
                shortcuts.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());
    }

    @Test
    public void parsersReadTheAnswerShapes() {
        LocationInfoParser location = new LocationInfoParser();
        // The parser reads the first place in the array.
        location.parse("[{\"Key\":\"349727\",\"LocalizedName\":\"Springfield\"}]");
        assertEquals("349727", location.getValue().getKey());
        assertEquals("Springfield", location.getValue().getName());

        ChainParser chain = new ChainParser();
        chain.parse("{\"Headline\":{\"Text\":\"Mild\"},\"DailyForecasts\":["
                + "{\"Temperature\":{\"Minimum\":{\"Value\":50},\"Maximum\":{\"Value\":60}},\"Day\":{\"Icon\":1}},"
                + "{\"Temperature\":{\"Minimum\":{\"Value\":54},\"Maximum\":{\"Value\":70}},\"Day\":{\"Icon\":3}}]}");
        // The second day (tomorrow), with the headline as its text.
        assertEquals(3, chain.getModel().getDay().getIcon());
        // The minimum comes from the second day, 54, not the first, 50.
        assertEquals(54.0, chain.getModel().getTemperature().getMinimum().getValue(), 0);
        assertEquals("Mild", chain.getModel().getForecastText());
    }

    @Test
    public void weatherScreenShowsNearestPlaceAndNotificationOpensIt() throws Exception {
        server = new WeatherServer("stubs/servers/data/places.txt").start();
        // Every weather request goes to the local server.
        AccuWeatherRequests.baseUrl = server.getBaseUrl();
        // Near Northport; no location permission, so the saved lat,lng is used.
        app().getSharedPreferences("WEATHER_PREF", 0).edit().putString("LAT_AND_LNG_PREF", "52.4,13.3").commit();

        ActivityController<WeatherDetailActivity> controller = Robolectric.buildActivity(WeatherDetailActivity.class).setup();
        final WeatherDetailActivity screen = controller.get();
        waitFor(new Condition() {
            @Override public boolean met() {
                // Both are checked because the city name can arrive after the forecast layout is
                // shown.
                return screen.findViewById(R.id.layout_forecast_weather).getVisibility() == View.VISIBLE
                        && "Northport".contentEquals(((TextView) screen.findViewById(R.id.tv_city_name)).getText());
            }
        });
        assertEquals("Northport", ((TextView) screen.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("Cloudy", ((TextView) screen.findViewById(R.id.tv_weather_text)).getText().toString());
        assertEquals("9\u00B0/4\u00B0", ((TextView) screen.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals("39\u00B0/48\u00B0", ((TextView) screen.findViewById(R.id.tv_temperature_1)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_loading).getVisibility());

        waitFor(new Condition() {
            @Override public boolean met() {
                return shadowOf(notifications()).getNotification(1026) != null;
            }
        });
        Notification weather = shadowOf(notifications()).getNotification(1026);
        assertNotNull(weather);
        // Drops earlier starts so the next one is the activity the notification opened.
        shadowOf(app()).clearNextStartedActivities();
        weather.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void mainScreenWeatherEntryShowsOnceWeatherLoadedAndOpensTheWeatherScreen() throws Exception {
        server = new WeatherServer("stubs/servers/data/places.txt").start();
        AccuWeatherRequests.baseUrl = server.getBaseUrl();
        app().getSharedPreferences("WEATHER_PREF", 0).edit().putString("LAT_AND_LNG_PREF", "52.4,13.3").commit();
        // Before any weather has loaded, the entry stays hidden.
        assertEquals(View.GONE, Robolectric.buildActivity(MainFastActivity.class).setup().get()
                .findViewById(R.id.nl).getVisibility());

        // the refresh the app's start runs
        final WeatherModule module = (WeatherModule) app().getModule("weather_module");
        module.refresh();
        waitFor(new Condition() {
            @Override public boolean met() {
                return module.getWeatherRepository().getTodayWeather() != null;
            }
        });
        MainFastActivity main = Robolectric.buildActivity(MainFastActivity.class).setup().get();
        View entry = main.findViewById(R.id.nl);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Opened with the intent the entry built, as the system would.
        WeatherDetailActivity screen = Robolectric.buildActivity(WeatherDetailActivity.class, opened).setup().get();
        assertEquals("Northport", ((TextView) screen.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void liveLocationFixIsSavedAsLatLng() throws Exception {
        server = new WeatherServer("stubs/servers/data/places.txt").start();
        AccuWeatherRequests.baseUrl = server.getBaseUrl();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is on, so the fix must come from it.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        final WeatherModule module = (WeatherModule) app().getModule("weather_module");

        // No last fix: the module asks for updates and takes the first one.
        module.refresh();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.7);
        fix.setLongitude(139.7);
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // Saved as a "lat,lng" string.
        assertEquals("35.7,139.7", module.getWeatherRepository().getLatLng());

        waitFor(new Condition() {
            @Override public boolean met() {
                LocationInfo place = module.getWeatherRepository().getLocationInfo();
                return place != null && "Harbor City".equals(place.getName());
            }
        });
        assertEquals("226396", module.getWeatherRepository().getLocationInfo().getKey());
    }

    @Test
    public void weatherScreenShowsNoDataWhenServerIsDown() throws Exception {
        server = new WeatherServer("stubs/servers/data/places.txt").start();
        AccuWeatherRequests.baseUrl = server.getBaseUrl();
        // Stopped at once so every request fails; set null so tearDown does not stop it again.
        server.stop();
        server = null;
        app().getSharedPreferences("WEATHER_PREF", 0).edit().putString("LAT_AND_LNG_PREF", "52.4,13.3").commit();

        WeatherDetailActivity screen = Robolectric.buildActivity(WeatherDetailActivity.class).setup().get();
        // Two rounds of waiting and idling give the failing requests time to answer on the main
        // looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_loading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_current_weather).getVisibility());
        // Nothing loaded, so no weather notification is posted.
        assertNull(shadowOf(notifications()).getNotification(1026));
    }
}
