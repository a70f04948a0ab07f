package fast.booster;

/**
 * Asks for the device's memory figures; the answer is in DeviceInfo.getMemory.
 */
public class MemoryRequest extends LoadOptions {
}
