package fast.booster;

/**
 * One media entry of a MediaInfoCache: its platform and source, and its file URL, XML URL or id.
 */
public class MediaInfo {
    /**
     * All fields are final; the constructor accepts nulls, so any getter may return null.
     */
    private final String videoPlatformId;
    private final String sourceId;
    private final String mediaFileUrl;
    private final String xmlUrl;
    private final String mediaInfoId;

    /**
     * Arguments go in field order: platform, source, file URL, XML URL, id.
     */
    public MediaInfo(String videoPlatformId, String sourceId, String mediaFileUrl, String xmlUrl, String mediaInfoId) {
        this.videoPlatformId = videoPlatformId;
        this.sourceId = sourceId;
        this.mediaFileUrl = mediaFileUrl;
        this.xmlUrl = xmlUrl;
        this.mediaInfoId = mediaInfoId;
    }

    public String getVideoPlatformId() {
        return videoPlatformId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getXmlUrl() {
        return xmlUrl;
    }

    public String getMediaInfoId() {
        return mediaInfoId;
    }

}
