package fast.booster;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTargetFactory {
    @SuppressWarnings("unchecked")
    public <Z> AdTarget<Z> buildTarget(ImageView view, Class<Z> clazz) {
        // The GIF check runs first, so GIF classes get the GIF target before the broader Drawable
        // test.
        if (GifDrawable.class.isAssignableFrom(clazz)) {
            return (AdTarget<Z>) new GifViewTarget(view);
        } else if (Bitmap.class.equals(clazz)) {
            return (AdTarget<Z>) new BitmapViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (AdTarget<Z>) new DrawableViewTarget(view);
        } else {
            // Any other class throws rather than returning a target.
            throw new IllegalArgumentException("Unhandled class: " + clazz
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
