package fast.booster;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The Class BitmapCache.
 *
 * @param <T> the key type
 */
public final class BitmapCache<T> extends LruCache<T, Bitmap> {

	/**
	 * Instantiates a new bitmap cache.
	 */
	public BitmapCache() {
		// sizeOf reports kilobytes, so this capacity is an eighth of the app's heap, in KB.
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	/**
	 * Bitmap size kb.
	 *
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 * @return the int
	 */
	protected int bitmapSizeKb(T key, Bitmap value) {

		// Integer division rounds down, so a bitmap under 1024 bytes weighs zero and never counts
		// against the capacity.
		return value.getByteCount() / 1024;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.util.LruCache#sizeOf(java.lang.Object, java.lang.Object)
	 */
	@Override
	protected int sizeOf(T key, Bitmap value) {

		return bitmapSizeKb(key, value);
	}
}
