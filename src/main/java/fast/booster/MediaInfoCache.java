/*
 * Stores MediaInfo objects in a map keyed by video platform id and source id. A later entry with
 * the same key replaces the earlier one.
 */
package fast.booster;

import java.util.HashMap;
import java.util.Map;

public class MediaInfoCache {
    public static final String TAG = "cxd";
    private Map<String, Object> mediaInfoMap = new HashMap();

    public MediaInfoCache() {
    }

    /**
     * Example: platform "p1" and source "s9" give the key "p1:s9". A null part becomes the text
     * "null".
     */
    private String buildKey(String videoPlatformId, String sourceId) {
        return videoPlatformId + ":" + sourceId;
    }

    public void addMediaInfo(MediaInfo mediaInfo) {
        if (mediaInfo != null && this.isValidMediaInfo(mediaInfo)) {
            String key = this.buildKey(mediaInfo.getVideoPlatformId(), mediaInfo.getSourceId());
            this.mediaInfoMap.put(key, mediaInfo);
        } else {
            Logger.log(TAG, "MediaInfo is null or invalid!!!");
        }

    }

    public boolean isValidMediaInfo(MediaInfo mediaInfo) {
        String mediaInfoId = mediaInfo.getMediaInfoId();
        String mediaFileUrl = mediaInfo.getMediaFileUrl();
        String xmlUrl = mediaInfo.getXmlUrl();
        // One non-empty field among id, media file URL and XML URL is enough. If all three are
        // empty, the info is rejected and only logged.
        return !StringUtils.isEmpty(mediaInfoId) || !StringUtils.isEmpty(mediaFileUrl) || !StringUtils.isEmpty(xmlUrl);
    }

    @Override
    public String toString() {
        return "MediaWrapperInfo{mediaInfoMap=" + this.mediaInfoMap + '}';
    }
}
