package fast.booster;

import java.io.File;

/**
 * Readies a path for the media scanner: its folder must exist.
 */
public class MediaPathHelper {
    public static void prepare(String path) {
        // Only the parent folder is made; the file itself is not created.
        FileUtils.ensureParentDir(new File(path));
    }
}
