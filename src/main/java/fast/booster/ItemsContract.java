package fast.booster;

import android.content.Context;
import android.net.Uri;

/**
 * Uris and columns of the swipe items provider (com.SFProvider).
 */
public final class ItemsContract {
    /**
     * Appended to the app's package name, so each app gets its own authority.
     */
    public static final String AUTHORITY_SUFFIX = ".sfprovider";

    public static final class Items {
        public static final String TABLE = "items";
        public static final String WHITELIST_TABLE = "whitelist";
        /**
         * 1 for favourites, 2 for tools, as ListItem sets.
         */
        public static final String ITEM_TYPE = "item_type";
        public static final String TITLE = "item_title";
        public static final String INTENT = "item_intent";
        public static final String INDEX = "item_index";
        public static final String ACTION = "item_action";
        public static final String ICON_TYPE = "icon_type";
        public static final String ICON_PACKAGE = "icon_package";
        public static final String ICON_RESOURCE = "icon_resource";
        public static final String ICON_BITMAP = "icon_bitmap";

        public static String getAuthority(Context context) {
            return context.getPackageName() + AUTHORITY_SUFFIX;
        }

        public static Uri getContentUri(Context context) {
            // The content Uri of the items table under this app's authority.
            return Uri.parse("content://" + getAuthority(context) + "/" + TABLE);
        }

        /**
         * The same Uri as getContentUri, the items table.
         */
        public static Uri getItemsUri(Context context) {
            return getContentUri(context);
        }

        public static Uri getWhitelistUri(Context context) {
            return Uri.parse("content://" + getAuthority(context) + "/" + WHITELIST_TABLE);
        }
    }
}
