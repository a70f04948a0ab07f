package fast.booster;

import com.women.fast.booster.R;

/**
 * Resource ids of a library part of the app, by their library names, pointed at the app's R.
 */
public final class AppResources {

    public static final class StringIds {
        /**
         * Each id points the library's name at the app's resource; renaming an app resource means
         * changing it here.
         */
        public static final int ad_system_cache = R.string.ad_system_cache;
    }

    public static final class DrawableIds {
        /**
         * This id is a mipmap.
         */
        public static final int ic_launcher = R.mipmap.ic_launcher;
    }

    public static final class MessageIds {
        public static final int msg_ad_checkout_shortcut = R.id.msg_ad_checkout_shortcut;
    }
}
