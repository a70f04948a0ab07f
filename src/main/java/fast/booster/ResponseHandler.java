package fast.booster;

import org.json.JSONObject;

/**
 * Checks that an upload's answer is a JSON object; anything else throws EventContext.
 */
public class ResponseHandler extends BaseJsonResponse {

    public void handle(byte[] bytes) throws EventContext {
        parse(bytes);
    }

    @Override
    protected void parseJson(JSONObject jsonObject) {
    }
}
