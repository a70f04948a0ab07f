package fast.booster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.women.fast.booster.R;

/**
 * Icons, wind arrow and numbers of the weather views.
 */
public class WeatherFormat {

    /**
     * The icon of each weather icon number 1 to 44; the numbers with no icon of their own show
     * the nearest one.
     */
    private static final int[] ICONS = {
            R.drawable.w1, R.drawable.w2, R.drawable.w2, R.drawable.w4, R.drawable.w5,
            R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w8, R.drawable.w8,
            R.drawable.w11, R.drawable.w12, R.drawable.w13, R.drawable.w14, R.drawable.w15,
            R.drawable.w16, R.drawable.w17, R.drawable.w18, R.drawable.w19, R.drawable.w20,
            R.drawable.w21, R.drawable.w22, R.drawable.w23, R.drawable.w24, R.drawable.w25,
            R.drawable.w26, R.drawable.w27, R.drawable.w28, R.drawable.w29, R.drawable.w30,
            R.drawable.w30, R.drawable.w32, R.drawable.w33, R.drawable.w34, R.drawable.w35,
            R.drawable.w36, R.drawable.w37, R.drawable.w38, R.drawable.w39, R.drawable.w40,
            R.drawable.w41, R.drawable.w42, R.drawable.w43, R.drawable.w44
    };

    /**
     * Numbers out of range show icon 1.
     */
    public static int getIconRes(int icon) {
        return icon >= 1 && icon <= ICONS.length ? ICONS[icon - 1] : ICONS[0];
    }

    /**
     * The north-pointing wind arrow turned by the wind direction in degrees.
     */
    public static Bitmap getWindBitmap(Context context, int degrees) {
        Drawable arrow = ContextCompat.getDrawable(context, R.drawable.w1_wind_n);
        int size = Math.max(Math.max(arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight()), 1);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        arrow.setBounds(0, 0, size, size);
        arrow.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees, size / 2f, size / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, size, size, matrix, true);
    }

    /**
     * Rounded to the nearest whole number.
     */
    public static int toDisplayValue(double value) {
        return (int) Math.round(value);
    }
}
