package fast.booster;

import android.graphics.drawable.Drawable;

/**
 * The package an install card is about: its icon, label and size in bytes (0 when unknown).
 */
public class AdItem {
    private final Drawable icon;
    private final CharSequence title;
    private final long size;

    /**
     * Values are stored as given; a null icon or title stays null.
     */
    public AdItem(Drawable icon, CharSequence title, long size) {
        this.icon = icon;
        this.title = title;
        this.size = size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }

    public long getSize() {
        return size;
    }
}
