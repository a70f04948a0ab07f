/*
 * Static Android helpers: status bar height, dp-to-pixel conversion, installed-package and
 * orientation checks, and turning a Drawable or Bitmap into a square bitmap of a fixed icon size.
 * That size comes from one dimension resource that initPaints reads once. initPaints runs from
 * drawableToIconBitmap the first time that method runs under the lock on scratchCanvas. cropToIcon
 * reads the same size without the lock, so it expects an earlier drawableToIconBitmap call to have
 * set it. Every drawing goes through one shared Canvas and Rect, which is why drawableToIconBitmap
 * holds that lock.
 */
package fast.booster;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

public class IconUtils {

    /**
     * Set up once by initPaints. blurPaint gets a normal blur mask scaled by density, the two tint
     * paints get solid colours, and dimPaint gets a desaturating, semi-transparent filter.
     */
    private static final Paint blurPaint = new Paint();
    private static final Paint primaryTint = new Paint();
    private static final Paint secondaryTint = new Paint();
    private static final Paint dimPaint = new Paint();
    /**
     * Scratch storage for a drawable's own bounds while it is drawn. It is only touched under the
     * scratchCanvas lock.
     */
    private static final Rect tempRect = new Rect();
    private static final Canvas scratchCanvas = new Canvas();
    /**
     * -1 means not yet set. initPaints gives all four the same pixel value, so the output bitmap
     * is square and the drawn icon always fits inside it.
     */
    private static int iconWidth = -1;
    private static int iconHeight = -1;
    private static int maxWidth = -1;
    private static int maxHeight = -1;

