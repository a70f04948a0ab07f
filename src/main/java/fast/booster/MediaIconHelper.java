/*
 * Adds the same icon three times to the cache, once for each of the keys "level1", "level2" and
 * "level3" under "media_icon". A null icon adds nothing.
 */
package fast.booster;

public class MediaIconHelper {

    public static void addMediaIcons(MediaInfoCache mediaInfoCache, String icon) {
        if (icon != null) {
            mediaInfoCache.addMediaInfo(new MediaInfo("media_icon", "level1", icon, null, null));
            mediaInfoCache.addMediaInfo(new MediaInfo("media_icon", "level2", icon, null, null));
            mediaInfoCache.addMediaInfo(new MediaInfo("media_icon", "level3", icon, null, null));
        }
    }
}
