package fast.booster;

/**
 * Asks to stop the named processes; the bytes freed come back as the answer's data (a Long).
 */
public class StorageSizeRequest extends LoadOptions {
}
