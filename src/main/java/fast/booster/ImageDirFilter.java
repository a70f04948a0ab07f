package fast.booster;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the image files of a folder: .jpg, .jpeg and .png, in any letter case.
 */
public class ImageDirFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // Lower-casing makes "PHOTO.JPG" match; only the name's ending is checked, not the file
        // contents.
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
