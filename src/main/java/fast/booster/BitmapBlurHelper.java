/*
 * Produces a darkened, blurred copy of a bitmap. It first shrinks the source by a sample factor.
 * It then draws the small copy through a color matrix that lowers brightness, and finally blurs
 * that result with the RenderScript blur intrinsic. The one-argument overload uses radius 25 and
 * factor 8.
 */
package fast.booster;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.IntRange;

public class BitmapBlurHelper {
    /**
     * 25 is also the top of the radius range the two-argument overload accepts.
     */
    private final static int BLUR_RADIUS = 25;//模糊程度

    private final static int DOWN_SAMPLING = 8;//缩小倍数

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap originBitmap) {
        return blurBitmap(context, originBitmap, BLUR_RADIUS, DOWN_SAMPLING);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap originBitmap, @IntRange(from = 1, to = 25) int radius, int sampleSize) {
        // Integer division happens before Math.round, so the size is truncated: a 1080x1920 source
        // with factor 8 gives 135x240. sampleSize must be positive and no larger than either side,
        // or the scaled size reaches zero.
        int width = Math.round(originBitmap.getWidth() / sampleSize);
        int height = Math.round(originBitmap.getHeight() / sampleSize);
        Bitmap input = Bitmap.createScaledBitmap(originBitmap, width, height, false);
        Bitmap out = Bitmap.createBitmap(width, height, input.getConfig());

        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // The matrix keeps each channel at factor 1 and adds -80 to red, green and blue but not
        // alpha. A channel value of 200 becomes 120, and values below 80 clamp to 0.
        int brightness = -80;
        int contrast = 1;
        colorMatrix.set(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, contrast, 0
        });

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(input, 0, 0, paint);

        // The blur reads the dimmed pixels in out and writes them to outputAll. They are then
        // copied back into out, so out is both the blur source and the returned bitmap. The
        // RenderScript context is destroyed only after that copy.
        RenderScript rs = RenderScript.create(context);
        Allocation inputAll = Allocation.createFromBitmap(rs, out);
        Allocation outputAll = Allocation.createTyped(rs, inputAll.getType());
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        intrinsicBlur.setInput(inputAll);
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.forEach(outputAll);
        outputAll.copyTo(out);
        rs.destroy();
        return out;
    }
}
