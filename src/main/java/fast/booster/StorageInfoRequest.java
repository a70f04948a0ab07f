package fast.booster;

/**
 * Asks for the internal storage figures; the answer is in DeviceInfo.getStorage.
 */
public class StorageInfoRequest extends LoadOptions {
}
