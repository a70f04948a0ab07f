package fast.booster;

/**
 * One day of the ten-day forecast. The forecast text is the summary set by ChainParser.
 */
public class DailyForecast extends BaseEntity {
    @JsonKey(name = "Temperature")
    private Temperature temperature;
    @JsonKey(name = "Day")
    private Day day;
    private String summary;

    public Temperature getTemperature() {
        return temperature;
    }

    public Day getDay() {
        return day;
    }

    /**
     * Has no JSON key, so it stays null until this is called; getForecastText returns it
     * unchanged.
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getForecastText() {
        return summary;
    }

    public static class Day extends BaseEntity {
        @JsonKey(name = "Icon")
        private int icon;

        public int getIcon() {
            return icon;
        }
    }
}
