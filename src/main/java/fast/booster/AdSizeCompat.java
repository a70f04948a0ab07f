/*
 * Wraps a Google Mobile Ads AdSize behind an older size type with fixed constants. Width, height,
 * equality, hash code and text all delegate to the wrapped AdSize, so two wrappers are equal
 * exactly when their AdSizes are equal.
 */
package fast.booster;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeCompat {
    /**
     * Uses the AdSize full-width and auto-height markers instead of pixel values.
     */
    public static final AdSizeCompat SMART_BANNER = new AdSizeCompat(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT, "mb");
    public static final AdSizeCompat BANNER = new AdSizeCompat(320, 50, "mb");
    public static final AdSizeCompat MEDIUM_RECTANGLE = new AdSizeCompat(300, 250, "as");
    public static final AdSizeCompat FULL_BANNER = new AdSizeCompat(468, 60, "as");
    public static final AdSizeCompat LEADERBOARD = new AdSizeCompat(728, 90, "as");
    public static final AdSizeCompat WIDE_SKYSCRAPER = new AdSizeCompat(160, 600, "as");
    private final AdSize adSize;

    /**
     * The third argument is not stored, so the constants differ only by width and height.
     */
    private AdSizeCompat(int width, int height, String type) {
        this(new AdSize(width, height));
    }

    public AdSizeCompat(AdSize adSize) {
        this.adSize = adSize;
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    /**
     * Only another AdSizeCompat can be equal; a bare AdSize with the same size is not.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof AdSizeCompat)) {
            return false;
        } else {
            AdSizeCompat that = (AdSizeCompat) other;
            return this.adSize.equals(that.adSize);
        }
    }

    public final int hashCode() {
        return this.adSize.hashCode();
    }

    public final String toString() {
        return this.adSize.toString();
    }
}
