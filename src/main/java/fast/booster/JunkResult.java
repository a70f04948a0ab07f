/*
 * Final output of a junk scan: four CacheItem lists, for cache, APK, junk and residual entries,
 * plus a total size, all filled in through chained setters.
 */
package fast.booster;

import java.util.ArrayList;

public class JunkResult {


    /**
     * Stays 0 unless setTotalSize is called.
     */
    private long totalSize;

    public long getTotalSize() {
        return totalSize;
    }

    private ArrayList<CacheItem> cacheList;
    private ArrayList<CacheItem> apkList;
    private ArrayList<CacheItem> junkList;
    private ArrayList<CacheItem> residualList;



    public JunkResult setApkList(ArrayList<CacheItem> apkList) {
        this.apkList = apkList;
        return this;
    }

    /**
     * Type codes match those JunkScanner gives each CacheItem: 0 cache, 1 APK, 2 junk, 3 residual.
     * Any other value returns null.
     */
    public ArrayList<CacheItem> getList(int type) {
        switch (type) {
            case 0:
                return cacheList;
            case 1:
                return apkList;
            case 2:
                return junkList;
            case 3:
                return residualList;
        }
        return null;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public JunkResult setJunkList(ArrayList<CacheItem> junkList) {
        this.junkList = junkList;
        return this;
    }

    public JunkResult setCacheList(ArrayList<CacheItem> cacheList) {
        this.cacheList = cacheList;
        return this;
    }

    public JunkResult setResidualList(ArrayList<CacheItem> residualList) {
        this.residualList = residualList;
        return this;
    }
}
