package fast.booster;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Takes the first live fix: saves it as "lat,lng", stops the updates and, unless the module only
 * learns the location, loads the weather for it.
 */
public class LocationUpdateListener implements LocationListener {
    private final WeatherModule module;
    private final boolean onlyLearn;
    private final LocationManager locationManager;

    public LocationUpdateListener(WeatherModule module, boolean onlyLearn, LocationManager locationManager) {
        this.module = module;
        this.onlyLearn = onlyLearn;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates stop on the first fix, even when that fix is ignored below.
        locationManager.removeUpdates(this);
        // The flag lives on the module, so once a location is found, any later fix is dropped.
        if (module.locationFound) {
            return;
        }
        // Saved with the doubles' default string form, e.g. 12.5 and -3.25 give "12.5,-3.25".
        module.getWeatherRepository().saveLatLng(location.getLatitude() + "," + location.getLongitude());
        module.locationFound = true;
        // In learn-only mode the weather is not loaded.
        if (!onlyLearn) {
            module.fetchWeather();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
