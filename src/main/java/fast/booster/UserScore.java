package fast.booster;

/**
 * The result of a UserTrustEvaluator.
 */
public class UserScore {
}
