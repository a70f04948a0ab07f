package fast.booster;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /**
     * Creates the missing parent directories of the file.
     */
    public static void ensureParentDir(File file) {
        File parent = file.getParentFile();
        // A bare name has no parent and needs nothing; mkdirs creates every missing ancestor.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
