package fast.booster;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.fast.booster.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The weather screen: the place, its current conditions and the next days, from the weather
 * module's cache; it asks the module to refresh and redraws on each weather message. With nothing
 * cached it shows its no-data line.
 */
public class WeatherDetailActivity extends BaseBoostActivity<FastApplication> {
    /**
     * The three arrays run in parallel, so index i holds day i's weekday, icon and temperature. At
     * most six days show.
     */
    private static final int[] WEEK = {R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3,
            R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6};
    private static final int[] ICON = {R.id.iv_icon_1, R.id.iv_icon_2, R.id.iv_icon_3,
            R.id.iv_icon_4, R.id.iv_icon_5, R.id.iv_icon_6};
    private static final int[] TEMPERATURE = {R.id.tv_temperature_1, R.id.tv_temperature_2,
            R.id.tv_temperature_3, R.id.tv_temperature_4, R.id.tv_temperature_5, R.id.tv_temperature_6};

    private WeatherModule module;
    private boolean screenLoadsStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // x and y place the screen below the area it was opened from.
        View root = findViewById(R.id.root);
        root.setPadding(getIntent().getIntExtra("x", 0), getIntent().getIntExtra("y", 0), 0, 0);
        module = (WeatherModule) app.getModule("weather_module");
        // Without the module the screen still renders its loading line and never loads anything.
        if (module == null) {
            render();
            return;
        }
        render();
        // The current conditions and the days need the place key: with no place yet, the
        // refresh finds it first and its notification message starts them.
        if (module.getWeatherRepository().getLocationInfo() == null) {
            module.refresh();
        } else {
            startScreenLoads();
        }
    }

    private void startScreenLoads() {
        // Set first, so that a later notify message does not start the loads a second time.
        screenLoadsStarted = true;
        WeatherConfig config = module.getConfig();
        module.getWeatherApi().loadTodayWeather(module, config.getTodayRequest());
        module.getWeatherApi().loadDailyWeather(module, config.getDailyRequest());
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (module == null) {
            return;
        }
        // The first notify message that finds a place starts the screen loads. Later ones only
        // redraw.
        if (msg.what == ResourceIds.Id.msg_weather_notify_show) {
            if (!screenLoadsStarted && module.getWeatherRepository().getLocationInfo() != null) {
                startScreenLoads();
            }
            render();
        } else if (msg.what == ResourceIds.Id.msg_get_weather_today_success
                || msg.what == ResourceIds.Id.msg_get_weather_daily_success) {
            render();
        }
    }

    private void render() {
        // Any of these may be null, and a missing piece hides its section.
        WeatherPreferences cache = module == null ? null : module.getWeatherRepository();
        LocationInfo place = cache == null ? null : cache.getLocationInfo();
        CurrentConditions today = cache == null ? null : cache.getTodayWeather();
        DailyWeather days = cache == null ? null : cache.getDailyWeather();

        // The today row shows the place name, so it needs the place as well.
        boolean hasToday = place != null && today != null;
        boolean hasDays = days != null && days.getDailyForecasts() != null;
        // The loading view shows only while both sections are empty.
        findViewById(R.id.layout_loading).setVisibility(hasToday || hasDays ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout_current_weather).setVisibility(hasToday ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_forecast_weather).setVisibility(hasDays ? View.VISIBLE : View.GONE);

        if (hasToday) {
            setText(R.id.tv_city_name, place.getName());
            ((ImageView) findViewById(R.id.iv_weather_icon)).setImageResource(WeatherFormat.getIconRes(today.getWeatherIcon()));
            setText(R.id.tv_weather_text, today.getWeatherText());
            TemperatureSummary.Range range = today.getTemperatureSummary().getRange();
            // The current row shows the maximum first; the day rows show the minimum first.
            setText(R.id.tv_temperature, WeatherFormat.toDisplayValue(range.getMaximum().getMetric().getValue()) + "\u00B0/"
                    + WeatherFormat.toDisplayValue(range.getMinimum().getMetric().getValue()) + "\u00B0");
            setText(R.id.tv_wind_text, today.getWind().getDirection().getEnglishName() + " "
                    + WeatherFormat.toDisplayValue(today.getWind().getSpeed().getImperial().getValue()) + "mph");
            setText(R.id.tv_relativeHumidity, today.getRelativeHumidity() + "%");
            // EpochTime is in seconds. Multiplying by 1000 gives the milliseconds SimpleDateFormat
            // takes, e.g. 1700000000 becomes 1700000000000.
            setText(R.id.tv_update_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(today.getEpochTime() * 1000L));
        }
        if (hasDays) {
            List<DailyForecast> forecasts = days.getDailyForecasts();
            // Labels start at today and step one day per forecast, so the first forecast is
            // labelled as today.
            Calendar day = Calendar.getInstance();
            SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
            // Stops at the smaller of six views and the forecast count, so a ten-day list shows
            // six days.
            for (int i = 0; i < WEEK.length && i < forecasts.size(); i++) {
                DailyForecast forecast = forecasts.get(i);
                setText(WEEK[i], weekday.format(day.getTime()));
                ((ImageView) findViewById(ICON[i])).setImageResource(WeatherFormat.getIconRes(forecast.getDay().getIcon()));
                setText(TEMPERATURE[i], WeatherFormat.toDisplayValue(forecast.getTemperature().getMinimum().getValue()) + "\u00B0/"
                        + WeatherFormat.toDisplayValue(forecast.getTemperature().getMaximum().getValue()) + "\u00B0");
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
