package fast.booster;

/**
 * Asks for the running apps; the answer is in DeviceInfo.getProcessSummary.
 */
public class AppCacheRequest extends LoadOptions {
}
