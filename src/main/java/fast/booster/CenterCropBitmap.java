package fast.booster;

import android.content.Context;
import android.graphics.Bitmap;

public class CenterCropBitmap extends BitmapTransformation {
    public CenterCropBitmap(Context context) {
        super(context);
    }

    public CenterCropBitmap(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                         int outWidth, int outHeight) {
        // A source bitmap with no config gets an ARGB_8888 bitmap from the pool.
        Bitmap toReuse = pool.get(outWidth, outHeight,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap transformed = BitmapCropper.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // This only applies when the cropper returned a bitmap other than the pooled one and the
        // pool refused to take it back.
        if (toReuse != null && toReuse != transformed && !pool.put(toReuse)) {
            // 不放入复用池的话我们要手动释放资源
            toReuse.recycle();
        }
        return transformed;
    }

    @Override public String getId() {
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }

}
