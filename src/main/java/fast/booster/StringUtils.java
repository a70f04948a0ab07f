package fast.booster;

import android.content.Context;
import android.text.TextUtils;

public class StringUtils {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * args fill the format specifiers of the resource string in order, as String.format does.
     */
    public static String formatString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
