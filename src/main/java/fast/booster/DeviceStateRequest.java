package fast.booster;

/**
 * Asks for the CPU and battery state; the answer is in DeviceInfo.getCpu and getBattery.
 */
public class DeviceStateRequest extends LoadOptions {
}
