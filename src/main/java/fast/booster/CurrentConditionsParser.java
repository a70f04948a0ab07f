/*
 * Drops the first and last characters, so "[{...}]" becomes "{...}", then parses the rest as
 * CurrentConditions.
 */
package fast.booster;

public class CurrentConditionsParser extends BaseParser {

    private CurrentConditions value;

    public CurrentConditions getValue() {
        return value;
    }

    @Override
    protected void parse(String text) {
        text = text.substring(1, text.length() - 1);
        value = new JsonSerializer().fromJson(text, CurrentConditions.class);
    }
}
