package fast.booster;

import org.json.JSONObject;

/**
 * Reads a response body as one JSON object; any failure throws EventContext.
 */
public abstract class BaseJsonResponse {

    public void parse(byte[] bytes) throws EventContext {
        try {
            parseJson(new JSONObject(new String(bytes, "utf-8")));
        } catch (Exception e) {
            throw new EventContext(5, String.valueOf(e));
        }
    }

    protected abstract void parseJson(JSONObject jsonObject) throws Exception;
}
