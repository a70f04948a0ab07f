/*
 * Keeps the latest weather data and location in a private SharedPreferences file, storing each
 * model object as JSON under its own key. Each save writes through apply, and each getter parses
 * the stored JSON back, returning null when the key was never written. Saving coordinates also
 * records the current time, so callers can tell how old the location is.
 */
package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class WeatherPreferences extends PreferenceStore {
    /**
     * This fallback is kept only if the package's own info cannot be read in the constructor.
     */
    private String appVersion = "1.00.00.00";
    private SharedPreferences prefs;

    public WeatherPreferences(Context ctx) {
        super(ctx);

        prefs = ctx.getSharedPreferences("WEATHER_PREF", Context.MODE_PRIVATE);


        try {
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);

            appVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void markLocationTime() {
        // Stores wall-clock milliseconds, which getLastLocationTime reads back.
        prefs.edit().putLong("LAST_LOCATION_TIME", System.currentTimeMillis()).apply();
    }


    public void saveForecast(DailyForecast forecast)
    {
        String json = new JsonSerializer().toJson(forecast);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getter called right after already sees the new value.
        prefs.edit().putString("FORECAST_24_HOURS_WEATHER",json).apply();
    }



    public void saveLocationInfo(LocationInfo locationInfo)
    {
        String json = new JsonSerializer().toJson(locationInfo);
        prefs.edit().putString("LOCATION_INFO_PREF",json).apply();
    }



    public void saveDailyWeather(DailyWeather daily)
    {
        String json = new JsonSerializer().toJson(daily);
        prefs.edit().putString("DAILY_WEATHER_PREF",json).apply();
    }


    public void saveTodayWeather(CurrentConditions today)
    {
        String json = new JsonSerializer().toJson(today);
        prefs.edit().putString("TODAY_WEATHER_PREF",json).apply();
    }


    public void saveLatLng(String latLng)
    {
        prefs.edit().putString("LAT_AND_LNG_PREF",latLng).apply();

        // Stamped on every coordinate save, so getLastLocationTime tracks the last saveLatLng
        // call.
        markLocationTime();
    }


    public long getLastLocationTime() {
        // 0 means no location has been saved yet.
        return prefs.getLong("LAST_LOCATION_TIME", 0);
    }


    public String getLatLng()
    {
       // Returns an empty string, not null, when nothing is stored.
       return prefs.getString("LAT_AND_LNG_PREF","");
    }


    public DailyForecast getForecast() {
        String weatherJsonString= prefs.getString("FORECAST_24_HOURS_WEATHER","");

        // The empty default marks an unset key, and returning null lets callers tell that no
        // forecast was saved.
        if(weatherJsonString.isEmpty())
        {
            return null;
        }

        return new JsonSerializer().fromJson(weatherJsonString, DailyForecast.class);
    }


    public DailyWeather getDailyWeather() {
        String dailyJsonString= prefs.getString("DAILY_WEATHER_PREF","");
        if(dailyJsonString.isEmpty())
        {
            return null;
        }

        return new JsonSerializer().fromJson(dailyJsonString, DailyWeather.class);
    }


    public LocationInfo getLocationInfo() {
        String locationJsonString= prefs.getString("LOCATION_INFO_PREF","");

        if(locationJsonString.isEmpty())
        {
            return null;
        }

        return new JsonSerializer().fromJson(locationJsonString, LocationInfo.class);
    }


    public CurrentConditions getTodayWeather() {
        String todayJsonString= prefs.getString("TODAY_WEATHER_PREF","");
        if(todayJsonString.isEmpty())
        {
            return null;
        }

        return new JsonSerializer().fromJson(todayJsonString, CurrentConditions.class);
    }
}
