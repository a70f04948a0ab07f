/*
 * Describes one audio file: title, album, artist, url, duration and size, plus a checked flag for
 * selection.
 */
package fast.booster;

public class MusicInfo {
    private int id;
    private String title;
    private String album;
    private String artist;
    private String url;

    private boolean checked;

    private int duration;
    private long size;

    public MusicInfo() {
    }

    /**
     * Leaves id at 0 and checked at false.
     */
    public MusicInfo(String title, String album, String artist, String url, int duration, long size) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.url = url;
        this.duration = duration;
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Prints under the label Music; duration and size are shown as stored, without any unit
        // conversion.
        return "Music{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", album='" + album + '\'' +
                ", artist='" + artist + '\'' +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                '}';
    }
}
