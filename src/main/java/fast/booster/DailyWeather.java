package fast.booster;

import java.util.List;

/**
 * The ten-day forecast: a headline and the days.
 */
public class DailyWeather extends BaseEntity {
    @JsonKey(name = "Headline")
    private TextEntity summary;
    @JsonKey(name = "DailyForecasts")
    private List<DailyForecast> dailyForecasts;

    public TextEntity getSummary() {
        return summary;
    }

    /**
     * Null until the parser fills it; the field is not initialised to an empty list.
     */
    public List<DailyForecast> getDailyForecasts() {
        return dailyForecasts;
    }
}
