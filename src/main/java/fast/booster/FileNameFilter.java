package fast.booster;

/**
 * The names DeviceQuery lists from a folder: its images.
 */
public class FileNameFilter extends ImageDirFilter {
}
