package fast.booster;

import java.io.File;

public class FileNames {

    /**
     * Only the last path segment; the parent path is dropped.
     */
    public static String getName(File file) {
        return file.getName();
    }
}
