package fast.booster;

import org.json.JSONObject;

/**
 * A JSON response of the update API; subclasses read the fields they need from the parsed object.
 */
public abstract class ApiResponse extends BaseJsonResponse {

    @Override
    protected void parseJson(JSONObject jsonObject) throws Exception {
        // Every response goes straight to the subclass's parse, and nothing is read here.
        parse(jsonObject);
    }

    protected abstract void parse(JSONObject result) throws Exception;
}
