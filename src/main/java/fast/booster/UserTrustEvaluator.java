package fast.booster;

import org.json.JSONObject;

/**
 * Works out the user's score and writes it as JSON.
 */
public interface UserTrustEvaluator {
    UserScore evaluate() throws Exception;

    /**
     * score is a result from evaluate; both calls may throw.
     */
    JSONObject toJson(UserScore score) throws Exception;
}
