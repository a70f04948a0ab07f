package fast.booster;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels, with the system's density or a context's.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ContextUtils.dpToPx(context, dp);
    }
}
