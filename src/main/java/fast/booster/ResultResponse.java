package fast.booster;

import org.json.JSONObject;

public class ResultResponse extends BaseJsonResponse {

    private int result = 0;

    public int getResult() {
        return result;
    }


    @Override
    protected void parseJson(JSONObject jsonObject) throws Exception {
        result = jsonObject.optInt("result", 0);
    }
}
