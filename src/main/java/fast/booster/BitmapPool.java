package fast.booster;

import android.graphics.Bitmap;

/**
 * Store of Bitmaps. get and getDirty take the same two ints and a Bitmap.Config.
 */
public interface BitmapPool {
    public abstract Bitmap get(int i, int j, Bitmap.Config config);

    public abstract Bitmap getDirty(int i, int j, Bitmap.Config config);

    public abstract void clear();

    public abstract void trimMemory(int level);

    public abstract boolean put(Bitmap bitmap);
}
