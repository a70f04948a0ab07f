package fast.booster;

import org.json.JSONObject;

/**
 * Reads a response body as one JSON object; any failure throws ServiceException.
 */
public abstract class BaseJsonResponse {

    public void parse(byte[] bytes) throws ServiceException {
        // Any exception, including null bytes or one thrown by parseJson, is wrapped with code 5
        // and the exception text.
        try {
            parseJson(new JSONObject(new String(bytes, "utf-8")));
        } catch (Exception e) {
            throw new ServiceException(5, String.valueOf(e));
        }
    }

    protected abstract void parseJson(JSONObject jsonObject) throws Exception;
}
