/*
 * Holds one client update's metadata, filled through setters, plus a MediaInfoCache that records
 * where the package can be downloaded. The Chinese field comments mark versionCode as the number
 * used to compare versions, while version is the display string. toString prints every field.
 */
package fast.booster;

/**
 * 客户端升级的结构。包括了升级内容，大小，发布时间，版本号等参数信息。
 */
public class ClientUpdateDownloadItem extends ClientUpdateItem{
    /** 是否强制升级 */
    private String updateForce;
    /** 版本大小 */
    private String strSize;
    /** 升级内容 */
    private String updateContent;
    /** 发布时间 */
    private String publishTime;
    /** 更新时间 */
    private String updateTime;
    /** 运营状态 */
    private int status;
    /** 版本 */
    private String version;
    /** 版本号（升级大小比较标准） */
    private int versionCode;
    /** 下载包提供的形式 */
    MediaInfoCache mediaWraper = new MediaInfoCache();

    /**
     * Returns the cache object itself, so callers share and can change the same instance this item
     * holds.
     */
    public MediaInfoCache getMediaWraper() {
        return mediaWraper;
    }

    /**
     * Registers the download file's URL in the media cache.
     */
    public void setMediaWraper(String fileUrl) {
        // Wraps the URL in a new MediaInfo whose first two values are fixed and whose last two are
        // null, then hands it to the cache.
        mediaWraper.addMediaInfo(new MediaInfo("media_file", "default", fileUrl, null, null));
    }

    private int urlType;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setUpdateForce(String updateForce) {
        this.updateForce = updateForce;
    }

    public void setStrSize(String strSize) {
        this.strSize = strSize;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Includes the cache through its own toString, so its output depends on MediaInfoCache.
        return "ClientUpdateDownloadItem{" +
                "updateForce='" + updateForce + '\'' +
                ", strSize='" + strSize + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", status=" + status +
                ", version='" + version + '\'' +
                ", versionCode=" + versionCode +
                ", mediaWraper=" + mediaWraper +
                ", urlType=" + urlType +
                '}';
    }
}
