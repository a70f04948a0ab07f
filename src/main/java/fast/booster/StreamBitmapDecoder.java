package fast.booster;

import android.graphics.Bitmap;

import java.io.InputStream;

/**
 * Decodes a stream into a Bitmap, taking bitmaps from and returning them to the same pool.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private BitmapPool bitmapPool;
    private String cacheKey;
    private DecodeFormat decodeFormat;
    private final Downsampler downsampler;

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this(Downsampler.a, bitmapPool, decodeFormat);
    }

    @Override
    public Resource<Bitmap> decode(InputStream inputStream, int i, int i2) {
        // The same pool serves both the downsampler and the wrapping resource.
        return BitmapResource.obtain(this.downsampler.decode(inputStream, this.bitmapPool, i, i2, this.decodeFormat), this.bitmapPool);
    }

    @Override
    public String getId() {
        // Built once and cached; it includes the downsampler id and format name, so differently
        // configured decoders get different ids.
        if (this.cacheKey == null) {
            this.cacheKey = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap" + this.downsampler.getId() + this.decodeFormat.name();
        }
        return this.cacheKey;
    }
}
