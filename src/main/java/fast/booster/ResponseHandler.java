package fast.booster;

import org.json.JSONObject;

/**
 * Checks that an upload's answer is a JSON object; anything else throws ServiceException.
 */
public class ResponseHandler extends BaseJsonResponse {

    public void handle(byte[] bytes) throws ServiceException {
        parse(bytes);
    }

    /**
     * Left empty: the answer is only checked to be JSON and is never read.
     */
    @Override
    protected void parseJson(JSONObject jsonObject) {
    }
}
