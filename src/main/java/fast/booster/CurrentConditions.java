/*
 * Holds one current-weather reading whose fields are filled from the JSON keys named in @JsonName,
 * such as EpochTime and WeatherText, with nested objects for temperature, wind and the temperature
 * summary. Fields are only read through getters, and showTodayNotification in WeatherModule uses
 * them to build its notification.
 */
package fast.booster;

public class CurrentConditions extends BaseEntity {

    /**
     * Seconds since the epoch; WeatherModule multiplies it by 1000 before formatting it.
     */
    @JsonName(value = "EpochTime")
    private long epochTime;

    @JsonName(value = "Temperature")
    private Temperature temperature;

    @JsonName(value = "RelativeHumidity")
    private int relativeHumidity;

    @JsonName(value = "Wind")
    private MovementParams wind;

    @JsonName(value = "TemperatureSummary")
    private TemperatureSummary temperatureSummary;

    @JsonName(value = "WeatherText")
    private String weatherText;

    @JsonName(value = "WeatherIcon")
    private int weatherIcon;

    @JsonName(value = "IsDayTime")
    private boolean isDayTime;

    @JsonName(value = "MobileLink")
    private String mobileLink;

    public TemperatureSummary getTemperatureSummary() {
        return temperatureSummary;
    }

    public long getEpochTime() {
        return epochTime;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public MovementParams getWind() {
        return wind;
    }

    public String getMobileLink() {
        return mobileLink;
    }


    public String getWeatherText() {
        return weatherText;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public Temperature getTemperature() {
        return temperature;
    }
}
