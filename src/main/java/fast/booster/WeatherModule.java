/*
 * Drives a weather notification feature: it finds a location, asks a weather service for data, and
 * turns the stored results into system notifications. fetchWeather is the entry point. When no
 * location is known and the last one is over 12 hours old, it runs requestLocation, which tries
 * the last GPS fix, then the network fix or live updates, and falls back to stored coordinates.
 * Load results arrive in onDataLoaded, which chains further loads, posts delayed messages or
 * builds a notification from repository data. The API, config and repository all come from
 * components, so onCreate must run first.
 */
package fast.booster;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeatherModule extends HandlerModule implements BoostHost {
    private long lastUpdateTime = 0;
    private long refreshDelay = 2000;
    /**
     * When true, each built notification is marked ongoing and not clearable, so the user cannot
     * swipe it away.
     */
    private boolean ongoing = false;
    /**
     * Passed to setAutoCancel, so when it is false the notification stays after it is tapped.
     */
    private boolean autoCancel = false;
    private boolean pendingRefresh = false;
    /**
     * Package-visible. It is set once coordinates are saved or cached ones are reused, and while
     * it is true fetchWeather goes straight to the API instead of looking up a location again.
     */
    boolean locationFound = false;
    private boolean weatherLoaded = false;
    private boolean fastRefresh = true;
    /**
     * Created in onCreate. getConfig, getWeatherApi and getWeatherRepository read it, so calling
     * them earlier throws a NullPointerException.
     */
    private WeatherComponents components;

    /**
     * When set, it is told on each lookup whether the GPS and network providers are enabled; when
     * null, those reports are skipped.
     */
    private LocationProviderListener listener;
    /**
     * When set, it receives notification-shown and notification-clicked events; when null, the
     * module posts its own messages instead.
     */
    private NativeAdEventListener callback;
    private View adView;


    public WeatherModule(BaseBoostApplication application, String name) {
        super(application, name);
    }

    /**
     * Tries the GPS path first, and the network path only if GPS is off or has no last fix. With
     * onlyLearn true, coordinates are saved without starting a weather load. Missing permission or
     * a null LocationManager falls back to cached coordinates. If both providers are disabled, the
     * method returns without doing anything else.
     */
    private void requestLocation(boolean onlyLearn) {
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            Log.e("weather error", "Weather init fail, it needs location permission");
            useCachedWeather();
            return;
        }

        LocationManager locationManager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            Log.e("weather error", "Weather init fail, locationManager is null");
            useCachedWeather();
            return;
        }

        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (listener != null) {
            listener.setGpsEnabled(isGpsEnabled);
        }
        if (isGpsEnabled) {
            boolean gpsSuccess = tryGpsLocation(locationManager, onlyLearn);
            if (gpsSuccess) return;
        }

        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (listener != null) {
            listener.setNetworkEnabled(isNetworkEnabled);
        }
        if (isNetworkEnabled) {
            boolean networkSuccess = tryNetworkLocation(locationManager, onlyLearn);
            if (!networkSuccess) {
                Log.e("weather error", "Location failed!");
                useCachedWeather();
            }
        }
    }

    /**
     * Asks for the best enabled provider under fine-accuracy, low-power criteria, which may be a
     * provider other than GPS, and uses its last known fix. Returns false when there is no such
     * fix, so the caller goes on to the network path. Coordinates are saved as latitude, comma,
     * longitude, for example "51.5,-0.12".
     */
    @SuppressLint("MissingPermission")
    private boolean tryGpsLocation(LocationManager locationManager, boolean onlyLearn) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String providerName = locationManager.getBestProvider(criteria, true);
        Location location = locationManager.getLastKnownLocation(providerName);
        if (location == null) {
            return false;
        }
        String latLng = location.getLatitude() + "," + location.getLongitude();
        getWeatherRepository().saveLatLng(latLng);
        locationFound = true;
        if (!onlyLearn) {
            fetchWeather();
        }
        return true;
    }

    /**
     * Uses the network provider's last fix when there is one, in the same way as tryGpsLocation.
     * Otherwise it registers a LocationUpdateListener on both the network and GPS providers with
     * zero minimum time and distance, so every update reaches it. Returns true on every path,
     * including when registration throws.
     */
    @SuppressLint("MissingPermission")
    private boolean tryNetworkLocation(LocationManager locationManager, boolean onlyLearn) {
        final LocationUpdateListener locationListener = new LocationUpdateListener(WeatherModule.this, onlyLearn, locationManager);
        String providerName = LocationManager.NETWORK_PROVIDER;
        Location location = locationManager.getLastKnownLocation(providerName);
        if (location != null) {
            String latLng = location.getLatitude() + "," + location.getLongitude();
            getWeatherRepository().saveLatLng(latLng);
            locationFound = true;
            if (!onlyLearn) {
                fetchWeather();
            }
            return true;
        }

        // Exceptions from registering for updates are logged and not rethrown.
        try {
            locationManager.requestLocationUpdates(providerName, 0, 0, locationListener);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            Log.e("doNetwork", "requestLocationUpdates");
        } catch (Exception e) {
            Log.e("doNetwork", "onProviderDisabled");
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Falls back to coordinates stored by an earlier lookup, and does nothing when none are
     * stored. Setting locationFound before fetchWeather makes that call go straight to the API
     * rather than back into requestLocation.
     */
    private void useCachedWeather() {
        String cachedLatLng = getWeatherRepository().getLatLng();
        if (cachedLatLng.isEmpty()) return;
        locationFound = true;
        getWeatherRepository().markLocationTime();
        fetchWeather();
    }

    /**
     * Builds tomorrow's forecast notification from the forecast and location info already stored
     * in the repository, and does nothing unless both are present. Temperatures show minimum then
     * maximum, as in "12°/20°". It posts under id 1026, the same id showTodayNotification uses, so
     * either notification replaces the other.
     */
    private void showDailyNotification() {
        DailyForecast dailyForecast = getWeatherRepository().getForecast();
        LocationInfo locationInfo = getWeatherRepository().getLocationInfo();
        if (dailyForecast == null || locationInfo == null) {
            return;
        }

        RemoteViews notificationLayout;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(host, "weather");
        notificationLayout = new RemoteViews(host.getPackageName(), ResourceIds.Layout.layout_notification_weather);
        notificationLayout.setTextViewText(ResourceIds.Id.tv_location, locationInfo.getName());
        notificationLayout.setImageViewResource(ResourceIds.Id.iv_weather_icon, WeatherFormat.getIconRes(dailyForecast.getDay().getIcon()));
        String day = "Tomorrow";
        notificationLayout.setTextViewText(ResourceIds.Id.tv_weather_top_text, day);
        String forecast = dailyForecast.getForecastText();

        notificationLayout.setTextViewText(ResourceIds.Id.tv_forecast, forecast);
        notificationLayout.setViewVisibility(ResourceIds.Id.tv_forecast, View.VISIBLE);
        notificationLayout.setViewVisibility(ResourceIds.Id.layout_wind, View.GONE);

        String min = WeatherFormat.toDisplayValue(dailyForecast.getTemperature().getMinimum().getValue()) + "\u00B0/";
        String max = WeatherFormat.toDisplayValue(dailyForecast.getTemperature().getMaximum().getValue()) + "\u00B0";
        String weather = min + max;
        notificationLayout.setTextViewText(ResourceIds.Id.tv_weather, weather);
        Intent resultIntent = new Intent(host, WeatherReceiver.class);
        // The request code is the current time in whole seconds cast to int, so successive
        // notifications get separate PendingIntents.
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(host, (int) (System.currentTimeMillis() / 1000L), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("weather_01", "weather_notify", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        builder.setSmallIcon(ResourceIds.Drawable.w1_notify_small_icon);
        builder.setContent(notificationLayout);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(autoCancel);
        builder.setChannelId("weather_01");

        Notification n = builder.build();
        // Marks the notification ongoing and not clearable.
        if (ongoing) {
            n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        }
        int id = 1026;
        manager.notify(id, n);
        // Reports the display to the callback if one is set; otherwise it posts
        // msg_weather_notify_show at once.
        if (callback != null) {
            callback.onNotificationShown();
        } else {
            notifyNow(ResourceIds.Id.msg_weather_notify_show);
        }
    }

    /**
     * Builds today's notification from the stored current conditions and location info, and does
     * nothing unless both are present. It fills in the update time, wind and temperatures, and
     * uses channel "weather" where the daily notification uses "weather_01".
     */
    private void showTodayNotification() {
        CurrentConditions todayWeather = getWeatherRepository().getTodayWeather();
        LocationInfo locationInfo = getWeatherRepository().getLocationInfo();
        if (todayWeather == null || locationInfo == null) {
            return;
        }
        RemoteViews notificationLayout;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(host, "weather");
            notificationLayout = new RemoteViews(host.getPackageName(), ResourceIds.Layout.layout_notification_weather);
        notificationLayout.setTextViewText(ResourceIds.Id.tv_location, locationInfo.getName());
        notificationLayout.setImageViewResource(ResourceIds.Id.iv_weather_icon, WeatherFormat.getIconRes(todayWeather.getWeatherIcon()));
        String day = "Today";
        notificationLayout.setTextViewText(ResourceIds.Id.tv_weather_top_text, day);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // EpochTime is in seconds, so it is scaled to milliseconds; for example, 1500 becomes
        // 1,500,000 ms.
        String updateTime = formatter.format(new Date(todayWeather.getEpochTime() * 1000L));
        notificationLayout.setTextViewText(ResourceIds.Id.tv_update_time, "Updated: " + updateTime);
        notificationLayout.setImageViewBitmap(ResourceIds.Id.iv_wind, WeatherFormat.getWindBitmap(host, todayWeather.getWind().getDirection().getDegrees()));

        // The imperial wind speed is truncated to an int, so 7.9 becomes 7, before toDisplayValue
        // and the "mph" suffix are applied.
        int wind = (int) todayWeather.getWind().getSpeed().getImperial().getValue();

        notificationLayout.setTextViewText(ResourceIds.Id.tv_wind, WeatherFormat.toDisplayValue(wind) + "mph");
        // Unlike the daily notification, this uses metric values and puts the maximum first,
        // giving text such as "Sunny 20°/12°".
        int maxWeather = WeatherFormat.toDisplayValue(todayWeather.getTemperatureSummary().getRange().getMaximum().getMetric().getValue());
        int minWeather = WeatherFormat.toDisplayValue(todayWeather.getTemperatureSummary().getRange().getMinimum().getMetric().getValue());
        String weather = todayWeather.getWeatherText() + " " + maxWeather + "\u00B0/" + minWeather + "\u00B0";
        notificationLayout.setTextViewText(ResourceIds.Id.tv_weather, weather);

        Intent resultIntent = new Intent(host, WeatherReceiver.class);
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(host, (int) (System.currentTimeMillis() / 1000), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("weather", "weather_notify", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        builder.setSmallIcon(ResourceIds.Drawable.w1_notify_small_icon);
        builder.setContent(notificationLayout);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(autoCancel);
        builder.setChannelId("weather");

        Notification n = builder.build();
        if (ongoing) {
            n.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        }
        int id = 1026;
        manager.notify(id, n);
        if (callback != null) {
            callback.onNotificationShown();
        } else {
            notifyNow(ResourceIds.Id.msg_weather_notify_show);
        }
    }


    /**
     * Looks up a location again only when none is known and the last lookup time is over 12 hours
     * old. Otherwise the API loads the location with this module as the callback, even when
     * locationFound is still false. A stored time of 0 counts as stale.
     */
    final void fetchWeather() {
        if (!locationFound && isWeatherStale()) {
            requestLocation(false);
            return;
        }
        getWeatherApi().loadLocation(this, getConfig().getLocationRequest());
    }

    /**
     * Compares the current time with the last location time in whole seconds. A gap of 43,200 s
     * (12 h) is not yet stale, while 43,201 s is.
     */
    private boolean isWeatherStale() {
        long lastLocationTime = getWeatherRepository().getLastLocationTime();
        long currentTime = System.currentTimeMillis();
        long timeGap = (currentTime - lastLocationTime) / 1000;
        return timeGap > 3600L * 12L;
    }

    private void fetchCurrentConditions() {
        getWeatherApi().loadCurrentConditions(this, getConfig().getCurrentConditionsRequest());
    }

    private void fetchForecast() {
        getWeatherApi().loadForecast(this, getConfig().getForecastRequest());
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    protected void onMessage(Message message) {

    }

    /**
     * Stores the view and posts msg_add_ad_view after 100 ms. getAdView returns the view until
     * clearAdView is called.
     */
    public void setAdView(View adView) {
        this.adView = adView;
        notifyChange(ResourceIds.Id.msg_add_ad_view, 100L);
    }

    /**
     * A RefreshEvent chains the conditions and forecast loads. Success messages wait 1000 ms
     * while fastRefresh is true and 100 ms otherwise.
     */
    @Override
    public void onDataLoaded(LoadOptions request, ServiceException error, Object data) {
        if (request instanceof RefreshEvent) {
            fetchCurrentConditions();
            fetchForecast();
        } else if (request instanceof TodayWeatherEvent) {
            notifyChange(ResourceIds.Id.msg_get_weather_today_success, fastRefresh ? 1000L : 100L);

        } else if (request instanceof DailyWeatherEvent) {
            notifyChange(ResourceIds.Id.msg_get_weather_daily_success, fastRefresh ? 1000L : 100L);

        } else if (request instanceof CurrentWeatherEvent) {
            // Both notifications are built from repository data, not from the data argument.
            showTodayNotification();

        } else if (request instanceof DailyForecastEvent) {
            showDailyNotification();
        }
    }

    public long getRefreshDelay() {
        return refreshDelay;
    }

    public void setRefreshDelay(long refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    public boolean isWeatherLoaded() {
        return weatherLoaded;
    }

    @Override
    public void onRelease() {}

    @Override
    protected void onPreInit() {}

    @Override
    protected void onCreate() {
        components = new WeatherComponents(host, this);
    }

    @Override
    protected void onPostInit() {}

    public WeatherConfig getConfig() {
        return components.getConfig();
    }

    public WeatherApi getWeatherApi() {
        return components.getApi();
    }

    /**
     * Opens the detail screen with x set to 0 and y set to the top offset. FLAG_ACTIVITY_NEW_TASK
     * is needed because host is an application context rather than an activity, and SINGLE_TOP
     * reuses the screen if it is already on top.
     */
    public void openDetailActivity() {
        Intent intent;
        intent = new Intent(host, WeatherDetailActivity.class);
        intent.putExtra("x", 0);
        intent.putExtra("y", ContextUtils.getTopOffset(host));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
    }

    /**
     * Sends an empty msg_weather_open_detail message through the host instead of opening the
     * screen itself.
     */
    public void showDetailHint() {
        host.sendEmpty(ResourceIds.Id.msg_weather_open_detail);
    }

    /**
     * Reports the click to the callback, or posts msg_weather_notify_click when none is set, and
     * then opens the detail screen in both cases.
     */
    public void onNotificationClick() {
        if (callback != null) {
            callback.onNotificationClicked();
        } else {
            notifyNow(ResourceIds.Id.msg_weather_notify_click);
        }

        openDetailActivity();
    }

    public void refresh() {
        fetchWeather();
    }

    public BaseBoostApplication getApplication() {
        return host;
    }

    public WeatherPreferences getWeatherRepository() {
        return components.getRepository();
    }

    public NativeAdEventListener getCallback() {
        return callback;
    }

    public void clearAdView() {
        adView = null;
    }

    public View getAdView() {
        return adView;
    }
}
