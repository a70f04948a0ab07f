package fast.booster;

public class ModelParser extends BaseParser {

    private DailyWeather model;

    public DailyWeather getModel() {
        return model;
    }

    @Override
    protected void parse(String text) {
        // A new JsonSerializer is created for every parse call.
        model = new JsonSerializer().fromJson(text, DailyWeather.class);
    }
}
