/*
 * Keeps the second daily forecast from parsed DailyWeather JSON, with the summary text copied onto
 * it; fewer than two forecasts makes get(1) throw.
 */
package fast.booster;

public class ChainParser extends BaseParser {

    private DailyForecast model;

    public DailyForecast getModel() {
        return model;
    }

    @Override
    protected void parse(String text) {
        DailyWeather dailyWeather = new JsonSerializer().fromJson(text, DailyWeather.class);
        model = dailyWeather.getDailyForecasts().get(1);
        model.setSummary(dailyWeather.getSummary().getText());
    }
}
