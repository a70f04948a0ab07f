package fast.booster;

/**
 * A part SingletonRegistry creates on first request.
 */
public class ScanResultStore {
}
