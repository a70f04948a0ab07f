/*
 * Holds a page index starting at 0 and a last-page flag; toString prints both values.
 */
package fast.booster;

public class PageInfo {
    private boolean lastPage = false;
    private int pageIndex = 0;

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public String toString() {
        return "PageInfo{pageIndex=" + this.pageIndex + ", isLastPage=" + this.lastPage + '}';
    }
}
