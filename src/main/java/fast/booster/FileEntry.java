/*
 * Describes one file for listing: its path, the name derived from it, a label and an int size.
 */
package fast.booster;

public class FileEntry {
    private String path;
    private String name;
    private String label;

    private int size;

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The name is everything after the last '/', or the whole path if there is no '/'. Example:
     * "/sdcard/Download/a.apk" gives "a.apk". A null path throws NullPointerException.
     */
    public void setPath(String path) {
        this.path = path;
        int i = this.path.lastIndexOf("/");
        this.name = this.path.substring(i + 1);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