    static {
        // The filter clears DITHER_FLAG and sets FILTER_BITMAP_FLAG on every paint drawn through
        // scratchCanvas. Scaled bitmaps are therefore drawn with filtering and without dithering.
        PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG);
        scratchCanvas.setDrawFilter(filter);
    }

    /**
     * 系统状态栏大小
     */
    public static int getStatusBarHeight(Context context) {
        // Uses reflection to read the status_bar_height field of the platform's internal
        // com.android.internal.R$dimen class, then converts that resource id to pixels. Any
        // failure on the way, such as a missing class or field, is printed and the method returns
        // 0.
        int h = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = (Integer) field.get(obj);
            h = context.getResources().getDimensionPixelSize(resId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    static int[] tintColors = {Color.RED, Color.GREEN, Color.BLUE};
    static int tintIndex = 0;

    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // The (int) cast truncates toward zero, so adding 0.5 rounds non-negative results to the
        // nearest pixel. Example: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5. 10
        // dp at density 1.5 gives 15.5, which becomes 15.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap cropToIcon(Bitmap bitmap, Context context) {
        // maxWidth and maxHeight stay -1 until initPaints has run, and they are read here without
        // the scratchCanvas lock.
        final int width = maxWidth;
        final int height = maxHeight;
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        // With a 48-pixel icon size, a 100x80 bitmap is cropped to its centre 48x48, starting at
        // (26, 16). A bitmap of exactly 48x48 is returned as the same object. Any other size, such
        // as 100x40 or 30x30, is redrawn through drawableToIconBitmap, which scales or centres it.
        if (bitmapWidth > width && bitmapHeight > height) {
            return Bitmap.createBitmap(bitmap, (bitmapWidth - width) / 2, (bitmapHeight - height) / 2, width, height);
        }else if(bitmapWidth == width && bitmapHeight == height){
            return bitmap;
        }

        Resources resources = context.getResources();

        return drawableToIconBitmap(new BitmapDrawable(resources, bitmap), context);
    }

    /**
     * Returns a bitmap representing the thumbnail of the specified Drawable. The size
     * of the bitmap is determined by the platform.
     *
     * @param icon         The Drawable to turn into a thumbnail.
     * @param context      The application's context.
     *
     * @return             The thumbnail for the specified Drawable.
     */
    public static Bitmap drawableToIconBitmap(Drawable icon, Context context) {
        // Holding the lock on scratchCanvas serialises every use of the shared canvas, of tempRect
        // and of the lazily set size fields.
        synchronized (scratchCanvas) {
            if (iconWidth == -1) {
                initPaints(context);
            }
            int width = iconWidth;
            int height = iconHeight;
            if (icon instanceof  PaintDrawable) {
                PaintDrawable painter = (PaintDrawable) icon;
                // A PaintDrawable is given the icon size as its own size. The size checks below
                // then find source and target equal and draw it at full size.
                painter.setIntrinsicWidth(width);
                painter.setIntrinsicHeight(height);
            } else if (icon instanceof  BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                if (bitmapDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
                    bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
                }
            }
            int sourceWidth = icon.getIntrinsicWidth();
            int sourceHeight = icon.getIntrinsicHeight();
            // A drawable that reports no intrinsic size (-1 or 0) skips this block and is drawn at
            // the full icon size.
            if (sourceWidth > 0 && sourceHeight > 0) {
                // There are intrinsic sizes.
                if (width < sourceWidth || height < sourceHeight) {
                    // It's too big, scale it down.
                    final float ratio = (float) sourceWidth / sourceHeight;
                    // With a 48x48 target: a 96x64 source (ratio 1.5) keeps width 48 and gets
                    // height (int)(48 / 1.5) = 32. A 30x60 source is too big only in height, so it
                    // keeps height 48 and gets width (int)(48 * 0.5) = 24. A square 96x96 source
                    // matches neither inner branch and is drawn at 48x48.
                    if (sourceWidth > sourceHeight) {
                        height = (int) (width / ratio);
                    } else if (sourceHeight > sourceWidth) {
                        width = (int) (height * ratio);
                    }
                } else if (sourceWidth < width && sourceHeight < height) {
                    // It's small, use the size they gave us.
                    width = sourceWidth;
                    // This branch runs only when both sides are strictly smaller, so a 24x16
                    // source stays 24x16. A 40x48 source, smaller on one side and equal on the
                    // other, takes neither branch and is stretched to 48x48.
                    height = sourceHeight;
                }
            }


            // The output bitmap is always maxWidth by maxHeight, whatever size the drawing inside
            // it ends up.
            int bitmapWidth = maxWidth;
            int bitmapHeight = maxHeight;

            // Create the new bitmap carrying the final icon image
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = scratchCanvas;
            canvas.setBitmap(bitmap);
            // Centres the drawing. Width and height can never exceed the bitmap size at this
            // point, so x and y are never negative. Example: a 48x32 drawing in a 48x48 bitmap is
            // placed at (0, 8).
            int x = (bitmapWidth - width) / 2;
            int y = (bitmapHeight - height) / 2;

            // The drawable's own bounds are saved and put back after drawing, because setBounds
            // changes the object the caller passed in.
            tempRect.set(icon.getBounds());
            icon.setBounds(x, y, x + width, y + height);
            icon.draw(canvas);
            icon.setBounds(tempRect);

            // Detaches the new bitmap so the shared canvas holds no reference to it once the call
            // returns.
            canvas.setBitmap(null);

            return bitmap;
        }
    }


    public static boolean isAppInstalled(Context context, String packageName) {
        // A null or empty package name returns false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed with their data
            // kept, so those count as installed. NameNotFoundException is the only result that
            // means not installed.
            pm.getApplicationInfo(packageName,  PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void onAppEvent(final Context context, final String pkgName) {

    }

    public static boolean isLandscape(Context context) {
        Resources resources = context.getResources();
        // Only ORIENTATION_LANDSCAPE counts; portrait, square and undefined orientations all
        // return false.
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private static void initPaints(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;

        // getDimension returns pixels as a float, which is truncated here. This one value serves
        // as both icon sides and as the output bitmap size, which is what keeps the output square.
        iconWidth = iconHeight = (int) resources.getDimension(SwipeResourceIds.Dimen.app_icon_size);
        maxWidth = maxHeight = iconWidth;

        // The blur radius scales with density: 5 pixels at density 1 and 10 pixels at density 2.
        blurPaint.setMaskFilter(new BlurMaskFilter(5 * density, BlurMaskFilter.Blur.NORMAL));

        primaryTint.setColor(0xFFFFC300);
        secondaryTint.setColor(0xFFF88E00);

        ColorMatrix desaturate = new ColorMatrix();
        desaturate.setSaturation(0.2f);
        dimPaint.setColorFilter(new ColorMatrixColorFilter(desaturate));
        // A saturation of 0.2 keeps a fifth of the colour. An alpha of 0x88 is 136 of 255, a
        // little over half opaque.
        dimPaint.setAlpha(0x88);
    }

}
