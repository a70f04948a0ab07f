/*
 * A header row for one junk category: a title, a preformatted total-size string, a check state, a
 * progress-visible flag and an icon. It holds its CacheItem rows through ItemList.
 */
package fast.booster;

public class JunkType extends ItemList<CacheItem> implements Selectable {
    private String title;
    private String totalSize;
    private boolean check;
    private boolean progressVisible;
    private int icon;

    /**
     * Every setter except setIcon returns this for chaining.
     */
    public JunkType setTitle(String title) {
        this.title = title;
        return this;
    }

    public JunkType setCheck(boolean check) {
        this.check = check;
        return this;
    }

    /**
     * Takes size text that is already formatted; no number is stored.
     */
    public JunkType setTotalSize(String totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public JunkType setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
        return this;
    }

    /**
     * A drawable resource id.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    @Override public String toString() {
        return "JunkType{" +
                "title='" + title + '\'' +
                ", totalSize='" + totalSize + '\'' +
                ",, isCheck=" + check +
                ", isProgressVisible=" + progressVisible +
                '}';
    }
}
